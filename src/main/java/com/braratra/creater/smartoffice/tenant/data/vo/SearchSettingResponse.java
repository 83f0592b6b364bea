/*
 * Adds a list of SearchSettingResult groups as the result to LLDataResponseBase; null until
 * setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SearchSettingResponse extends LLDataResponseBase {

	private ArrayList<SearchSettingResult> result;

	public ArrayList<SearchSettingResult> getResult() {
	
		return result;
	}

	public void setResult(ArrayList<SearchSettingResult> result) {
	
		this.result = result;
	}
}
