/*
 * Wraps an ArrayList of CompanyType entries as result, and getResult returns the stored list
 * itself, or null if it was never set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class CompanyTypeResponse extends LLDataResponseBase {
	private ArrayList<CompanyType> result ;

	public ArrayList<CompanyType> getResult() {
		return result;
	}

	public void setResult(ArrayList<CompanyType> result) {
		this.result = result;
	}
	
	
}
