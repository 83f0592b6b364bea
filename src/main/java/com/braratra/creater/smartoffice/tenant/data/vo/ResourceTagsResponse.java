/*
 * Adds a ResourceTags list result to LLDataResponseBase; the stored list is returned as is, not
 * copied.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class ResourceTagsResponse extends LLDataResponseBase {
	private ArrayList<ResourceTags> result;
	

	public ArrayList<ResourceTags> getResult() {
		return result;
	}

	public void setResult(ArrayList<ResourceTags> result) {
		this.result = result;
	}

}
