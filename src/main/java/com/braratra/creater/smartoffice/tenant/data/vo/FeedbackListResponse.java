/*
 * Wraps a FeedbackListResult as result, and getResult returns null until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class FeedbackListResponse extends LLDataResponseBase{
	private FeedbackListResult result;

	public FeedbackListResult getResult() {
		return result;
	}

	public void setResult(FeedbackListResult result) {
		this.result = result;
	}
	
	
}
