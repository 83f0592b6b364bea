/*
 * Wraps a CreaterOrderResult as result, and getResult returns null until setResult runs.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CreateOrderResponse extends LLDataResponseBase {
	private CreaterOrderResult result;

	public CreaterOrderResult getResult() {
		return result;
	}

	public void setResult(CreaterOrderResult result) {
		this.result = result;
	}
	
	
}
