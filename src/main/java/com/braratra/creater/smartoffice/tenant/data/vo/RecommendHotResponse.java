/*
 * Adds a list of RecommendHot categories as the result to LLDataResponseBase; null until setResult
 * is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class RecommendHotResponse extends LLDataResponseBase {
	private ArrayList<RecommendHot> result;
	

	public ArrayList<RecommendHot> getResult() {
		return result;
	}

	public void setResult(ArrayList<RecommendHot> result) {
		this.result = result;
	}

}
