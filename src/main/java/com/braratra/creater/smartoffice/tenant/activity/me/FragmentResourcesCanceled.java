package com.braratra.creater.smartoffice.tenant.activity.me;

/**
 * The "cancelled" tab of ActivityCoResources.
 */
public class FragmentResourcesCanceled extends FragmentResourcesAll {

    @Override
    protected String cooperStatus() {
        return "CANCELLED";
    }
}
