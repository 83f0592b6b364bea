/*
 * Adds a ProductSet list result to LLDataResponseBase; the list is null until setResult stores
 * one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class ProductSetListResponse extends LLDataResponseBase {
	private ArrayList<ProductSet> result;
	

	public ArrayList<ProductSet> getResult() {
		return result;
	}

	public void setResult(ArrayList<ProductSet> result) {
		this.result = result;
	}

}
