package com.braratra.creater.smartoffice.tenant.activity;

import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentAandC;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceBanners;

/**
 * Hands a banner to the community page of the events tab, which opens it.
 */
class TenantBannersRefreshRunnable implements Runnable {
    final ActivityTenant activity;
    final ResourceBanners banner;

    TenantBannersRefreshRunnable(ActivityTenant activity, ResourceBanners banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void run() {
        if (activity.fragments == null) {
            return;
        }
        ((FragmentAandC) activity.fragments.get(2)).showBanner(banner);
    }
}
