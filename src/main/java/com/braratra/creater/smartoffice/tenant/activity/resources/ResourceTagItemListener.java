/*
 * Switches the selected resource tag in FragmentResourcesRevision when a tag is tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;

import com.braratra.creater.smartoffice.tenant.adapter.ResourceTagAdapter;

class ResourceTagItemListener implements ResourceTagAdapter.OnTagClickListener {
  private final FragmentResourcesRevision revision;

  ResourceTagItemListener(FragmentResourcesRevision revision) {
    this.revision = revision;
  }

  @Override
  public void onTagClick(View view, int position) {
    // A tap on the current tag does nothing; with tag 0 selected, tapping 2 highlights 2, requests
    // tag 2's resources and sets selectedTagIndex to 2, and a second tap on 2 is ignored.
    if (position != revision.selectedTagIndex) {
        revision.resourceTagAdapter.setSelectedPosition(position);
        revision.resourceTagAdapter.notifyDataSetChanged();
        String id = revision.resourceTags.get(position).getResourceTagId();

        // 发送请求
        revision.loadCooperResources(id);
        revision.selectedTagIndex = position;
    }
  }
}
