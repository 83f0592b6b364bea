/*
 * Adds a list of ResourceTagDetail as the result to LLDataResponseBase; the list is null until
 * setResult runs.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class ResourceTagDetailResponse extends LLDataResponseBase {
	private ArrayList<ResourceTagDetail> result;
	

	public ArrayList<ResourceTagDetail> getResult() {
		return result;
	}

	public void setResult(ArrayList<ResourceTagDetail> result) {
		this.result = result;
	}

}
