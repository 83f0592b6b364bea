/*
 * Wraps one EventSponsor as result, which stays null until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class EventSponsorResponse extends LLDataResponseBase {
	private EventSponsor result;

	public EventSponsor getResult() {
		return result;
	}

	public void setResult(EventSponsor result) {
		this.result = result;
	}
	
	
}
