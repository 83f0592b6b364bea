/*
 * Carries one cooperation transaction: two ids, a display name, a thumbnail, a slogan, a creation
 * time and a status string, exposed through getters and setters.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CooperTrans {
	/**
	 * The status codes are plain strings, and nothing here ties cooperStatus to them, so compare
	 * with equals.
	 */
	public static final String COOPER_STATUS_NEW = "NEW";
	public static final String COOPER_STATUS_CANCELLED = "CANCELLED";
	
	/**
	 * Both ids are held as strings, not numbers, so any numeric comparison must parse them first.
	 */
	private String cooperTransId;
	private String name;
	private String thumb;
	private String slogan;
	/**
	 * createTime is a long that reads 0 when unset.
	 */
	private long createTime;
	private String cooperStatus;
	private String cooperResId;
	
	
	public String getCooperTransId() {
		return cooperTransId;
	}
	public void setCooperTransId(String cooperTransId) {
		this.cooperTransId = cooperTransId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getSlogan() {
		return slogan;
	}
	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public String getCooperStatus() {
		return cooperStatus;
	}
	public void setCooperStatus(String cooperStatus) {
		this.cooperStatus = cooperStatus;
	}
	public String getCooperResId() {
		return cooperResId;
	}
	public void setCooperResId(String cooperResId) {
		this.cooperResId = cooperResId;
	}
	
	
	
}
