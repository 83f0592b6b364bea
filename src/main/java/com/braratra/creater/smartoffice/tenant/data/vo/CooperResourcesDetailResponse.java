/*
 * Wraps a single CooperResources as result, whereas CooperResourcesResponseV2 carries a list of
 * them.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CooperResourcesDetailResponse extends LLDataResponseBase {
	private CooperResources result;

	public CooperResources getResult() {
		return result;
	}

	public void setResult(CooperResources result) {
		this.result = result;
	}
	
	
}
