/*
 * Wraps one CampusProduct as result, which stays null until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CampusProductResponse extends LLDataResponseBase {
	private CampusProduct result;

	public CampusProduct getResult() {
		return result;
	}

	public void setResult(CampusProduct result) {
		this.result = result;
	}
	
	
	
}
