/*
 * Supplies rows listing users whose join agreement is still unaccepted, each with avatar, name,
 * mobile number and an accept button. getView loads the avatar through the shared ImageLoader and
 * stores the entry's item id as the accept button's tag; the button's click handler in ViewHolder
 * reads that tag and passes it to the hosting ActivityNewMembers. The context given to the
 * constructor must therefore be that activity.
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
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityNewMembers;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.AagreementUnAccept;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AdapterUnAccepts extends BaseAdapter {

    private final Context context;
    private final ArrayList<AagreementUnAccept> accepts;
    private final ImageLoader imageLoader;

    public AdapterUnAccepts(Context context, ArrayList<AagreementUnAccept> accepts) {
        this.context = context;
        this.accepts = accepts;
        imageLoader = ImageLoader.getInstance(context);
    }

    @Override
    public int getCount() {
        return accepts == null ? 0 : accepts.size();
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
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_unaccept_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        AagreementUnAccept accept = accepts.get(position);
        imageLoader.loadImage(accept.getUserAvatar(), holder.mIvAvatar, R.drawable.l1);
        holder.mTvUserNmae.setText(accept.getUserName());
        holder.mTvMobile.setText(accept.getMobile());

        // The id rides on the button so that a click on a recycled row sends the current entry's
        // id; the handler casts it to String, so a non-String value from getItemId would fail that
        // cast on click.
        holder.mTvToAccept.setTag(accept.getItemId());

        return view;
    }

    /**
     * Left non-static so toAccept can reach the adapter's context.
     */
    class ViewHolder {

        @Bind(R.id.iv_agreement_user_avatar)
        CircleImageView mIvAvatar;

        @Bind(R.id.tv_agreement_user_name)
        TextView mTvUserNmae;

        @Bind(R.id.tv_staff_mobile)
        TextView mTvMobile;

        @Bind(R.id.tv_to_accept)
        TextView mTvToAccept;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The cast to ActivityNewMembers fails if the adapter was built with any other context.
         */
        @OnClick(R.id.tv_to_accept)
        void toAccept(View v) {
            ((ActivityNewMembers) context).requestAcceptUserJoin((String) v.getTag());
        }
    }
}
