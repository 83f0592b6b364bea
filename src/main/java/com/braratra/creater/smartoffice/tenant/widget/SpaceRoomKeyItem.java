package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.vo.RoomDevice;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceDevice;

/**
 * A key in the keys drawer, for a rented room's device or for a device of the space (one of the
 * two is null). A tap hands both to the RoomKeyInterface, which runs the device.
 */
public class SpaceRoomKeyItem extends LinearLayout implements View.OnClickListener {

    public interface RoomKeyInterface {
        void keyCommand(RoomDevice roomDevice, SpaceDevice spaceDevice);
    }

    private final RoomDevice roomDevice;
    private final SpaceDevice spaceDevice;
    private final RoomKeyInterface roomKeyInterface;

    public SpaceRoomKeyItem(Context context, RoomDevice roomDevice, SpaceDevice spaceDevice,
                            RoomKeyInterface roomKeyInterface) {
        super(context);
        this.roomDevice = roomDevice;
        this.spaceDevice = spaceDevice;
        this.roomKeyInterface = roomKeyInterface;
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_space_room_key_layout, this);
        TextView key = (TextView) itemView.findViewById(R.id.tv_room_key);
        key.setText(roomDevice != null ? roomDevice.getName() : spaceDevice.getName());
        key.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        roomKeyInterface.keyCommand(roomDevice, spaceDevice);
    }
}
