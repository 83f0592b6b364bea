/*
 * Wraps a CardsListResult as result. Unlike its sibling wrappers, it extends no response base
 * class.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CardsListResponse {
	private CardsListResult result;

	public CardsListResult getResult() {
		return result;
	}

	public void setResult(CardsListResult result) {
		this.result = result;
	}
	
	
}
