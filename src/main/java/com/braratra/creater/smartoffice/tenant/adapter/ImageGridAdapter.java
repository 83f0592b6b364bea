/*
 * Grid adapter for picking images, with an optional camera tile at position 0 ahead of the images,
 * which shifts image indices by one while it shows. It holds the displayed images and a separate
 * selected list. toggleSelection, selectByPaths and setImages change the selection, and
 * ImageViewHolder.bind draws a checkmark and mask from it when checkable is on. Two view types
 * keep the camera tile and image cells from being recycled into each other.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private boolean showCamera = true;
    private boolean checkable = true;
    private List<Image> images = new ArrayList<Image>();
    private List<Image> selected = new ArrayList<Image>();
    /**
     * This is the screen width divided by the column count, so 1080 px over 3 columns gives 360.
     * columnNum must be non-zero, or the constructor throws on the division.
     */
    final int columnWidth;

    public ImageGridAdapter(Context context, boolean showCamera, int columnNum) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width;
        // getSize is used from API 13 on; older devices fall back to the display's getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point outSize = new Point();
            windowManager.getDefaultDisplay().getSize(outSize);
            width = outSize.x;
        } else {
            width = windowManager.getDefaultDisplay().getWidth();
        }
        columnWidth = width / columnNum;
    }

    /**
     * No refresh happens here, so the change shows on the next bind of each cell.
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setShowCamera(boolean show) {
        // An unchanged value returns early; otherwise the count and view types shift, so the grid
        // is refreshed.
        if(showCamera == show) return;

        showCamera = show;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * Membership uses Image equality through contains and remove. The grid redraws so checkmarks
     * and masks follow the new state.
     */
    public void toggleSelection(Image image) {
        if(selected.contains(image)) {
            selected.remove(image);
        } else {
            selected.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * Paths with no matching image are skipped. Images already selected are added again, since
     * nothing checks for duplicates. The refresh depends on the whole selection being non-empty,
     * not on whether this call added anything.
     */
    public void selectByPaths(ArrayList<String> paths) {
        for(String path : paths) {
            Image image = findImage(path);
            if(image != null) {
                selected.add(image);
            }
        }
        if(selected.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first image whose path matches ignoring case, or null when there are no images
     * or no match.
     */
    private Image findImage(String path) {
        if(images == null || images.size() <= 0) return null;
        for (Image image : images) {
            if(image.path.equalsIgnoreCase(path)) {
                return image;
            }
        }
        return null;
    }

    /**
     * The selection is always cleared first, so it never refers to images from a previous list. A
     * non-empty list is adopted by reference, and a null or empty one empties the current list.
     */
    public void setImages(List<Image> images) {
        selected.clear();

        if(images != null && images.size() > 0) {
            this.images = images;
        } else {
            this.images.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the camera tile and type 1 an image cell, matching the two types reported by
        // getViewTypeCount.
        if (showCamera) {
            return position == 0 ? 0 : 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int i) {
        return getImage(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * With the camera shown, index 0 is the tile and yields null, and index 1 maps to
     * images.get(0); without it, indices map directly.
     */
    public Image getImage(int i) {
        if (showCamera) {
            if (i == 0) {
                return null;
            }
            return images.get(i - 1);
        } else {
            return images.get(i);
        }
    }


    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        // The camera tile is inflated fresh on each call, and the view passed in is never reused
        // for it.
        if(isShowCamera()) {
            if(position == 0) {
                return inflater.inflate(R.layout.list_item_camera, viewgroup,false);
            }
        }

        ImageViewHolder holder;
        if(view == null) {
            view = inflater.inflate(R.layout.list_item_image, viewgroup, false);
            holder = new ImageViewHolder(view);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }

        if(holder != null) {
            holder.bind(getImage(position));
        }

        return view;
    }

    class ImageViewHolder {
        ImageView image;
        ImageView checkmark;
        View mask;

        ImageViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.image);
            checkmark = (ImageView) view.findViewById(R.id.checkmark);
            mask = view.findViewById(R.id.mask);
            view.setTag(this);
        }

        void bind(Image data) {
            if(data == null) return;

            // The checkmark and mask reflect the selected list only while checkable; otherwise the
            // checkmark is hidden and the mask is left as it was.
            if(checkable) {
                checkmark.setVisibility(View.VISIBLE);
                if (selected.contains(data)) {
                    checkmark.setImageResource(R.drawable.btn_selected);
                    mask.setVisibility(View.VISIBLE);
                } else {
                    checkmark.setImageResource(R.drawable.btn_unselected);
                    mask.setVisibility(View.GONE);
                }
            } else {
                checkmark.setVisibility(View.GONE);
            }

            // A path that no longer exists on disk shows the error drawable instead of asking
            // ImageLoader to load it.
            File file = new File(data.path);
            if(file.exists()) {
                ImageLoader.getInstance(context).displayImage("file://" + data.path, image, R.drawable.default_error,null,null,null);
            } else {
                image.setImageResource(R.drawable.default_error);
            }
        }
    }
}
