/*
 * Shows notices as swipeable pages, with a row of dot indicators and one button that closes the
 * dialog. The constructor builds every view up front, one text page and one dot per notice, and
 * onCreate only installs that prepared view. When the page changes, the dot whose index equals the
 * page is selected and all others are cleared. A null or empty list leaves both the pager and the
 * dot row empty.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.ViewListPagerAdapter;
import com.braratra.creater.smartoffice.tenant.data.vo.Notice;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class NoticeDialog extends Dialog implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private View contentView;

    /**
     * The context must be an Activity, because the width calculation casts it.
     */
    public NoticeDialog(Context context, ArrayList<Notice> notices) {
        super(context, R.style.LLDialog);

        setupViews(context, notices);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // contentView was already built in the constructor, so this only attaches it.
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
    }

    private void setupViews(Context context, ArrayList<Notice> notices) {
        // Inflated with no parent, so the root's own layout attributes are not applied.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_notice_layout, null);
        LinearLayout indicatorParent = contentView.findViewById(R.id.ll_indicator_wrapper);
        contentView.findViewById(R.id.tv_positive_op).setOnClickListener(this);

        WindowManager.LayoutParams wmLP = getWindow().getAttributes();
        // The width is four fifths of the screen; for example, 1080 pixels gives 864. Multiplying
        // before dividing keeps integer precision.
        wmLP.width = LLUtils.getScreenWidth((Activity) context) * 4 / 5;
        wmLP.gravity = Gravity.CENTER;
        getWindow().setAttributes(wmLP);

        int padding18 = context.getResources().getDimensionPixelSize(R.dimen.padding_18);
        ArrayList<View> contentViews = new ArrayList<>();
        if (null != notices && !notices.isEmpty()) {
            for (int i = 0; i < notices.size(); i++) {
                Notice notice = notices.get(i);

                TextView contentTV = new TextView(context);
                contentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                contentTV.setTextColor(context.getResources().getColor(R.color.deepgray));
                contentTV.setText(notice.getContent());
                // The top padding is three times the side padding, leaving room above the text.
                contentTV.setPadding(padding18, 3 * padding18, padding18, padding18);
                contentViews.add(contentTV);

                View indicatorSelection = new View(context);
                // Each dot is a padding18 square with an equal right margin. Only the first starts
                // selected, to match the pager's first page.
                ViewGroup.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(padding18, padding18);
                ((LinearLayout.LayoutParams) viewLayoutParams).rightMargin = padding18;
                indicatorSelection.setBackgroundResource(R.drawable.selector_vp_selection_circle_indicator);
                if (i == 0)
                    indicatorSelection.setSelected(true);
                indicatorParent.addView(indicatorSelection, (LinearLayout.LayoutParams) viewLayoutParams);
            }
        }
        ViewPager vpContainer = contentView.findViewById(R.id.vp_notices);
        ViewListPagerAdapter vpAdapter = new ViewListPagerAdapter(contentViews);
        vpContainer.setAdapter(vpAdapter);
        // Makes this dialog the pager's single page listener, which keeps the dots in step with
        // swipes.
        vpContainer.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With three notices and position 1, dots 0 and 2 are cleared and dot 1 is selected.
        LinearLayout indicatorParent = contentView.findViewById(R.id.ll_indicator_wrapper);
        for (int i = 0, size = indicatorParent.getChildCount(); i < size; i++) {
            indicatorParent.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Only the positive button is registered here, and it simply dismisses.
        if (v.getId() == R.id.tv_positive_op)
            dismiss();
    }
}
