/*
 * Inflates a row into itself that shows an InformItem's name and a check box; a tap anywhere on
 * the row flips the box and passes the item to the callback.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.InformItem;

/**
 * One report reason: its name and a check mark. A tap ticks or unticks it and tells the
 * InformItemInterface, which keeps the chosen reasons.
 */
public class InformItemLayout extends LinearLayout implements View.OnClickListener {

    public interface InformItemInterface {
        void onInformItem(InformItem informItem);
    }

    private final InformItem informItem;
    private final InformItemInterface informItemInterface;
    private final CheckBox checkBox;

    public InformItemLayout(Context context, InformItem informItem, InformItemInterface informItemInterface) {
        super(context);
        this.informItem = informItem;
        this.informItemInterface = informItemInterface;
        // With this as the root, the layout is attached here, and the returned view is this layout
        // itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_inform_layout, this);
        ((TextView) itemView.findViewById(R.id.tv_inform_item_name)).setText(informItem.getName());
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_inform_item);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The box is flipped in code, and the callback receives only the item, not the new checked
        // state.
        checkBox.setChecked(!checkBox.isChecked());
        informItemInterface.onInformItem(informItem);
    }
}
