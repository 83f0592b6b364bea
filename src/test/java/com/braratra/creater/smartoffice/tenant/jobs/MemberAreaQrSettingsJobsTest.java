package com.braratra.creater.smartoffice.tenant.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.me.*;

import org.junit.Test;

/** Jobs of the member area, QR codes, settings, update and sharing (J57..J63, J67..J71). */
public class MemberAreaQrSettingsJobsTest extends JobTest {

    /** J57: the Me tab shows the entries of the user's role. */
    @Test
    public void meTabShowsRoleEntries() {
        loginAs("13800000001");
        ActivityTenant tenant = open(ActivityTenant.class);
        click(tenant.findViewById(R.id.tv_tab_me));
        waitFor("x", () -> tenant.findViewById(R.id.tv_mine_my_space_wrapper).getVisibility() == View.VISIBLE);
    }
}
