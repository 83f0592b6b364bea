/*
 * Adds a list of SearchActivityResult groups as the result to LLDataResponseBase; null until
 * setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SearchActivityResponse extends LLDataResponseBase {

	private ArrayList<SearchActivityResult> result;

	public ArrayList<SearchActivityResult> getResult() {
	
		return result;
	}

	public void setResult(ArrayList<SearchActivityResult> result) {
	
		this.result = result;
	}
}
