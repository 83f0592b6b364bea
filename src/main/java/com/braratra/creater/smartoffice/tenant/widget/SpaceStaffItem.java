package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementUser;

/**
 * A member of the space: name, mobile and a delete button, which asks the DeleteInterface to
 * remove this item. The member is kept as the tag R.id.tag_view.
 */
public class SpaceStaffItem extends LinearLayout implements View.OnClickListener {

    public interface DeleteInterface {
        void onDelete(SpaceStaffItem spaceStaffItem);
    }

    private final DeleteInterface deleteInterface;

    public SpaceStaffItem(Context context, AgreementUser user, DeleteInterface deleteInterface) {
        super(context);
        this.deleteInterface = deleteInterface;
        setTag(R.id.tag_view, user);
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_space_staff_layout, this);
        ((TextView) itemView.findViewById(R.id.tv_staff_name)).setText(user.getName());
        ((TextView) itemView.findViewById(R.id.tv_staff_mobile)).setText(user.getMobile());
        itemView.findViewById(R.id.tv_staff_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        deleteInterface.onDelete(this);
    }
}
