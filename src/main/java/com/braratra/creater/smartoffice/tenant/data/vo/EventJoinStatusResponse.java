/*
 * Wraps an EventJoinStatus as result, which stays null until setResult assigns one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class EventJoinStatusResponse extends LLDataResponseBase{
	private EventJoinStatus result;

	public EventJoinStatus getResult() {
		return result;
	}

	public void setResult(EventJoinStatus result) {
		this.result = result;
	}
	
	
}
