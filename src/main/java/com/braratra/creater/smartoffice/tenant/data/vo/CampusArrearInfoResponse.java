/*
 * Wraps a CampusArrearInfo as result, and getResult returns null until one is set.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CampusArrearInfoResponse extends LLDataResponseBase {
	private CampusArrearInfo result;

	public CampusArrearInfo getResult() {
		return result;
	}

	public void setResult(CampusArrearInfo result) {
		this.result = result;
	}
	
	
}
