/*
 * Shows chosen photo paths as a grid with a trailing add tile, and edits that list in place.
 * getView picks a holder by view type. The last position gets a ViewHolderAdd that opens
 * MultiImageSelectorActivity; the other positions get a ViewHolderNormal that previews the photo
 * in ActivityImageScanner or removes it. The context must be an Activity, since both launch paths
 * cast it, and the picker's result returns to that Activity under request code 139. The list is
 * the caller's own reference, so removals here change it too.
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
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityImageScanner;
import com.braratra.creater.smartoffice.tenant.base.MultiImageSelectorActivity;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;

import java.util.ArrayList;

public class AdapterGridPhoto extends BaseAdapter {
    private final ArrayList<String> photos;
    private final Context context;

    public AdapterGridPhoto(Context context, ArrayList<String> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // An empty list shows no cells at all, not even the add tile. Otherwise the add tile
        // follows the photos: for example, 3 photos give 4 cells, positions 0 to 2 being photos
        // and 3 the add tile.
        return photos.isEmpty() ? 0 : photos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 1 goes to a photo cell; type 0, the last position, goes to the add cell.
        return 1 == getItemViewType(position) ? getNormalView(position, convertView) : getAddView(position, convertView);
    }

    private View getAddView(int position, View convertView) {
        ViewHolderAdd viewHolderAdd;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_photo_layout, null);
            viewHolderAdd = new ViewHolderAdd(convertView);
            convertView.setTag(viewHolderAdd);
        } else {
            viewHolderAdd = (ViewHolderAdd) convertView.getTag();
        }
        viewHolderAdd.bindAdd();
        return convertView;
    }

    private View getNormalView(int position, View convertView) {
        ViewHolderNormal viewHolderNormal;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_photo_layout, null);
            viewHolderNormal = new ViewHolderNormal(convertView);
            convertView.setTag(viewHolderNormal);
        } else {
            viewHolderNormal = (ViewHolderNormal) convertView.getTag();
        }
        if (photos == null || position == photos.size()) {
            viewHolderNormal.mIvPhoto.setImageResource(R.drawable.btn_addimg_list);
            viewHolderNormal.mIvCancel.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance(context).displayImageWithOptions("file://"+photos.get(position), viewHolderNormal.mIvPhoto, R.drawable.default_error, null, null, null);
            viewHolderNormal.mIvCancel.setVisibility(View.VISIBLE);
        }
        // Must run on every bind, because a recycled cell still carries the old position in its
        // tags.
        viewHolderNormal.setPosition(position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter reports one type by default, so this gives two. The grid then recycles add
        // and photo cells separately, which keeps the tag cast in getAddView and getNormalView
        // matched to the holder class stored there.
        return super.getViewTypeCount() + 1;
    }

    // 0: the trailing "add photo" item, 1: a selected photo
    @Override
    public int getItemViewType(int position) {
        return position == photos.size() ? 0 : 1;
    }

    class ViewHolderAdd {
        @Bind(R.id.iv_photo)
        ImageView mIvPhoto;
        @Bind(R.id.iv_cancel)
        ImageView mIvCancel;

        public ViewHolderAdd(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_photo)
        void onAdd() {
            // The picker's selection is delivered to the Activity's onActivityResult, not to this
            // adapter.
            Intent intent = new Intent(context, MultiImageSelectorActivity.class);
            // 是否显示调用相机拍照
            intent.putExtra("show_camera", true);
            // 最大图片选择数量
            intent.putExtra("max_select_count", 6);
            // 选择模式
            intent.putExtra("select_count_mode", 1);
            // 默认选择
            if (photos != null && photos.size() > 0) {
                // An empty list is left out, so the picker starts with nothing selected.
                intent.putExtra("default_list", photos);
            }
            ((Activity) context).startActivityForResult(intent, 139);
        }

        public void bindAdd() {
            mIvPhoto.setImageResource(R.drawable.btn_addimg_list);
            mIvCancel.setVisibility(View.GONE);
        }
    }

    class ViewHolderNormal {
        @Bind(R.id.iv_photo)
        ImageView mIvPhoto;
        @Bind(R.id.iv_cancel)
        ImageView mIvCancel;

        public ViewHolderNormal(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_photo, R.id.iv_cancel})
        void onNormal(View v) {
            // The tag set by setPosition is unboxed to int, so photos.remove below takes the index
            // overload rather than remove(Object).
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.iv_photo:
                    // The add position opens the picker as onAdd does, plus a slide-in transition.
                    // Any other position opens ActivityImageScanner at that index.
                    if (photos == null || position == photos.size()) {
                        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                        // 是否显示调用相机拍照
                        intent.putExtra("show_camera", true);
                        // 最大图片选择数量
                        intent.putExtra("max_select_count", 6);
                        // 选择模式
                        intent.putExtra("select_count_mode", 1);
                        // 默认选择
                        if (photos != null && photos.size() > 0) {
                            intent.putExtra("default_list", photos);
                        }
                        ((Activity) context).startActivityForResult(intent, 139);
                        ((Activity) context).overridePendingTransition(R.anim.bottom_in, R.anim.anim_still);
                    } else {
                        Intent intent = new Intent(context, ActivityImageScanner.class);
                        intent.putExtra("originalImages", photos);
                        intent.putExtra("currentImagePosition", position);
                        intent.putExtra("fromFile",true);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.scale_enter, R.anim.anim_still);
                    }
                    break;
                case R.id.iv_cancel:
                    // Removes the photo from the shared list and redraws. For example, removing
                    // index 1 of [a, b, c] leaves [a, c] and 3 cells, while removing the only
                    // photo leaves an empty list and hides the add tile as well.
                    photos.remove(position);
                    notifyDataSetChanged();
                    break;
            }
        }

        public void setPosition(int position) {
            mIvPhoto.setTag(position);
            mIvCancel.setTag(position);
        }
    }
}
