/*
 * Adds a single PrivateMsg result to the fields inherited from LLDataResponseBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class PrivateMsgResponse extends LLDataResponseBase {

	private PrivateMsg result;

	public PrivateMsg getResult() {
	
		return result;
	}

	public void setResult(PrivateMsg result) {
	
		this.result = result;
	}
}
