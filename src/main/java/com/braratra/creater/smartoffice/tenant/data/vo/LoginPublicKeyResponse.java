/*
 * Wraps one LoginPublicKey result, which getResult returns as null until setResult runs.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class LoginPublicKeyResponse extends LLDataResponseBase {
    private LoginPublicKey result;

    public LoginPublicKey getResult() {
        return result;
    }

    public void setResult(LoginPublicKey result) {
        this.result = result;
    }
}
