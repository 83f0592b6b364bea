/*
 * Shows a list of member cards and coupons in one of three display modes: 0 for usable cards, 1
 * for used ones and 2 for expired ones. getView reuses or inflates a row, and bindView fills it
 * from the card at that position. bindView also stores the card on the use button's tag, which is
 * where onUse reads it back when the button is tapped. What a tap does depends on the hosting
 * context. Inside ActivityWorkCard it returns the chosen card as the activity result; elsewhere it
 * opens a detail or booking screen.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityCouponsDetail;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptWork;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityWorkCard;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.MemberCard;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class AdapterCoupons extends BaseAdapter {

    private Context context;

    private final ArrayList<MemberCard> cards;

    /**
     * Chooses both the count text and the labels in bindView; a mode outside 0 to 2 keeps the
     * layout's default labels and leaves the time text unset.
     */
    private final int mode;//0,1,2

    public AdapterCoupons(Context context, ArrayList<MemberCard> carList, int mode) {
        this.context = context;
        this.cards = carList;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return cards == null ? 0 : cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards == null ? null : cards.get(position);
    }

    @Override
    public long getItemId(int id) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    /**
     * Inner rather than static so that onUse and isStarted can use the adapter's context.
     */
    class ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvtitle;

        @Bind(R.id.tv_status)
        TextView mTvStatus;

        @Bind(R.id.tv_money)
        TextView mTvMoney;

        @Bind(R.id.tv_time)
        TextView mTvTime;

        @Bind(R.id.tv_to_use)
        TextView mTvToUse;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.tv_to_use)
        void onUse(View v) {
            // The tag holds the card that bindView set on this button, so a recycled row always
            // acts on the card it shows now.
            MemberCard card = (MemberCard) v.getTag();
            // When the host is the card picker, a tap chooses the card and never opens another
            // screen.
            if (context instanceof ActivityWorkCard) {//选中卡预约
                if (isStarted(card.getStartTime())) { //有效期内
                    Intent intent = new Intent();
                    intent.putExtra("commonObj", card);
                    // Puts the card in the result under "commonObj" and then closes the screen,
                    // playing the slide-out animation after finish.
                    Activity ac = (Activity) context;
                    ac.setResult(Activity.RESULT_OK, intent);
                    ac.finish();
                    ac.overridePendingTransition(R.anim.anim_still, R.anim.bottom_out);
                }
            } else {
                // Type "1" cards open the coupon detail screen without a start-time check; every
                // other type must have started before it opens the booking screen.
                if ("1".equals(card.getCardType())) {
                    Intent intent = new Intent(context, ActivityCouponsDetail.class);
                    intent.putExtra("commonObj", card);
                    context.startActivity(intent);
                } else {
                    if (isStarted(card.getStartTime())) { //有效期内
                        Intent intent = new Intent(context, ActivityApptWork.class);
                        intent.putExtra("commonObj", card);
                        context.startActivity(intent);
                    }
                }
            }
        }

        /**
         * Returns false, and shows the unusable-card toast, only while the current time is before
         * startTime; from startTime onward it returns true. The context must be an LLActivityBase.
         */
        private boolean isStarted(long startTime) {
            long now = System.currentTimeMillis();
            if (now < startTime) {
                ((LLActivityBase) context).showToast(context.getString(R.string.txt_card_unusable));
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root layout parameters of the row come from the
            // list when the row is added.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupons_layout, null);
            holder = new ViewHolder(convertView);
            // Keeps the holder on the row view so a recycled row skips the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindView(holder, position);

        return convertView;
    }

    private void bindView(ViewHolder holder, int position) {
        MemberCard card = cards.get(position);

        holder.mTvtitle.setText(card.getName());
        holder.mTvStatus.setText(card.getTypeName());

        // Type "1" shows an amount with a small currency prefix. For a money value of 12 the text
        // is "￥ 12": characters 0 to 2 are 14dip and characters 2 to 4 are 38dip.
        if ("1".equals(card.getCardType())) {
            String prefix = "￥ ";
            String money = prefix + card.getMoney();
            SpannableString span = new SpannableString(money);
            int unitSize = 14;
            int valueSize = 38;
            span.setSpan(new AbsoluteSizeSpan(unitSize, true), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(valueSize, true), prefix.length(), money.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.mTvMoney.setText(span);
        } else {
            String suffix = " " + context.getString(R.string.txt_count);
            // Used cards (mode 1) show their status value here, and all other modes show the
            // remaining count. For a count of 5 the text is "5" followed by a space and the unit,
            // so start is 1 and only the "5" is drawn at 38dip.
            String time = (mode == 1 ? card.getStatus() : card.getRemainCount()) + suffix;
            SpannableString span = new SpannableString(time);
            int unitSize = 14;
            int valueSize = 38;
            int start = time.length() - suffix.length();
            span.setSpan(new AbsoluteSizeSpan(valueSize, true), 0, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(unitSize, true), start, time.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.mTvMoney.setText(span);
        }


        // Only mode 0 sets the selected state and enables the button. Modes 1 and 2 replace the
        // button label and choose which time to show: the use time for mode 1, and the start to
        // end range for mode 2.
        switch (mode) {
            case 0:
                holder.mTvtitle.setSelected(true);
                holder.mTvMoney.setSelected(true);
                holder.mTvStatus.setSelected(true);
                holder.mTvToUse.setEnabled(true);
                holder.mTvTime.setText(LLUtils.formatTime(card.getStartTime(), "yyyy.MM.dd") + " - " + LLUtils.formatTime(card.getEndTime(), "yyyy.MM.dd"));
                break;
            case 1:
                holder.mTvToUse.setText(context.getString(R.string.txt_used));
                holder.mTvTime.setText(LLUtils.formatTime(card.getUseTime(), "yyyy-MM-dd HH:mm"));
                break;
            case 2:
                holder.mTvToUse.setText(context.getString(R.string.txt_expired));
                holder.mTvTime.setText(LLUtils.formatTime(card.getStartTime(), "yyyy.MM.dd") + " - " + LLUtils.formatTime(card.getEndTime(), "yyyy.MM.dd"));
                break;
            default:
                break;
        }

        // onUse reads the card back from this tag.
        holder.mTvToUse.setTag(card);
    }
}
