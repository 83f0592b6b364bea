/*
 * Wraps a CampusApptFee as result, which stays null until setResult assigns one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CampusApptFeeResponse extends LLDataResponseBase{
	private CampusApptFee result;

	public CampusApptFee getResult() {
		return result;
	}

	public void setResult(CampusApptFee result) {
		this.result = result;
	}
	
	
}
