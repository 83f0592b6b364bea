/*
 * Shows text cut to four lines, ending in a blue clickable suffix and an arrow image, and switches
 * between that and the full text when the suffix is tapped. Every setter keeps the raw string in
 * mOriginalText, which each collapsed or expanded version is rebuilt from. A global layout
 * listener recollapses the text whenever a layout pass ends with exactly four lines. An optional
 * SparseBooleanArray shared by the caller records each position's collapsed state.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.utils.Logger;

public class CollapseTextView extends TextView {
    public static final String TAG = CollapseTextView.class.getSimpleName();

    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;
    String mOriginalText;

    public CollapseTextView(Context context) {
        this(context, null);
    }

    public CollapseTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fires after every layout pass, so text set before the view was measured is still
        // collapsed once real line breaks exist.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private CharSequence mText;
            @Override
            public void onGlobalLayout() {
                final int lineCount = getLineCount();
                if (lineCount == 4) {
                    final int lineEnd = getLayout().getLineEnd(3);
                    mText = mOriginalText;
                    // getLineEnd(3) is the offset just past the fourth line. Dropping 20
                    // characters before it makes room for the suffix: with lineEnd 120, characters
                    // 0 to 99 are kept and then the suffix and four spaces are added.
                    String collapsedText = mText.subSequence(0, Math.max(0, lineEnd - 20)) + "...点击更多" + "    ";
                    setCollapsedSpan(collapsedText);
                }
                Logger.debug(TAG, "[onGlobalLayout]");
            }
        });
    }

    /**
     * Collapsing is left to the layout listener here, since the line count is not known yet. The
     * status array and position are stored so that handleContent can write back to them.
     */
    public void setTextContent(String text, SparseBooleanArray collapsedStatus, int position) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        mOriginalText = text;
        setText(text);
    }

    public void setTextContent(String text) {
        mOriginalText = text;
        setText(text);
        // getLineCount is only meaningful if a layout already exists. Otherwise collapsing waits
        // for the global layout listener.
        final int lineCount = getLineCount();
        if (lineCount == 4) {
            final int lineEnd = getLayout().getLineEnd(3);
            String collapsedText = mOriginalText.subSequence(0, Math.max(0, lineEnd - 20)) + "...点击更多" + "    ";
            setCollapsedSpan(collapsedText);
        }
        Logger.debug(TAG, "[setTextContent] --->  " + getLineCount());
    }


    /**
     * Exactly four lines is read as the collapsed state, so the text is expanded; any other count
     * collapses it again. The collapse branch resets the raw text and the four-line limit before
     * reading the fourth line's end, then stores true or false under mPosition.
     */
    private void handleContent() {
        int lineCount = getLineCount();
        if (lineCount == 4) {
            setMaxLines(Integer.MAX_VALUE);
            String expandedText = mOriginalText + "收起" + "    ";
            setExpandedSpan(expandedText);
            if (mCollapsedStatus != null) {
                mCollapsedStatus.put(mPosition, false);
            }
        } else {
            setText(mOriginalText);
            setMaxLines(4);
            final int lineEnd = getLayout().getLineEnd(3);
            String collapsedText = mOriginalText.subSequence(0, Math.max(0, lineEnd - 20)) + "...点击更多" + "    ";
            setCollapsedSpan(collapsedText);
            if (mCollapsedStatus != null) {
                mCollapsedStatus.put(mPosition, true);
            }
        }
        invalidate();
    }

    private void setExpandedSpan(String text) {
        // the last four characters are spaces that carry the arrow image
        final int length = text.length() - 4;
        SpannableString spannableString = new SpannableString(text);
        // length-2 to length covers the two-character expanded suffix just before the trailing
        // spaces.
        spannableString.setSpan(new FullTextClickSpan(), length-2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ImageSpan(getContext(), android.R.drawable.arrow_down_float), text.length() - 4, text.length() - 1, 0);
        setText(spannableString);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    final void setCollapsedSpan(String text) {
        // the last four characters are spaces that carry the arrow image
        final int length = text.length() - 4;
        SpannableString spannableString = new SpannableString(text);
        // For a 14-character text, length is 10: the click span covers 6 to 10 (the four-character
        // suffix), and the image covers 10 to 13.
        spannableString.setSpan(new FullTextClickSpan(), length-4, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ImageSpan(getContext(), android.R.drawable.arrow_down_float), text.length() - 4, text.length() - 1, 0);
        setText(spannableString);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A tap anywhere on the span toggles the text. Drawing it blue without an underline sets the
     * suffix apart from the body text.
     */
    private class FullTextClickSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            handleContent();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.BLUE);
            ds.setUnderlineText(false);
        }
    }
}
