/*
 * Wraps an EndCampusUsing as result, which stays null until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class EndCampusUsingResponse extends LLDataResponseBase{
	private EndCampusUsing result;

	public EndCampusUsing getResult() {
		return result;
	}

	public void setResult(EndCampusUsing result) {
		this.result = result;
	}
	
	
}
