package com.braratra.creater.smartoffice.tenant.activity.me;

/**
 * The "done" tab of ActivityCoResources.
 */
public class FragmentResourcesFinish extends FragmentResourcesAll {

    @Override
    protected String cooperStatus() {
        return "FINISHED";
    }
}
