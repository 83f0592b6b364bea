/*
 * Draws an eight-box code entry over an EditText whose text is capped at MAX_SIZE characters.
 * onDraw paints a bordered box in each slot and centers each typed character in its box.
 * onTextChanged clears the completion flag and invalidates. The draw that reaches the eighth
 * filled slot then calls the registered OnCompleteListener once with the whole text. That call is
 * skipped while setIsError has marked an error, and a delete key seen by onKey clears the error.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.R;

public class LLTradePwdEditText extends EditText implements View.OnKeyListener,
        View.OnTouchListener {

    //交易密码最大数量
    public static final int MAX_SIZE = 8;
    /**
     * mFillCircle fills each box white, mFillStroke draws every box's light border, and
     * mStrokeCircle redraws that border darker for boxes that hold a character.
     */
    private Paint mFillCircle = new Paint();
    private Paint mStrokeCircle = new Paint();
    private Paint mFillStroke = new Paint();
    private Paint mTextPaint = new Paint();

    private OnCompleteListener onCompleteListener;

    /**
     * While true, onDraw never fires onComplete, even for a newly finished entry; it is set
     * through setIsError and cleared by a delete key in onKey.
     */
    private boolean isError;

    private boolean mCompleteNotified;

    public LLTradePwdEditText(Context context) {
        this(context, null);
    }

    public LLTradePwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LLTradePwdEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = getResources();
        // 去掉密码变换框
        setInputType(InputType.TYPE_CLASS_TEXT);
        // The cap keeps the text no longer than the number of boxes, which onDraw's loop and its
        // last-slot completion check rely on.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_SIZE)});

        mFillCircle.setStyle(Paint.Style.FILL);
        mFillCircle.setColor(res.getColor(R.color.white));

        mFillStroke.setColor(res.getColor(R.color.txt_color_e2));
        mFillStroke.setStyle(Paint.Style.STROKE);
        mFillStroke.setStrokeWidth(2);

        mStrokeCircle.setColor(res.getColor(R.color.deepgray));
        mStrokeCircle.setStyle(Paint.Style.STROKE);
        mStrokeCircle.setStrokeWidth(2);

        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(res.getColor(R.color.deepgray));
        mTextPaint.setTextSize(45);

        setOnTouchListener(this);
        // No cursor is shown, since onDraw renders the characters inside the boxes.
        setCursorVisible(false);
        setOnKeyListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Editable s = getText();
        int size = s.length();
        int w = getWidth();
        int h = getHeight();
        // Each slot takes an equal share of the width, e.g. a width of 800 gives cw = 100.
        int cw = w / MAX_SIZE;
        int padding = getResources().getDimensionPixelOffset(R.dimen.padding_10);//间距

        for (int i = 0; i < MAX_SIZE; i++) {
            int cx = cw * i + padding;
            // Box i starts padding pixels into its slot and ends at the slot's right edge; with cw
            // = 100 and padding 20, box 1 spans x 120 to 200, and its top and bottom sit 1 pixel
            // inside the view.
            int cx2 = cw - padding;
            RectF rectF = new RectF(cx, 1, cx + cx2, h - 1);
            canvas.drawRect(rectF, mFillCircle);
            canvas.drawRect(rectF, mFillStroke);

            // Only slots below the text length are filled, e.g. with three characters slots 0 to 2
            // get the dark border and a glyph.
            if (i <= size - 1) {
                String pd = String.valueOf(s.charAt(i));
                canvas.drawRect(rectF, mStrokeCircle);
                // 绘制文字
                canvas.drawText(pd, cx + cx2 / 2, h / 2 - mTextPaint.ascent() / 2 - 5, mTextPaint);
                // This sits inside onDraw; mCompleteNotified keeps onComplete to once per text
                // change while all eight cells are filled and isError is false.
                if (!isError && !mCompleteNotified && i == MAX_SIZE - 1) {
                    // The flag is set only when a listener exists, so a listener attached after
                    // the text is complete is still called on the next draw.
                    if (onCompleteListener != null) {
                        mCompleteNotified = true;
                        onCompleteListener.onComplete(s.toString());
                    }
                }
            }
        }

    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Any edit, including deleting and retyping the last character, allows one new completion
        // call.
        mCompleteNotified = false;
        invalidate();//每输入一个字符，控件扫除重画
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false keeps the normal EditText touch handling once focus in touch mode is
        // enabled.
        setFocusableInTouchMode(true);
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A delete key lifts the error so a corrected entry can complete again; returning false
        // lets the deletion itself go ahead.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            isError = false;
        }
        return false;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {
        public void onComplete(String content);
    }

    private class EmptyPasswordTransformationMethod extends PasswordTransformationMethod {

        public EmptyPasswordTransformationMethod() {
        }

        /**
         * Replaces the displayed text with a sequence of the same length whose characters all read
         * as spaces.
         */
        public CharSequence getTransformation(CharSequence source, View view) {
            return new EmptyPasswordTransformationMethod.PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                this.mSource = source;
            }

            public int length() {
                return this.mSource.length();
            }

            public char charAt(int index) {
                return ' ';
            }

            public CharSequence subSequence(int start, int end) {
                CharSequence seq;
                try {
                    seq = this.mSource.subSequence(1, end);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    seq = "";
                }
                return seq;
            }
        }
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }
}
