/*
 * Supplies a ViewPager with a caller-built list of ImageViews and sets each view's card drawable
 * only when its page is attached. The first and last pages take the cards from the opposite end of
 * the drawable array. Images are cleared again when a page is removed.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braratra.creater.smartoffice.tenant.R;

import java.util.ArrayList;

public class CarouselImagePagerAdapter extends PagerAdapter {

    private final ArrayList<ImageView> views;

    private int[] drawableIds = {R.drawable.card_not_just_work, R.drawable.card_together, R.drawable.card_elegant, R.drawable.card_enjoy};

    public CarouselImagePagerAdapter(ArrayList<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView view = views.get(position);

        container.removeView(view);

        // Dropping the bitmap once the view is off the pager releases its image, and
        // instantiateItem sets the resource again if the page comes back.
        view.setImageBitmap(null);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // size is the last index. With 6 views, size is 5: position 0 gets drawableIds[3],
        // position 5 gets drawableIds[0], and positions 1 to 4 get drawableIds[0] to
        // drawableIds[3].
        int size = views.size() - 1;

        if(position == 0) {
            views.get(position).setImageResource(drawableIds[size - 2]);
        } else if(position == size) {
            views.get(position).setImageResource(drawableIds[0]);
        } else {
            views.get(position).setImageResource(drawableIds[position - 1]);
        }


        container.addView(views.get(position));

        return views.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
        // so it rebuilds all pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
