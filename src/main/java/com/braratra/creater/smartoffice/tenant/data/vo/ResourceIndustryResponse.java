/*
 * Adds a ResourceIndustry list result to LLDataResponseBase; getResult returns the stored list
 * itself.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class ResourceIndustryResponse extends LLDataResponseBase {
	private ArrayList<ResourceIndustry> result;

	public ArrayList<ResourceIndustry> getResult() {
		return result;
	}

	public void setResult(ArrayList<ResourceIndustry> result) {
		this.result = result;
	}

}
