/*
 * Adds a single SpaceDeviceInfo result to LLDataResponseBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class SpaceDeviceResponse extends LLDataResponseBase {

	private SpaceDeviceInfo result;

	public SpaceDeviceInfo getResult() {
	
		return result;
	}

	public void setResult(SpaceDeviceInfo result) {
	
		this.result = result;
	}
}
