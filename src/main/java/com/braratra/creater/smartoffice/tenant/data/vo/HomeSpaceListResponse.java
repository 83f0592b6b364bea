/*
 * Wraps an ArrayList of HomeSpaceItem as result, and getResult returns that same list, or null if
 * unset.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class HomeSpaceListResponse extends LLDataResponseBase {
	private ArrayList<HomeSpaceItem> result;

	public ArrayList<HomeSpaceItem> getResult() {
		return result;
	}

	public void setResult(ArrayList<HomeSpaceItem> result) {
		this.result = result;
	}
	
}
