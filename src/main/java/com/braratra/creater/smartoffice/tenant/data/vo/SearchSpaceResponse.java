/*
 * Adds a list of SearchSpaceResult groups as the result to LLDataResponseBase; null until
 * setResult runs.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SearchSpaceResponse extends LLDataResponseBase {

	private ArrayList<SearchSpaceResult> result;

	public ArrayList<SearchSpaceResult> getResult() {
	
		return result;
	}

	public void setResult(ArrayList<SearchSpaceResult> result) {
	
		this.result = result;
	}
}
