package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * A text shown at most MAX_COLLAPSED_LINES lines, with a "show all" / "show less" toggle under it
 * while the text is longer than that. The text view is the child with id expandable_text (made
 * here if the layout has none). The expanded state lives in the caller's SparseBooleanArray, keyed
 * by list position, so recycled rows show their own row's state.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, ExpandableTextView view, boolean isExpanded);
    }

    private static final int MAX_COLLAPSED_LINES = 3;

    private TextView textView;
    private TextView toggleView;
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
        toggleView = new TextView(getContext());
        toggleView.setTextColor(0xFF40C2FF);
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(this);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        toggleView.setPadding(0, padding, padding, padding);
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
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
        toggleView.setText(collapsed ? R.string.txt_show_all : R.string.txt_collapse_text);
        toggleView.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
