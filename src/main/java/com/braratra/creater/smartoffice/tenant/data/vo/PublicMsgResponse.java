/*
 * Adds a list of PublicMsg as the result to LLDataResponseBase; getResult returns the stored list
 * itself.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class PublicMsgResponse extends LLDataResponseBase {

	private ArrayList<PublicMsg> result;

	public ArrayList<PublicMsg> getResult() {
	
		return result;
	}

	public void setResult(ArrayList<PublicMsg> result) {
	
		this.result = result;
	}

}
