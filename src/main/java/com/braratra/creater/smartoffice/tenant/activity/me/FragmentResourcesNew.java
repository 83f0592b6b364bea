package com.braratra.creater.smartoffice.tenant.activity.me;

/**
 * The "processing" tab of ActivityCoResources.
 */
public class FragmentResourcesNew extends FragmentResourcesAll {

    @Override
    protected String cooperStatus() {
        return "NEW";
    }
}
