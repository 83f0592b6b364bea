/*
 * Supplies the 21 cells of one emoji page to a GridView: positions below the page's emoji count
 * show an emoji, and the rest stay blank up to the final delete cell. Each getView call builds a
 * fresh cell 32 dp tall, either as text in the system font or as a bundled image.
 */
package com.braratra.creater.smartoffice.tenant.emoji;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * One page of the emoji panel: the page's emoji, padded with empty cells, then the delete key in
 * the last cell. getItem is null for the delete key and the empty cells.
 */
class FaceGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<EmojiItem> faces;
    private final boolean useSystemDefault;

    FaceGridAdapter(Context context, List<EmojiItem> faces, boolean useSystemDefault) {
        this.context = context;
        this.faces = faces;
        this.useSystemDefault = useSystemDefault;
    }

    @Override
    public int getCount() {
        // Always PAGE_SIZE + 1, however few emoji the page has, so the delete key stays in the
        // last cell: a page of 5 emoji has 15 blank cells between them and the key.
        return FaceFragment.PAGE_SIZE + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < faces.size() ? faces.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Blank cells are disabled so they take no taps; the delete cell stays enabled even though
        // getItem returns null for it.
        return position < faces.size() || position == FaceFragment.PAGE_SIZE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int size = EmojiHelper.dpToPx(context, 32);
        EmojiItem face = (EmojiItem) getItem(position);
        View cell;
        // Only real emoji are drawn as text; the delete key and blank cells fall through to an
        // ImageView even in system-font mode.
        if (face != null && useSystemDefault) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            text.setText(face.getContent());
            cell = text;
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int padding = EmojiHelper.dpToPx(context, 4);
            image.setPadding(padding, padding, padding, padding);
            if (face != null) {
                image.setImageResource(face.getImageUri());
            } else if (position == FaceFragment.PAGE_SIZE) {
                image.setImageResource(android.R.drawable.ic_input_delete);
            }
            cell = image;
        }
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return cell;
    }
}
