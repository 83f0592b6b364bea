/*
 * Wraps a BalanceTransResult as result, which stays null until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class BalanceTransResponse extends LLDataResponseBase {
	private BalanceTransResult result;

	public BalanceTransResult getResult() {
		return result;
	}

	public void setResult(BalanceTransResult result) {
		this.result = result;
	}
	
	
}
