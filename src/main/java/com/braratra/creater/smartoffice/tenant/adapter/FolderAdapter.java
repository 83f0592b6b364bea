/*
 * List adapter for photo folders that puts an "all photos" row at position 0 in front of the
 * folders, so every folder index is shifted by one. getView fills row 0 from totals over all
 * folders and the first folder's cover. Other rows go through FolderViewHolder.bind. The selected
 * position gets an indicator, and setFolders and setSelected both refresh the list through
 * notifyDataSetChanged.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.Folder;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {
    private List<Folder> folders = new ArrayList<Folder>();
    private Context context;
    private LayoutInflater inflater;
    int coverSize;
    /**
     * This is a list position, not a folder index, so 0 means the all-photos row.
     */
    int selected = 0;

    public FolderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        coverSize = this.context.getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);
    }

    public void setFolders(List<Folder> folders) {
        // A non-empty list is adopted by reference, not copied. A null or empty list instead
        // empties the list held so far.
        if(folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra row is the all-photos entry, so an empty folder list still yields a count of
        // 1.
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return getFolder(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returns null for the all-photos row and otherwise shifts back by one; position 3 returns
     * folders.get(2).
     */
    public Folder getFolder(int i) {
        if(i == 0) return null;
        return folders.get(i - 1);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FolderViewHolder holder;
        if(view == null) {
            view = inflater.inflate(R.layout.list_item_folder, viewGroup, false);
            holder = new FolderViewHolder(view);
        } else {
            // The holder was attached as the view's tag in the FolderViewHolder constructor, so a
            // recycled row reuses its looked-up child views.
            holder = (FolderViewHolder) view.getTag();
        }

        if(holder != null) {
            if(position == 0) {
                holder.name.setText(R.string.folder_all);
                holder.path.setText("/sdcard");
                holder.size.setText(String.format("%d%s", countPhotos(), context.getResources().getString(R.string.photo_unit)));
                // The all-photos cover is shown only when at least one folder exists, and it takes
                // the first folder's cover image.
                if(folders.size() > 0) {
                    Folder f = folders.get(0);
                    ImageLoader.getInstance(context).displayImage("file://" + f.cover.path, holder.cover, R.drawable.default_error,null,null,null);
                }
            } else {
                holder.bind(getFolder(position));
            }

            // INVISIBLE keeps the indicator's space in the layout, so rows stay aligned whether or
            // not they are selected.
            if(selected == position) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }

    /**
     * Sums the image counts of all folders; folders with 3 and 5 images give 8, which row 0 shows
     * followed by the photo unit.
     */
    private int countPhotos() {
        int total = 0;
        if(folders == null || folders.size() <= 0) return total;
        for (Folder folder : folders) {
            total += folder.images.size();
        }
        return total;
    }

    public void setSelected(int position) {
        // Skipping an unchanged position avoids a needless redraw of the whole list.
        if(selected == position) return;

        selected = position;
        notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }

    class FolderViewHolder {
        ImageView cover;
        TextView name;
        TextView path;
        TextView size;
        ImageView indicator;

        FolderViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.cover);
            name = (TextView) view.findViewById(R.id.name);
            path = (TextView) view.findViewById(R.id.path);
            size = (TextView) view.findViewById(R.id.size);
            indicator = (ImageView) view.findViewById(R.id.indicator);
            view.setTag(this);
        }


        /**
         * A null folder returns early and leaves the row showing whatever it was last bound to. A
         * folder without an image list shows "*" as its count.
         */
        void bind(Folder folder) {
            if(folder == null) return;
            name.setText(folder.name);
            path.setText(folder.path);
            if(folder.images != null) {
                size.setText(String.format("%d%s", folder.images.size(), context.getResources().getString(R.string.photo_unit)));
            } else {
                size.setText("*" + context.getResources().getString(R.string.photo_unit));
            }

            if(folder.cover != null) {
                ImageLoader.getInstance(context).displayImage("file://" + folder.cover.path, cover, R.drawable.default_error,null,null,null);
            } else {
                cover.setImageResource(R.drawable.default_error);
            }
        }
    }
}
