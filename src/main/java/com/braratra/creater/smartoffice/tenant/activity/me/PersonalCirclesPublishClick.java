/*
 * Click listener for the personal circles screen whose constructor flag picks one of two actions:
 * open the release screen sliding in from the bottom, or return to the tenant screen on its
 * community tab and finish this screen.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityRelease;

class PersonalCirclesPublishClick implements View.OnClickListener {
    final ActivityPersonalCircles circles;
    final boolean release;

    PersonalCirclesPublishClick(ActivityPersonalCircles circles, boolean release) {
        this.circles = circles;
        this.release = release;
    }

    @Override
    public void onClick(View v) {
        if (this.release) {
            Intent intent = new Intent(this.circles, ActivityRelease.class);
            this.circles.startActivity(intent);
            // Called after startActivity so the new screen enters with the bottom-in animation
            // while the current one stays still.
            this.circles.overridePendingTransition(R.anim.bottom_in, R.anim.anim_still);
        } else {
            Intent intent = new Intent(this.circles, ActivityTenant.class);
            // CLEAR_TOP closes the screens above the existing ActivityTenant.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The tab is passed as the localized community label string.
            intent.putExtra("targetTab", this.circles.getString(R.string.txt_community));
            this.circles.startActivity(intent);
            this.circles.finish();
        }
    }
}
