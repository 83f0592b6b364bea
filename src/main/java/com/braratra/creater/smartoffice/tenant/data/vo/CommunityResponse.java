/*
 * Wraps an ArrayList of Community entries as result, returned as the same list instance that was
 * set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class CommunityResponse extends LLDataResponseBase {
	
	private ArrayList<Community> result;

	public ArrayList<Community> getResult() {
		return result;
	}

	public void setResult(ArrayList<Community> result) {
		this.result = result;
	}
	
}
