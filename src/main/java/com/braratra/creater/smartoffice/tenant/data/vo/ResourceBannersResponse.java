/*
 * Adds a list of ResourceBanners as the result to LLDataResponseBase; null until setResult is
 * called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class ResourceBannersResponse extends LLDataResponseBase {
	private ArrayList<ResourceBanners> result;
	

	public ArrayList<ResourceBanners> getResult() {
		return result;
	}

	public void setResult(ArrayList<ResourceBanners> result) {
		this.result = result;
	}

}
