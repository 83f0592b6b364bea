/*
 * Wraps a CooperTransResult as result, and getResult returns null until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CooperTransResponse extends LLDataResponseBase{
	private CooperTransResult result;

	public CooperTransResult getResult() {
		return result;
	}

	public void setResult(CooperTransResult result) {
		this.result = result;
	}
	
	
}
