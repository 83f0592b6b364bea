/*
 * Bundles, on top of LLDataBase, one SpaceInfo for the space group with two device lists:
 * SpaceDevice entries and RoomDevice entries for rent rooms.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SpaceDeviceInfo extends LLDataBase {
	private SpaceInfo spaceGroup;
	/**
	 * Both lists are null until set, so check each for null before iterating it.
	 */
	private ArrayList<SpaceDevice> spaceDevices;
	private ArrayList<RoomDevice> rentRoomDevices;

	public SpaceInfo getSpaceGroup() {
	
		return spaceGroup;
	}

	public void setSpaceGroup(SpaceInfo spaceGroup) {
	
		this.spaceGroup = spaceGroup;
	}

	public ArrayList<SpaceDevice> getSpaceDevices() {
	
		return spaceDevices;
	}

	public void setSpaceDevices(ArrayList<SpaceDevice> spaceDevices) {
	
		this.spaceDevices = spaceDevices;
	}

	public ArrayList<RoomDevice> getRentRoomDevices() {
	
		return rentRoomDevices;
	}

	public void setRentRoomDevices(ArrayList<RoomDevice> rentRoomDevices) {
	
		this.rentRoomDevices = rentRoomDevices;
	}

}
