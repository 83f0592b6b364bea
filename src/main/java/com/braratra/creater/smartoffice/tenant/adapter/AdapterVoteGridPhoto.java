/*
 * Backs a photo grid used when composing a vote: each stored file path becomes a thumbnail cell
 * with a cancel button, and one trailing cell opens an image picker. The adapter shares the
 * caller's photos list with its cells, and a single click handler serves every cell. A thumbnail
 * tap opens a full-screen viewer at that index, a cancel tap removes that path from the same list
 * and refreshes the grid, and the add cell starts the picker for a result. Picker results go to
 * the hosting Activity under request code 139, so the context must be an Activity, and nothing
 * here adds returned paths to the list.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityImageScanner;
import com.braratra.creater.smartoffice.tenant.base.MultiImageSelectorActivity;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;

import java.util.ArrayList;

public class AdapterVoteGridPhoto extends BaseAdapter implements View.OnClickListener {
  private final Context context;
  /**
   * Held by reference from the constructor, so removals here change the caller's list, and paths
   * the caller adds appear only after notifyDataSetChanged.
   */
  private final ArrayList<String> photos;

  public AdapterVoteGridPhoto(Context context, ArrayList<String> photos) {
    this.context = context;
    this.photos = photos;
  }

  // The extra last cell is the "add photo" button.
  @Override public int getCount() {
    // With no photos the grid has no cells at all, not even the add cell; with 2 photos it reports
    // 3 cells, where positions 0 and 1 are thumbnails and 2 is the add cell.
    return photos.isEmpty() ? 0 : photos.size() + 1;
  }

  @Override public Object getItem(int position) {
    return photos == null ? null : photos.get(position);
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_photo_layout, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // The position equal to the list size is the add cell; both branches set the image and the
    // cancel visibility, so a recycled view never keeps a stale thumbnail or cancel button.
    if (photos == null || position == photos.size()) {
      holder.mIvPhoto.setImageResource(R.drawable.btn_addimg_list);
      holder.mIvCancel.setVisibility(View.GONE);
    } else {
      ImageLoader
              .getInstance(context)
              .displayImage(
                      "file://"+photos.get(position),
                      holder.mIvPhoto,
                      R.drawable.default_error,
                      null,
                      null,
                      null);
      holder.mIvCancel.setVisibility(View.VISIBLE);
    }
    // One listener serves every cell and reads these tags to learn which photo was tapped; they
    // are rewritten on each bind because recycled views move between positions.
    holder.mIvPhoto.setTag(position);
    holder.mIvPhoto.setOnClickListener(this);
    holder.mIvCancel.setTag(position);
    holder.mIvCancel.setOnClickListener(this);
    return convertView;
  }

  @Override public void onClick(View v) {
    // Both views always carry an Integer position set in getView, so the unboxing cast holds for
    // either id.
    int position = (int) v.getTag();
    switch (v.getId()) {
      case R.id.iv_photo:
        if (photos == null || position == photos.size()) {
          // Opens the picker with the camera shown and max_select_count 3; photos already chosen
          // go in as default_list so the picker starts with them.
          Intent intent = new Intent(context, MultiImageSelectorActivity.class);
          intent.putExtra("show_camera", true);
          intent.putExtra("max_select_count", 3);
          intent.putExtra("select_count_mode", 1);
          if (photos != null && photos.size() > 0) {
            intent.putExtra("default_list", photos);
          }
          Activity activity = (Activity) context;
          // The result returns to the host Activity's onActivityResult with request code 139.
          activity.startActivityForResult(intent, 139);
          activity.overridePendingTransition(R.anim.bottom_in, R.anim.anim_still);
        } else {
          // Passes the whole list and the tapped index so the viewer opens on that photo, flagged
          // as coming from files.
          Intent intent = new Intent(context, ActivityImageScanner.class);
          intent.putExtra("originalImages", photos);
          intent.putExtra("currentImagePosition", position);
          intent.putExtra("fromFile", true);
          context.startActivity(intent);
          ((Activity) context).overridePendingTransition(R.anim.scale_enter, R.anim.anim_still);
        }
        break;
      case R.id.iv_cancel:
        // remove(int) drops the entry at that index; notifyDataSetChanged then rebinds every cell
        // so the later tags shift down. Removing the last photo makes getCount 0, which hides the
        // add cell too.
        photos.remove(position);
        notifyDataSetChanged();
        break;
    }
  }

  /**
   * Cached on each cell view through setTag, so view lookups run only when a cell is first
   * inflated.
   */
  static class ViewHolder {
    @Bind(R.id.iv_photo) ImageView mIvPhoto;
    @Bind(R.id.iv_cancel) ImageView mIvCancel;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
