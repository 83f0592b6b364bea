/*
 * Adds a list of SpaceAgreement entries as the result to LLDataResponseBase; null until setResult
 * runs.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SpaceAgreementResponse extends LLDataResponseBase {

	private ArrayList<SpaceAgreement> result;

	public ArrayList<SpaceAgreement> getResult() {
	
		return result;
	}

	public void setResult(ArrayList<SpaceAgreement> result) {
	
		this.result = result;
	}

}
