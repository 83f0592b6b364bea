/*
 * Appends full-row footers to a grid by wrapping the caller's adapter in FooterAdapter.
 * FooterAdapter lists the items, then empty cells up to the end of the row, then one row per
 * footer: the footer's container in the first column and empty cells after it. Each container, a
 * FullWidthLayout, measures its footer at the grid's inner width and shifts to the left padding,
 * so it spans the whole row. All cell counts depend on the column count, which onMeasure copies
 * into the adapter whenever it changes.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView that takes footer views, like ListView does. Each footer fills a whole row below
 * the items: the last item row is completed with empty cells, and the footer's row holds the
 * footer, stretched over the grid's width, and empty cells. Item positions stay those of the
 * caller's adapter.
 */
public class FooterGridView extends GridView {

    /**
     * One container per footer, in the order added; FooterAdapter reads this list each time, so
     * footers added before setAdapter are included.
     */
    private final ArrayList<View> footerContainers = new ArrayList<View>();
    private FooterAdapter footerAdapter;

    public FooterGridView(Context context) {
        super(context);
    }

    public FooterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The container, not the footer itself, becomes the cell view.
     */
    public void addFooterView(View view) {
        FullWidthLayout container = new FullWidthLayout(getContext());
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerContainers.add(container);
        // Refreshes an existing adapter so the new footer row appears.
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (footerAdapter != null) {
            // Unregisters the old wrapper's observer so it stops forwarding the previous adapter's
            // changes.
            footerAdapter.release();
        }
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int columns = getNumColumns();
        // The column count is only known after measuring, and only positive values are taken. A
        // change alters every cell count, so the grid is refreshed.
        if (footerAdapter != null && columns > 0 && columns != footerAdapter.columns) {
            footerAdapter.columns = columns;
            footerAdapter.notifyDataSetChanged();
        }
    }

    /** Holds a footer and measures it over the grid's whole inner width. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // For example, a 1080-wide grid with 16 px padding on each side gives 1048. Until the
            // grid has a positive width, the cell's own spec is kept.
            int width = FooterGridView.this.getMeasuredWidth() - FooterGridView.this.getPaddingLeft()
                    - FooterGridView.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // The grid places the container at its first column; the offset moves it to the left
            // padding edge so it lines up with the full-width measurement.
            int realLeft = FooterGridView.this.getPaddingLeft();
            if (realLeft != left) {
                offsetLeftAndRight(realLeft - left);
            }
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    private class FooterAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        /**
         * Forwards the caller's adapter changes so the grid recounts its cells.
         */
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };
        /**
         * One column until the grid's first measure reports the real count.
         */
        int columns = 1;

        FooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer);
        }

        void release() {
            adapter.unregisterDataSetObserver(observer);
        }

        private int itemCount() {
            return adapter.getCount();
        }

        /** Item count rounded up to whole rows. */
        private int itemCellCount() {
            int count = itemCount();
            // For example, 7 items in 3 columns give (7+2)/3*3 = 9 cells.
            return (count + columns - 1) / columns * columns;
        }

        @Override
        public int getCount() {
            // With 7 items, 3 columns and 2 footers: 9 + 3*2 = 15 cells.
            return itemCellCount() + columns * footerContainers.size();
        }

        @Override
        public boolean isEmpty() {
            // Counts only the caller's items, so footers do not make the grid count as non-empty.
            return adapter.isEmpty();
        }

        @Override
        public Object getItem(int position) {
            return position < itemCount() ? adapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < itemCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Padding and footer cells are disabled, so not all items are enabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position < itemCount() && adapter.isEnabled(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Cells past the items get the header/footer type, which the grid does not recycle, so
            // they are never handed back as convertView to the caller's adapter.
            return position < itemCount() ? adapter.getItemViewType(position)
                    : AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < itemCount()) {
                return adapter.getView(position, convertView, parent);
            }
            // Continuing the example: positions 7 and 8 give -2 and -1 and are empty; 9 gives
            // footer 0; 10 and 11 are empty; 12 gives footer 1; 13 and 14 are empty.
            int footerCell = position - itemCellCount();
            if (footerCell >= 0 && footerCell % columns == 0) {
                return footerContainers.get(footerCell / columns);
            }
            // An empty cell, completing the last item row or beside a footer.
            View empty = new View(parent.getContext());
            empty.setVisibility(INVISIBLE);
            return empty;
        }
    }
}
