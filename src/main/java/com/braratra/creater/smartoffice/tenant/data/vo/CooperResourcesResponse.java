/*
 * Wraps a CooperResourcesResult as result, and getResult returns null until setResult assigns it.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CooperResourcesResponse extends LLDataResponseBase {
	private CooperResourcesResult result;

	public CooperResourcesResult getResult() {
		return result;
	}

	public void setResult(CooperResourcesResult result) {
		this.result = result;
	}
	
	
}
