package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The order made for a payment. orderStatus "PAYED" means nothing is left to pay, "NEW" waits for
 * payment, "TOAST" comes with msg to show; otherwise message says why.
 */
public class CreaterOrderResult extends LLDataBase {

    private String chargeOrderId;
    private String orderStatus;
    private String timeout;
    private String msg;
    private String message;

    public String getChargeOrderId() {
        return chargeOrderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }
}
