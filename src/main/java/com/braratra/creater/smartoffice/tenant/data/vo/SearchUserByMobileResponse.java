/*
 * Adds a single SearchUserByMobile result to the fields inherited from LLDataResponseBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class SearchUserByMobileResponse extends LLDataResponseBase {

	private SearchUserByMobile result;

	public SearchUserByMobile getResult() {
	
		return result;
	}

	public void setResult(SearchUserByMobile result) {
	
		this.result = result;
	}

}
