/*
 * Supplies the cells of a grid of home spaces, each showing a space's avatar through the shared
 * image loader and the space's name. getView reuses a recycled cell through the holder kept in its
 * tag. It then applies the avatar size and placeholder that setColumnCount chose, so the column
 * count must be set before cells are drawn. avatarLayoutParams is assigned only in setColumnCount.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSpace;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterHomeSpace extends BaseAdapter {

    private final Context context;
    private final ArrayList<HomeSpace> spaces;
    /**
     * Shown while an avatar loads; setColumnCount switches it between the three-column and
     * two-column images.
     */
    private int placeholderRes = R.drawable.defaultbg_2;
    private LinearLayout.LayoutParams avatarLayoutParams;
    private final ImageLoader imageLoader;

    public AdapterHomeSpace(Context context, ArrayList<HomeSpace> spaces) {
        this.context = context;
        this.spaces = spaces;
        imageLoader = ImageLoader.getInstance(this.context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no cells and getView never reads the
        // list.
        return spaces == null ? 0 : spaces.size();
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
        ViewHolder mHolder;
        // Inflate and bind only when the grid gives no recycled cell; otherwise the holder saved
        // in the tag gives the same views without another lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_space, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        HomeSpace homeSpace = spaces.get(position);
        // Every cell shares the one params object built by setColumnCount, so all avatars in the
        // grid get the same size.
        mHolder.mIvAvatar.setLayoutParams(avatarLayoutParams);
        imageLoader.displayImage(homeSpace.getAvatar(), mHolder.mIvAvatar, placeholderRes);
        mHolder.mTvSpaceName.setText(homeSpace.getHomeSpaceName());
        return convertView;
    }

    /**
     * 设置GridView占据屏幕列数
     */
    public void setColumnCount(int spanCount) {
        int paddingSize = context.getResources().getDimensionPixelOffset(R.dimen.padding_28);
        // Takes the screen width minus one padding, divides it into spanCount equal parts and
        // trims one padding from each part. For example, with a 1080 px screen, padding resolving
        // to 40 px and 3 columns: (1080 - 40) / 3 = 346 after integer division, minus 40 gives
        // 306. The context must be an Activity because of the cast, and spanCount must not be zero
        // because it is a divisor.
        int imageWidth = (LLUtils.getScreenWidth((Activity) context) - paddingSize) / spanCount - paddingSize;
        // Three columns use a height of width * 40 / 53 (306 wide gives 230 high). Any other count
        // uses half the width (480 wide gives 240 high).
        if (spanCount == 3) {
            placeholderRes = R.drawable.defaultbg_3;
            avatarLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth * 40 / 53);
        } else {
            placeholderRes = R.drawable.defaultbg_2;
            avatarLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageWidth / 2);
        }
    }

    /**
     * Holds a cell's views after one lookup, so that scrolling rebinds data without searching the
     * view tree again.
     */
    static class ViewHolder {
        @Bind(R.id.tv_space_name)
        TextView mTvSpaceName;
        @Bind(R.id.iv_space_avatar)
        ImageView mIvAvatar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
