/*
 * Wraps a CreateCafeOrder as result, which stays null until setResult assigns one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CreateCafeOrderResponse extends LLDataResponseBase {
	private CreateCafeOrder result;

	public CreateCafeOrder getResult() {
		return result;
	}

	public void setResult(CreateCafeOrder result) {
		this.result = result;
	}
	
	
}
