/*
 * Holds the state of joining an event as an int flag, an int status and an event type string, with
 * constants to compare those values against.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class EventJoinStatus {
	public static final String TYPE_AGREEMENT_MEMEBER = "AGREEMENT_MEMEBER";
	// 是否报名
	private int isJoin;
	/**
	 * eventType is a plain string, and TYPE_AGREEMENT_MEMEBER is one value to compare it with
	 * using equals.
	 */
	private String eventType;
	private int joinStatus;

	// 是否报名状态 0：未报名，1：已报名
	public static final int STATUS_IS_JOIN_STATUS = 1;
	// 支付凭证确认中
	public static final int STATUS_PAY_CONFIRMING = 2;
	/**
	 * This has the same value as STATUS_IS_JOIN_STATUS, so a check against either constant accepts
	 * 1.
	 */
	public static final int STATUS_IS_JOIN = 1;

	public int getIsJoin() {
		return isJoin;
	}

	public void setIsJoin(int isJoin) {
		this.isJoin = isJoin;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public int getJoinStatus() {
		return joinStatus;
	}

	public void setJoinStatus(int joinStatus) {
		this.joinStatus = joinStatus;
	}
}
