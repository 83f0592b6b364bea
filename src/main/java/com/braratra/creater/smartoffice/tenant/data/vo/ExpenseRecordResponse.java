/*
 * Wraps an ExpenseRecordPageResult as result, and getResult returns null until setResult assigns
 * it.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class ExpenseRecordResponse extends LLDataResponseBase {
	private ExpenseRecordPageResult result;

	public ExpenseRecordPageResult getResult() {
		return result;
	}

	public void setResult(ExpenseRecordPageResult result) {
		this.result = result;
	}
	
	
}
