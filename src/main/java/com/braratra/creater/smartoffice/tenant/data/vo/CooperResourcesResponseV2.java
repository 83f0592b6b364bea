/*
 * Wraps a List of CooperResources as result, typed as the List interface rather than ArrayList.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.List;

public class CooperResourcesResponseV2 extends LLDataResponseBase{
	private List<CooperResources> result;

	public List<CooperResources> getResult() {
		return result;
	}

	public void setResult(List<CooperResources> result) {
		this.result = result;
	}
	
	
}
