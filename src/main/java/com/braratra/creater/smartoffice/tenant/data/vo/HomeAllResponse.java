/*
 * Wraps a HomeAllResult as result, which stays null until setResult assigns one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class HomeAllResponse extends LLDataResponseBase{
	private HomeAllResult result;

	public HomeAllResult getResult() {
		return result;
	}

	public void setResult(HomeAllResult result) {
		this.result = result;
	}
	
	
}
