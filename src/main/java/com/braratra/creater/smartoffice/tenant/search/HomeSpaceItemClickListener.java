/*
 * Opens the space detail screen for a clicked search result, sending the whole item as the
 * "spaceObj" extra with its space group id shortened by two characters while it is sent.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.activity.space.ActivitySpaceDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSpaceItem;

class HomeSpaceItemClickListener implements View.OnClickListener {
    final FragmentAll fragment;
    final HomeSpaceItem item;
    HomeSpaceItemClickListener(FragmentAll fragment, HomeSpaceItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, ActivitySpaceDetail.class);
        String id = item.getSpaceGroupId();
        String uuid = null;
        if (!TextUtils.isEmpty(id)) {
            // Cuts the last two characters, e.g. "abcd" becomes "ab"; the id must have at least
            // two characters.
            uuid = id.substring(0, id.length()-2);
            // Changes the item in place until the intent is sent; the original id is put back afterwards.
            item.setSpaceGroupId(uuid);
        }
        intent.putExtra("spaceObj", item);
        fragment.activity.startActivity(intent);
        // Puts the untrimmed id back so later clicks on the same row trim the full value again;
        // for an empty id this writes back what was already there.
        item.setSpaceGroupId(id);
    }
}
