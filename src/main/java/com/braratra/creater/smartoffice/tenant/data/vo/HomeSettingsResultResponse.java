/*
 * Wraps an ArrayList of HomeSettingsItem as result, which is null until set, so check it before
 * iterating.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class HomeSettingsResultResponse extends LLDataResponseBase {
	private ArrayList<HomeSettingsItem> result;

	public ArrayList<HomeSettingsItem> getResult() {
		return result;
	}

	public void setResult(ArrayList<HomeSettingsItem> result) {
		this.result = result;
	}
	
}
