/*
 * Fills a list of express-service entries. getView inflates or recycles a row, then binds the
 * avatar, name and phone from the Express at that position. It also stores the phone number as the
 * call icon's tag. Tapping the icon runs onCall, which reads that tag back and dials through
 * LLUtils.callPhone, so the tag must be set on every bind or a recycled row would dial the
 * previous entry's number.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.Express;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AdapterExpressServer extends BaseAdapter {
    private final Context context;
    private final ImageLoader imageLoader;
    private ArrayList<Express> expresses;

    public AdapterExpressServer(Context context, ArrayList<Express> express) {
        this.context = context;
        this.expresses = express;
        imageLoader = ImageLoader.getInstance(context);
    }

    @Override
    public int getCount() {
        // A null list shows zero rows rather than failing.
        return expresses == null ? 0 : expresses.size();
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
        ViewHolder holder;
        // A new row gets its holder stored as the view's tag and a recycled row reuses it, so the
        // id lookups happen once per row view and not on every bind.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_express_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Express express = expresses.get(position);
        String phone = express.getMobile();
        holder.mIvCall.setTag(phone);
        imageLoader.displayImage(express.getImgUrl(), holder.mIvExpress, R.drawable.icon_userheader_view);
        holder.mTvExpressName.setText(express.getName());
        holder.mTvPhone.setText(phone);
        return convertView;
    }

    /**
     * Non-static so that onCall can reach the adapter's context.
     */
    class ViewHolder {
        @Bind(R.id.iv_express)
        CircleImageView mIvExpress;
        @Bind(R.id.tv_express_name)
        TextView mTvExpressName;
        @Bind(R.id.tv_express_phone)
        TextView mTvPhone;
        @Bind(R.id.iv_call)
        ImageView mIvCall;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        @OnClick(R.id.iv_call)
        void onCall(View v) {
            LLUtils.callPhone(context, ((String) v.getTag()));
        }
    }
}
