/*
 * Records the outcome of a QR code scan as a type string plus a data string, on top of LLDataBase.
 * The public constants name the type values this class knows of, but neither setter checks its
 * input, so type can hold any string or stay null. Readers of getType() therefore compare it
 * against these constants with equals.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class QRCodeScan extends LLDataBase {
	
	public static final String TYPE_QRCODE_SCAN_SIGN_SUCCESS = "SIGN_IN";
	public static final String TYPE_QRCODE_SCAN_NO_JOIN_IN = "NO_JOIN_IN";
	public static final String TYPE_QRCODE_SCAN_AREADY_SIGN_IN = "AREADY_SIGN_IN";
	public static final String TYPE_QRCODE_SCAN_CAMPUS_LOCK = "CAMPUS_LOCK";
	public static final String TYPE_QRCODE_SCAN_CAMPUS_APPT = "CAMPUS_APPT";
	public static final String TYPE_QRCODE_SCAN_CAMPUS_ARREAR = "CAMPUS_ARREAR";
	public static final String TYPE_QRCODE_SCAN_TIMER_KEEPER_START = "TIMER_KEEPER_START";
	public static final String TYPE_QRCODE_SCAN_NONE = "NONE";
	public static final String TYPE_YEAR_MEETING_SIGN_IN = "YEAR_MEETING_SING_IN";
	public static final String TYPE_YEAR_MEETING_AWARD = "YEAR_MEETING_AWARD";
	public static final String TYPE_YEAR_MEETING_CODE = "YEAR_MEETING_CODE";
	public static final String TYPE_YEAR_MEETING_FAIL = "YEAR_MEETING_FAIL";
	public static final String TYPE_INFO_INCOMPLETE = "INCOMPLETE";

	/**
	 * Null until setType runs, so write TYPE_QRCODE_SCAN_NONE.equals(type) with the constant on
	 * the left to avoid a NullPointerException on an unset scan.
	 */
	private String type;
	private String data;

	public String getData() {
	
		return data;
	}

	public void setData(String data) {
	
		this.data = data;
	}

	public String getType() {
	
		return type;
	}

	public void setType(String type) {
	
		this.type = type;
	}

}
