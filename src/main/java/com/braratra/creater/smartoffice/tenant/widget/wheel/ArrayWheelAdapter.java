/*
 * Holds the texts a WheelView shows; the wheel reads the count and one item per drawn row.
 */
package com.braratra.creater.smartoffice.tenant.widget.wheel;

/**
 * The items of a WheelView, as texts.
 */
public class ArrayWheelAdapter {

    private final String[] items;

    public ArrayWheelAdapter(String[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItem(int index) {
        // An index outside the array gives null, which WheelView draws as an empty row.
        return index >= 0 && index < items.length ? items[index] : null;
    }
}
