/*
 * Wraps a CampusProductUsingDesc as result, and getResult returns null until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CampusProductUsingDescResponse extends LLDataResponseBase{
	private CampusProductUsingDesc result;

	public CampusProductUsingDesc getResult() {
		return result;
	}

	public void setResult(CampusProductUsingDesc result) {
		this.result = result;
	}
	
	
}
