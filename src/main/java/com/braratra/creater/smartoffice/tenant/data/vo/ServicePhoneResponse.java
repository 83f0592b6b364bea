/*
 * Adds a single ServicePhone result to LLDataResponseBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class ServicePhoneResponse extends LLDataResponseBase {

	private ServicePhone result;

	public ServicePhone getResult() {
	
		return result;
	}

	public void setResult(ServicePhone result) {
	
		this.result = result;
	}
}
