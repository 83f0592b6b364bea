/*
 * Wraps an ArrayList of CouponsType as result. The getter hands back the stored list, so any
 * change made to it is shared.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class CouponsTypeResponse extends LLDataResponseBase {
	private ArrayList<CouponsType> result;

	public ArrayList<CouponsType> getResult() {
		return result;
	}

	public void setResult(ArrayList<CouponsType> result) {
		this.result = result;
	}
	
	
}
