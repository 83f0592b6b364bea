/*
 * Lists cooperation resources. getView reuses rows through a ViewHolder kept in the row's tag, and
 * bindData fills it. It sets the name, a row of tag labels rebuilt from scratch on every bind, a
 * marker shown only for resource type "2", and the logo loaded through the ImageLoader. getItem
 * returns null for every position, so callers that need the record have to look it up in the list
 * they passed in.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.braratra.creater.smartoffice.tenant.data.vo.CooperResources;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLSingleLineFlowLayout;

import java.util.ArrayList;

/**
 * Des: 合作资源列表适配器
 */
public class AdapterResources extends BaseAdapter {
	private Context context;
    private final ArrayList<CooperResources> resources;
	private final ImageLoader imageLoader;

	public AdapterResources(Context context, ArrayList<CooperResources> resources) {
		this.context = context;
        this.resources = resources;
		imageLoader = ImageLoader.getInstance(context);
	}

	@Override
	public int getCount() {
		return resources == null ? 0 :resources.size();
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
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_resource_layout, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

        bindData(mViewHolder, position);
		return convertView;
	}

    /**
     * 绑定数据
     * @param mViewHolder
     * @param position
     */
	private void bindData(ViewHolder mViewHolder, int position) {
        CooperResources resource = resources.get(position);
		mViewHolder.mTvResourceName.setText(resource.getName());

        ArrayList<String> tagNameArr = resource.getTagNameArr();
        // Old labels are removed first, because a recycled row still holds the labels of its
        // previous item. Without this, labels would pile up on each reuse.
        mViewHolder.mFlTags.removeAllViews();
        // A null or empty tag list is turned into one blank label, so the loop below always adds
        // at least one TextView. The empty-list case adds to the resource's own list, so after the
        // first bind that record keeps a one-element list.
        if (tagNameArr == null) {
            tagNameArr = new ArrayList<String>();
            tagNameArr.add("");
        } else if (tagNameArr.size() == 0){
            tagNameArr.add("");
        }
        // One LayoutParams object, with a right margin of padding_4, is shared by every label in
        // this row.
        int marginRight = LLUtils.getAppResources().getDimensionPixelOffset(R.dimen.padding_4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,marginRight,0);
        for(String tagName: tagNameArr) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(params);
            textView.setText(tagName);
            textView.setTextColor(LLUtils.getAppResources().getColor(R.color.custom_txt_color_gray));
            textView.setGravity(Gravity.CENTER);
            // Labels are 14sp, single line, centered and gray. They are created in code because
            // their number varies per record.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setSingleLine();
            mViewHolder.mFlTags.addView(textView);
        }
        // Only a resType of exactly "2" shows the marker; null or any other value hides it. The
        // visibility is set on every bind, so recycled rows are reset.
        mViewHolder.mIvCreater.setVisibility("2".equals(resource.getResType())?View.VISIBLE:View.GONE);
		imageLoader.displayImage(resource.getThumb(), mViewHolder.mRivLogo, R.drawable.defaultbg_4);
	}

	class ViewHolder {
		@Bind(R.id.tv_resource_name)
		TextView mTvResourceName;
		@Bind(R.id.fl_resource_tags)
		LLSingleLineFlowLayout mFlTags;
		@Bind(R.id.iv_logo)
		ImageView mRivLogo;
        @Bind(R.id.iv_creater)
        ImageView mIvCreater;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
