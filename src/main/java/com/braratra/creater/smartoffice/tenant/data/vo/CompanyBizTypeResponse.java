/*
 * Wraps an ArrayList of CompanyBizType as result, which is null until set, so check it before
 * iterating.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class CompanyBizTypeResponse extends LLDataResponseBase {
	private ArrayList<CompanyBizType> result;

	public ArrayList<CompanyBizType> getResult() {
		return result;
	}

	public void setResult(ArrayList<CompanyBizType> result) {
		this.result = result;
	}

	
}
