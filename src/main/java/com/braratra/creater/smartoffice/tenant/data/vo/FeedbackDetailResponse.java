/*
 * Wraps a FeedbackDetail as result, which stays null until setResult assigns one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class FeedbackDetailResponse extends LLDataResponseBase{
	private FeedbackDetail result;

	public FeedbackDetail getResult() {
		return result;
	}

	public void setResult(FeedbackDetail result) {
		this.result = result;
	}
	
	
}
