/*
 * Shows quick-setting items as cells with a title and an icon. An edit flag, switched by
 * setEditMode, decides which cells highlight their wrapper and show an add button: in edit mode
 * each item that is not common does, outside it none does. A tap on the add button hands the item
 * stored on that button to the supplied listener's onAdd. Each bind also tags the cell view with
 * its item under R.id.item_tag, so the item can be read back from the view.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.QuickSettingsItem;

import java.util.ArrayList;

public class AdapterWisdom extends BaseAdapter {
  private Context context;
  private final ArrayList<QuickSettingsItem> items;
  private final QuickSettingsListener listener;
  /**
   * Starts false, so a new adapter shows no add buttons until setEditMode(true).
   */
  private boolean editMode;

  public AdapterWisdom(Context context, ArrayList<QuickSettingsItem> items, QuickSettingsListener listener) {
    this.context = context;
    this.items = items;
    this.listener = listener;
  }

  @Override public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override public Object getItem(int position) {
    return items == null ? null : items.get(position);
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  public void setEditMode(boolean editMode) {
    this.editMode = editMode;
    // Each cell reads editMode only inside bindItem, so every visible cell has to be rebound for
    // the change to show.
    notifyDataSetChanged();
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_unselect_quick_setting, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    holder.bindItem(position, convertView);
    return convertView;
  }

  /**
   * Non-static so bindItem and onAdd can reach the adapter's items, editMode and listener.
   */
  class ViewHolder {
    @Bind(R.id.tv_setting_name) TextView tvQuickName;
    @Bind(R.id.iv_setting) ImageView ivPhoto;
    @Bind(R.id.iv_setting_add) ImageView mIvAdd;
    @Bind(R.id.rl_wisdom_wrapper) RelativeLayout mRlWisdomWrapper;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }

    @OnClick(R.id.iv_setting_add)
    void onAdd(View view) {
      // The button's tag is reset to the current item on every bind, so a recycled cell reports
      // the item it now shows rather than the one it was created for.
      QuickSettingsItem item = (QuickSettingsItem) view.getTag();
      // With a null listener, add taps do nothing.
      if (listener != null) {
        listener.onAdd(item);
      }
    }

    public void bindItem(int position, View view) {
      QuickSettingsItem item = items.get(position);
      view.setTag(R.id.item_tag, item);
      tvQuickName.setText(item.getTitle());
      ivPhoto.setImageResource(item.getDrawable());
      mIvAdd.setTag(item);
      if (editMode) {
        // Common items get neither the highlight nor the add button, even in edit mode.
        if (item.isCommon()) {
          mRlWisdomWrapper.setSelected(false);
          mIvAdd.setVisibility(View.GONE);
        } else {
          mRlWisdomWrapper.setSelected(true);
          mIvAdd.setVisibility(View.VISIBLE);
        }
      } else {
        mRlWisdomWrapper.setSelected(false);
        mIvAdd.setVisibility(View.GONE);
      }
    }

  }
}
