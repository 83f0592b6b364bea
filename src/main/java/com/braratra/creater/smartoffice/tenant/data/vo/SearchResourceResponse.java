/*
 * Adds a list of SearchResourceResult groups as the result to LLDataResponseBase; null until
 * setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SearchResourceResponse extends LLDataResponseBase {

	private ArrayList<SearchResourceResult> result;

	public ArrayList<SearchResourceResult> getResult() {
	
		return result;
	}

	public void setResult(ArrayList<SearchResourceResult> result) {
	
		this.result = result;
	}
}
