/*
 * Adds a list of ServiceRequestType as the result to LLDataResponseBase; the list is null until
 * setResult runs.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class ServiceRequestTypeResponse extends LLDataResponseBase {
	private ArrayList<ServiceRequestType> result;

	public ArrayList<ServiceRequestType> getResult() {
		return result;
	}

	public void setResult(ArrayList<ServiceRequestType> result) {
		this.result = result;
	}

}
