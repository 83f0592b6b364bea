/*
 * A BaseAdapter for drag reordering: subclasses move their data in onDataModelMove, and by default
 * no copy view is used.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class DragAdapter extends BaseAdapter{

    public boolean isUseCopyView() {
        return false;
    }

    public abstract void onDataModelMove(int oldPosition, int newPosition);

    public View copyView(int position, View originView, ViewGroup parent) {
        return null;
    }
}
