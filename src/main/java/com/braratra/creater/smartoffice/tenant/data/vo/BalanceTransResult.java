/*
 * Groups a contract's AgreementInfo, the current balance and a TransPage of transactions into one
 * result object, each read and written through its own getter and setter.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class BalanceTransResult extends LLDataBase {
	private AgreementInfo agreementInfo;
	private double balance;
	private TransPage trans;
	
	public TransPage getTrans() {
		return trans;
	}
	public void setTrans(TransPage trans) {
		this.trans = trans;
	}
	public AgreementInfo getAgreementInfo() {
		return agreementInfo;
	}
	public void setAgreementInfo(AgreementInfo agreementInfo) {
		this.agreementInfo = agreementInfo;
	}
	public double getBalance() {
		return balance;
	}
	public void setBalance(double balance) {
		this.balance = balance;
	}
	
	
	
}
