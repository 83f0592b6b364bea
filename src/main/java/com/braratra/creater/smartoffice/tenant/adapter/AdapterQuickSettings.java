/*
 * Backs a DragAdapter of quick setting items that can be reordered and, in edit mode, removed. A
 * drag reaches onDataModelMove, which moves the item inside the shared items list. getView binds
 * each row through ViewHolder.bindItem, which reads editMode to set the selected state and show or
 * hide the remove icon. Removal is not done here: the remove icon's tag carries its item to the
 * QuickSettingsListener, which decides what to do with it.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.QuickSettingsItem;
import com.braratra.creater.smartoffice.tenant.widget.DragAdapter;

import java.util.ArrayList;

public class AdapterQuickSettings extends DragAdapter {

    /**
     * Held by reference and reordered in place, so the caller's list sees every move.
     */
    private final ArrayList<QuickSettingsItem> items;

    private Context context;

    private boolean editMode;

    private final QuickSettingsListener listener;

    public AdapterQuickSettings(Context context, ArrayList<QuickSettingsItem> items, QuickSettingsListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onDataModelMove(int fromIndex, int toIndex) {
        // Removing first and then inserting at toIndex leaves the item at that final index. For
        // example, moving index 0 to 2 in [A, B, C] gives [B, C] and then [B, C, A].
        QuickSettingsItem qsItem = items.remove(fromIndex);
        items.add(toIndex, qsItem);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the item itself, while getItemId gives 0 for every row.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_quick_setting, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.bindItem(position);

        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.tv_quick_name)
        TextView tvQuickName;

        @Bind(R.id.quick_photo)
        ImageView ivPhoto;

        @Bind(R.id.click_remove)
        ImageView mIvRemove;

        @Bind(R.id.rl_quick_setting)
        RelativeLayout mRlQuickSetting;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindItem(int position) {

            QuickSettingsItem item = items.get(position);
            tvQuickName.setText(item.getTitle());
            ivPhoto.setImageResource(item.getDrawable());

            // The tag is reset on each bind, so a recycled remove icon points at the item now
            // shown.
            mIvRemove.setTag(item);

            // Both branches set selection and visibility, so a recycled row never keeps the look
            // of the other mode.
            if (editMode) {
                mRlQuickSetting.setSelected(true);
                mIvRemove.setVisibility(View.VISIBLE);
            } else {
                mRlQuickSetting.setSelected(false);
                mIvRemove.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.click_remove)
        void onRemove(View v) {
            // Takes the item from the tag set in bindItem rather than from a position, so it still
            // names the right item after a reorder.
            QuickSettingsItem item = (QuickSettingsItem) v.getTag();
            // With a null listener the tap does nothing.
            if (listener != null) {
                listener.onRemove(item);
            }
        }
    }

    /**
     * Redraws all rows so that each bindItem applies the new mode.
     */
    public void setEditMode(boolean value) {
        this.editMode = value;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }
}
