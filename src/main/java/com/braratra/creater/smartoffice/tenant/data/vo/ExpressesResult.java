/*
 * Pairs an ArrayList of Express entries with one SpaceInfo, which is stored in the field
 * spaceGroup. Both are null until set, and getExpresses returns the stored list itself.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class ExpressesResult {
	private ArrayList<Express> expresses;
	private SpaceInfo spaceGroup;
	
	public ArrayList<Express> getExpresses() {
		return expresses;
	}
	public void setExpresses(ArrayList<Express> expresses) {
		this.expresses = expresses;
	}
	public SpaceInfo getSpaceGroup() {
		return spaceGroup;
	}
	public void setSpaceGroup(SpaceInfo spaceGroup) {
		this.spaceGroup = spaceGroup;
	}
	
	
	
}
