/*
 * Wraps an ArrayList of CampusChannel entries as result, and getResult returns the stored list
 * itself, not a copy.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class CampusChannelsResponse extends LLDataResponseBase {
	private ArrayList<CampusChannel> result;

	public ArrayList<CampusChannel> getResult() {
		return result;
	}

	public void setResult(ArrayList<CampusChannel> result) {
		this.result = result;
	}
	
	
	
}
