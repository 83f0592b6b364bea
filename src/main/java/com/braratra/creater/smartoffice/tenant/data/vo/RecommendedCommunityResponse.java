/*
 * Adds a list of RecommendedCommunity as the result to LLDataResponseBase; getResult returns the
 * stored list itself, not a copy.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class RecommendedCommunityResponse extends LLDataResponseBase{
	
	private ArrayList<RecommendedCommunity> result;

	public ArrayList<RecommendedCommunity> getResult() {
		return result;
	}

	public void setResult(ArrayList<RecommendedCommunity> result) {
		this.result = result;
	}

}
