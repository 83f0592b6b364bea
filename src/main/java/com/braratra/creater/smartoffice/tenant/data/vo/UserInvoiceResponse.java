/*
 * Response wrapper whose result holds one UserInvoice, null until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class UserInvoiceResponse extends LLDataResponseBase {
    private UserInvoice result;

    public UserInvoice getResult() {
        return result;
    }

    public void setResult(UserInvoice result) {
        this.result = result;
    }
}
