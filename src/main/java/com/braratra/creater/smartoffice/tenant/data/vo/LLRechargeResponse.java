/*
 * Wraps an LLPayParams result, which is null until setResult stores it, with serialVersionUID
 * fixed at 1L.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class LLRechargeResponse extends LLDataResponseBase {

	private static final long serialVersionUID = 1L;
	
	private LLPayParams result;

	public LLPayParams getResult() {
		return result;
	}

	public void setResult(LLPayParams result) {
		this.result = result;
	}
	

}
