package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * The order made for an unpaid work-seat use; orderStatus "PAYED" means nothing is left to pay.
 */
public class CreateCafeOrder extends LLDataBase {

    private String orderId;
    private String orderStatus;
    private String timeout;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTimeout() {
        return timeout;
    }
}
