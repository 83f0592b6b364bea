/*
 * Shows a list of cooperation records. getView inflates or recycles a row and keeps its ViewHolder
 * in the row's tag, then bindData fills it from the CooperTrans at that position. The record's
 * status picks the status text, the second button's label and whether the cancel button shows. The
 * two buttons carry their data in view tags set during binding. On a click, the holder's onFinish
 * reads those tags back and forwards them to the CooperActionListener given to the constructor, if
 * there is one.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperTrans;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.RoundAngleImageView;

import java.util.ArrayList;

/**
 * Describe:合作记录列表适配器
 */
public class AdapterResourceChild extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so the caller's later changes to the list show once the adapter is asked
     * to redraw. A null list gives zero rows.
     */
    private final ArrayList<CooperTrans> transList;
    /**
     * May be null; button clicks are then ignored.
     */
    private final CooperActionListener listener;
    private final ImageLoader imageLoader;

    public AdapterResourceChild(Context context, ArrayList<CooperTrans> transList, CooperActionListener listener) {
        this.context = context;
        this.transList = transList;
        this.listener = listener;
        imageLoader = ImageLoader.getInstance(context);
    }

    @Override
    public int getCount() {
        return transList == null ? 0 : transList.size();
    }

    @Override
    public Object getItem(int position) {
        return transList == null ? null : transList.get(position);
    }

    /**
     * Every row reports id 0, so ids passed to item-click callbacks cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null convertView means no row is available for reuse. A new one is inflated with a
        // null parent, so layout attributes on the layout's root view are not applied, and its
        // holder is stored as the plain tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_resource_child_layout, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on both paths, because a recycled row still shows the data of the position
        // it last displayed.
        bindData(mViewHolder, position);
        return convertView;
    }

    /**
     * 绑定数据
     * @param mViewHolder
     * @param position
     */
    private void bindData(ViewHolder mViewHolder, int position) {
        // position comes from getView and must be below transList.size().
        CooperTrans trans = transList.get(position);
        mViewHolder.tvCreateTime.setText(LLUtils.formatTime(trans.getCreateTime(),"yyyy-MM-dd"));
        mViewHolder.tvCompanyName.setText(trans.getName());
        mViewHolder.tvCompanyContent.setText(trans.getSlogan());
        imageLoader.displayImage(trans.getThumb(), mViewHolder.rivAvatar, R.color.bg_tab_gray);
        // tvFinish keeps the whole record and tvCancelCooper only its id. onFinish casts each tag
        // to exactly these types, so changing what is stored here means changing those casts too.
        mViewHolder.tvFinish.setTag(trans);
        mViewHolder.tvCancelCooper.setTag(trans.getCooperTransId());
        String cooperStatus = trans.getCooperStatus();
        // Every branch sets the status text, the cancel button's visibility and the finish label,
        // because a recycled row keeps these from its previous item. For example, a row reused
        // from a NEW record would otherwise still show its cancel button. Any status other than
        // NEW or CANCELLED, null included, is shown as finished.
        if ("NEW".equals(cooperStatus)) {
            mViewHolder.tvStatus.setText(context.getString(R.string.txt_processing));
            mViewHolder.tvCancelCooper.setVisibility(View.VISIBLE);
            mViewHolder.tvFinish.setText(context.getString(R.string.action_done));
        } else if ("CANCELLED".equals(cooperStatus)) {
            mViewHolder.tvStatus.setText(context.getString(R.string.txt_status_cancelled));
            mViewHolder.tvCancelCooper.setVisibility(View.GONE);
            mViewHolder.tvFinish.setText(context.getString(R.string.txt_cooper_again));
        }else{
            mViewHolder.tvStatus.setText(context.getString(R.string.txt_finished));
            mViewHolder.tvCancelCooper.setVisibility(View.GONE);
            mViewHolder.tvFinish.setText(context.getString(R.string.txt_cooper_again));
        }
    }

    /**
     * Non-static, so onFinish can reach the adapter's listener field.
     */
    class ViewHolder {
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_company_name)
        TextView tvCompanyName;
        @Bind(R.id.tv_company_desc)
        TextView tvCompanyContent;
        @Bind(R.id.riv_avatar)
        RoundAngleImageView rivAvatar;
        @Bind(R.id.tv_finish)
        TextView tvFinish;
        @Bind(R.id.tv_cancel_cooper)
        TextView tvCancelCooper;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * One handler serves both buttons and tells them apart by view id. Each branch reads the
         * tag that bindData put on that button.
         */
        @OnClick({R.id.tv_finish, R.id.tv_cancel_cooper})
        void onFinish(View view) {
            switch (view.getId()) {
                case R.id.tv_finish:
                    CooperTrans tag = (CooperTrans) view.getTag();
                    if(listener!=null){
                        listener.onFinish(tag);
                    }
                    break;
                case R.id.tv_cancel_cooper:
                    if(listener!=null){
                        listener.onCancel((String) view.getTag());
                    }
                    break;
            }
        }
    }

    /**
     * tvFinish always calls onFinish, whatever its label says, so an implementation has to read
     * the trans status to tell "done" from "cooperate again".
     */
    public interface CooperActionListener{
        /**
         * 取消合作
         * @param transId
         */
        void onCancel(String transId);

        /**
         * 完成合作
         */
        void onFinish(CooperTrans trans);
    }
}
