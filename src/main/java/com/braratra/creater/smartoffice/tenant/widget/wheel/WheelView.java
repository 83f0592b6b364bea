/*
 * Turns drag and fling distances from ScrollableView into a position along the item column, stored
 * as currentItem plus a remainder offset, and draws the rows around it. scrollContent keeps that
 * pair normalized after every move, so offset never exceeds half an item. settleDistance hands
 * back the remainder, which ScrollableView then scrolls away. onDraw reads the same pair to place
 * each row.
 */
package com.braratra.creater.smartoffice.tenant.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A picker wheel: the adapter's items in a column, the one in the middle (between the two lines)
 * being the current one. It scrolls by drag and fling and always comes to rest on an item. A
 * cyclic wheel goes round from the last item to the first.
 */
public class WheelView extends ScrollableView {

    private static final int VISIBLE_ITEMS = 5;
    private static final int COLOR_CURRENT = Color.parseColor("#333333");
    private static final int COLOR_OTHER = Color.parseColor("#AAAAAA");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Row height, 2.4 times the text size; every position and draw step uses it as the unit.
     */
    private final int itemHeight;
    private ArrayWheelAdapter adapter;
    private int currentItem;
    /** How far the content has moved up from resting on currentItem, within half an item. */
    private int offset;
    private boolean cyclic;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        itemHeight = (int) (textSize * 2.4f);
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Clamps the current item into the new adapter's range; an empty or null adapter makes
        // count - 1 equal -1, so the index ends at 0.
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItemIndex() {
        return currentItem;
    }

    public void setCurrentItemIndex(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        currentItem = Math.max(0, Math.min(index, count - 1));
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    @Override
    protected boolean scrollContent(int dy) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return false;
        }
        // Absolute position in pixels, with 0 meaning item 0 rests between the lines.
        int total = currentItem * itemHeight + offset + dy;
        boolean moved = true;
        // Only a non-cyclic wheel clamps; returning false makes ScrollableView stop a fling at the
        // end.
        if (!cyclic) {
            int max = (count - 1) * itemHeight;
            if (total < 0 || total > max) {
                total = Math.max(0, Math.min(total, max));
                moved = false;
            }
        }
        // Rounds to the nearest item and keeps the rest in offset. With itemHeight 100,
        // currentItem 2, offset 30 and dy 40: total 270, item 3, offset -30.
        int item = Math.round(total / (float) itemHeight);
        offset = total - item * itemHeight;
        // Wraps a cyclic wheel round. A total of -120 gives item -1, offset -20 and currentItem
        // count - 1; since currentItem is wrapped each call, total stays bounded.
        currentItem = ((item % count) + count) % count;
        return moved;
    }

    @Override
    protected int settleDistance() {
        // Moving by -offset brings offset to 0, so the wheel rests exactly on currentItem.
        return -offset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (100 * getResources().getDisplayMetrics().density);
        // Defaults to 100dp wide and five rows tall unless the parent's spec decides otherwise.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so this shift moves the baseline down until the glyphs are centred
        // on y rather than sitting above it.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        // Three rows each side of the middle, one more than fit, so a row partly scrolled into
        // view is still drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // A positive offset means the content has moved up, so every row is drawn that much
            // higher.
            float y = centerY + i * itemHeight - offset;
            // Whichever row's centre lies within half a row of the middle is drawn dark, even
            // mid-scroll.
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? COLOR_CURRENT : COLOR_OTHER);
            String text = adapter.getItem(index);
            canvas.drawText(text == null ? "" : text, centerX, y + baselineShift, textPaint);
        }
    }
}
