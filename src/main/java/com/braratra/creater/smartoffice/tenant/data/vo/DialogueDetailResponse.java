/*
 * Wraps a PriMsgCenter as result, which stays null until setResult assigns one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class DialogueDetailResponse extends LLDataResponseBase {
	private PriMsgCenter result;

	public PriMsgCenter getResult() {
		return result;
	}

	public void setResult(PriMsgCenter result) {
		this.result = result;
	}
	
	
}
