/*
 * Adds a ResourceArea list result to LLDataResponseBase; the field is null until setResult stores
 * a list.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class ResourceAreaResponse extends LLDataResponseBase {
	private ArrayList<ResourceArea> result;
	

	public ArrayList<ResourceArea> getResult() {
		return result;
	}

	public void setResult(ArrayList<ResourceArea> result) {
		this.result = result;
	}

}
