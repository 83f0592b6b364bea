/*
 * Carries one transaction against a campus product: a type code, a creation time, a transaction
 * id, the time used and the space it concerns.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CampusProductTrans extends LLDataBase {
	/**
	 * Two type codes cover product expiry and purchase. The rest cover appointments and
	 * timekeeping, with outcome variants for refund, timeout or cancel.
	 */
	public static final String TYPE_TRANS_CAMPUS_EXPIRE = "CAMPUS_EXPIRE"; 
	public static final String TYPE_TRANS_CAMPUS_PROD_BUY = "CAMPUS_PROD_BUY";
	
	public static final String TYPE_TRANS_CAMPUSAPPT = "CAMPUSAPPT";
	public static final String TYPE_TRANS_CAMPUSAPPT_REFUNDED = "CAMPUSAPPT_REFUNDED";
	public static final String TYPE_TRANS_CAMPUSAPPT_TIMEOUT = "CAMPUSAPPT_TIMEOUT";
	public static final String TYPE_TRANS_CAMPUSAPPT_CANCEL = "CAMPUSAPPT_CANCEL";
	public static final String TYPE_TRANS_TIMEKEEPER = "TIMEKEEPER";
	public static final String TYPE_TRANS_TIMEKEEPER_CANCEL = "TIMEKEEPER_CANCEL";
	public static final String TYPE_TRANS_TIMEKEEPER_TIMEOUT = "TIMEKEEPER_TIMEOUT";

	
	/**
	 * transType is a plain string, and nothing here restricts it to the constants above, so match
	 * it with equals.
	 */
	private String transType;
	private long createTime;
	
	private long campusTransId;
	/**
	 * useTime and spaceId default to 0 when never set, so a zero value cannot be told apart from
	 * an absent one.
	 */
	private int useTime;
	private String spaceName;
	private long spaceId;
	
	public String getTransType() {
		return transType;
	}
	public void setTransType(String transType) {
		this.transType = transType;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getCampusTransId() {
		return campusTransId;
	}
	public void setCampusTransId(long campusTransId) {
		this.campusTransId = campusTransId;
	}
	public int getUseTime() {
		return useTime;
	}
	public void setUseTime(int useTime) {
		this.useTime = useTime;
	}
	public String getSpaceName() {
		return spaceName;
	}
	public void setSpaceName(String spaceName) {
		this.spaceName = spaceName;
	}
	public long getSpaceId() {
		return spaceId;
	}
	public void setSpaceId(long spaceId) {
		this.spaceId = spaceId;
	}
	
	
	
}
