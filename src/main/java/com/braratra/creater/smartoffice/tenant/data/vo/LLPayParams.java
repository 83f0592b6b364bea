package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * What the server returns to pay an order: the WeChat request (appid ... sign) or the Alipay order
 * string (orderInfo). timeout "CANCELLED" means the order has expired.
 */
public class LLPayParams extends LLDataBase {

    private String orderNo;
    private String timeout;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageName;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String orderInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
