/*
 * Adds a single QRCodeScan result to the fields inherited from LLDataResponseBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class QRCodeScanResponse extends LLDataResponseBase {

	private QRCodeScan result;

	public QRCodeScan getResult() {
	
		return result;
	}

	public void setResult(QRCodeScan result) {
	
		this.result = result;
	}

}
