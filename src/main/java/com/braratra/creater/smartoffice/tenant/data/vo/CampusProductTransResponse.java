package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * Carries one CampusProductTransResult in result, which is null until set.
 */
public class CampusProductTransResponse extends LLDataResponseBase {
	private CampusProductTransResult result;

	public CampusProductTransResult getResult() {
		return result;
	}

	public void setResult(CampusProductTransResult result) {
		this.result = result;
	}
	
	
}
