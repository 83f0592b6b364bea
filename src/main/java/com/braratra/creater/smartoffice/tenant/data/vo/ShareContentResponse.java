/*
 * Adds a single ShareContent result to LLDataResponseBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class ShareContentResponse extends LLDataResponseBase {

	private ShareContent result;

	public ShareContent getResult() {
	
		return result;
	}

	public void setResult(ShareContent result) {
	
		this.result = result;
	}

}
