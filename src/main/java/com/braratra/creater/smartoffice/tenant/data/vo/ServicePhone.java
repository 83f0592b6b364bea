/*
 * Holds two phone number strings, myServicePhone and customerServicePhone, each null until its
 * setter runs; no format check is made on either.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class ServicePhone {
	private String myServicePhone;
	private String customerServicePhone;

	public String getMyServicePhone() {
	
		return myServicePhone;
	}

	public void setMyServicePhone(String myServicePhone) {
	
		this.myServicePhone = myServicePhone;
	}

	public String getCustomerServicePhone() {
	
		return customerServicePhone;
	}

	public void setCustomerServicePhone(String customerServicePhone) {
	
		this.customerServicePhone = customerServicePhone;
	}

}
