package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The RSA public key and server time with which login and binding data are encrypted.
 */
public class LoginPublicKey extends LLDataBase {

    private String pubkey;
    private String time;

    public String getPubkey() {
        return pubkey;
    }

    public String getTime() {
        return time;
    }
}
