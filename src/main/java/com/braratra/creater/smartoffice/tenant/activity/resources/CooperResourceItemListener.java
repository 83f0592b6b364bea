/*
 * Opens ActivityResourceDetail for a tapped hot-services item of FragmentResourcesRevision.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.content.Intent;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.adapter.HotServicesAdapter;

class CooperResourceItemListener implements HotServicesAdapter.OnItemClickListener {
  private final FragmentResourcesRevision revision;

  CooperResourceItemListener(FragmentResourcesRevision revision) {
    this.revision = revision;
  }

  @Override
  public void onItemClick(View view, int position) {
    // 跳转至二级详情
    Intent intent = new Intent(revision.getActivity(), ActivityResourceDetail.class);
    // position indexes revision.cooperResources, which showCooperResources assigns together with
    // the adapter it builds from the same list, so positions match the rows shown.
    intent.putExtra("cooperResourceId", revision.cooperResources.get(position).getCooperResId());
    revision.startActivity(intent);
  }
}
