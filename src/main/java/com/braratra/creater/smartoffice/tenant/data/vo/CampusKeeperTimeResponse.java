/*
 * Wraps a CampusKeeperTime as result, which stays null until setResult assigns it.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CampusKeeperTimeResponse extends LLDataResponseBase{
	private CampusKeeperTime result;

	public CampusKeeperTime getResult() {
		return result;
	}

	public void setResult(CampusKeeperTime result) {
		this.result = result;
	}
	
	
}
