/*
 * Wraps an ArrayList of IdentityType entries as result, returned as the stored instance, or null
 * if unset.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class IdentityTypeResponse extends LLDataResponseBase {
	private ArrayList<IdentityType> result;

	public ArrayList<IdentityType> getResult() {
		return result;
	}

	public void setResult(ArrayList<IdentityType> result) {
		this.result = result;
	}
	
}
