/*
 * Opens the resource detail screen for a clicked search result, passing the value of
 * getCooperResId with its last two characters removed under the "cooperResourceId" extra.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.activity.resources.ActivityResourceDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeResource;

class ResourceDetailClickListener implements View.OnClickListener {
    final FragmentAll fragment; final HomeResource resource;
    ResourceDetailClickListener(FragmentAll fragment, HomeResource resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, ActivityResourceDetail.class);
        String sourceid = resource.getCooperResId();
        if (!TextUtils.isEmpty(sourceid)) {
            sourceid = sourceid.substring(0,sourceid.length()-2);
        }
        // A null or empty id still opens the screen and is passed unchanged; a non-empty id must
        // have at least two characters.
        intent.putExtra("cooperResourceId", sourceid);
        fragment.activity.startActivity(intent);
    }
}
