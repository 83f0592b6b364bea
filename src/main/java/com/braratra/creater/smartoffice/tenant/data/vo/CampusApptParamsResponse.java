/*
 * Wraps a CampusApptParams as result, which stays null until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CampusApptParamsResponse extends LLDataResponseBase{
	private CampusApptParams result;

	public CampusApptParams getResult() {
		return result;
	}

	public void setResult(CampusApptParams result) {
		this.result = result;
	}
	
	
}
