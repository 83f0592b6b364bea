/*
 * Wraps an ExpressesResult as result, which stays null until setResult assigns one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class ExpressesResponse extends LLDataResponseBase {
	private ExpressesResult result;

	public ExpressesResult getResult() {
		return result;
	}

	public void setResult(ExpressesResult result) {
		this.result = result;
	}
	
	
}
