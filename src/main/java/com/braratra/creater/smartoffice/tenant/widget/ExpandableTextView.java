package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * A text shown at most MAX_COLLAPSED_LINES lines, with an expand/collapse toggle under it while
 * the text is longer than that. The text view is the child with id expandable_text and the toggle
 * the child with id expand_collapse (a text toggle reading "show all" / "show less" is made here if
 * the layout has none; an image toggle shows a down or up arrow). The expanded state lives in the
 * caller's SparseBooleanArray, keyed by list position, so recycled rows show their own row's state.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, ExpandableTextView view, boolean isExpanded);
    }

    private static final int MAX_COLLAPSED_LINES = 3;

    private TextView textView;
    private View toggleView;
    private boolean collapsed = true;
    private boolean relayout;
    private SparseBooleanArray collapsedStates;
    private int position;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(R.id.expandable_text);
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setId(R.id.expandable_text);
            addView(textView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        toggleView = findViewById(R.id.expand_collapse);
        if (toggleView == null) {
            TextView toggleText = new TextView(getContext());
            toggleText.setTextColor(0xFF40C2FF);
            int padding = (int) (4 * getResources().getDisplayMetrics().density);
            toggleText.setPadding(0, padding, padding, padding);
            toggleView = toggleText;
            addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(this);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    /** Shows text with the state stored for position (collapsed when none is stored). */
    public void setText(CharSequence text, SparseBooleanArray collapsedStates, int position) {
        this.collapsedStates = collapsedStates;
        this.position = position;
        collapsed = collapsedStates.get(position, true);
        relayout = true;
        textView.setText(text);
        requestLayout();
    }

    /** The toggle. */
    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        if (collapsedStates != null) {
            collapsedStates.put(position, collapsed);
        }
        relayout = true;
        requestLayout();
        if (listener != null) {
            listener.onExpandStateChanged(textView, this, !collapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // Measures the full text first to learn whether it needs the toggle at all.
        toggleView.setVisibility(GONE);
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (textView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            textView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        if (toggleView instanceof TextView) {
            ((TextView) toggleView).setText(collapsed ? R.string.txt_show_all : R.string.txt_collapse_text);
        } else if (toggleView instanceof ImageView) {
            ((ImageView) toggleView).setImageResource(collapsed ? android.R.drawable.arrow_down_float
                    : android.R.drawable.arrow_up_float);
        }
        toggleView.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
