/*
 * Carries one balance transaction as an amount, a type code and a creation timestamp, read and
 * written through plain accessors on top of LLDataBase.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class BalanceTrans extends LLDataBase{
	
	/**
	 * The type codes are plain strings and nothing here checks transType against them, so compare
	 * values with equals rather than ==.
	 */
	public static final String TYPE_AGREEMENT_CREATE = "AGREEMENT_CREATE"; //合同创建
	public static final String TYPE_BALANCE_DEPOSIT = "BALANCE_DEPOSIT";   //余额充值
	
	public static final String TYPE_MEETINGAPPT = "MEETINGAPPT";  //会议室预定
	public static final String TYPE_MEETINGAPPT_REFUND = "MEETINGAPPT_REFUND";
	
	public static final String TYPE_DEEPCLEAN = "DEEPCLEAN";  //深度清洁
	public static final String TYPE_CLEAN = "CLEAN";  //日常清洁
	public static final String TYPE_REPAIR = "REPAIR";  //报修
	public static final String TYPE_ELECTRIC = "ELECTRIC";  //电费
	

	/**
	 * payAmt is a double, so summing many amounts can build up binary rounding error.
	 */
	private double payAmt;
	private String transType;
	private long createTime;
	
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
	public double getPayAmt() {
		return payAmt;
	}
	public void setPayAmt(double payAmt) {
		this.payAmt = payAmt;
	}
	
	
}
