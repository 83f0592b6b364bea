/*
 * Response wrapper whose result holds one VipInfo, null until setResult is called.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * 会员返回
 *
 */
public class VipInfoResponse extends LLDataResponseBase {

    private VipInfo result;

    public VipInfo getResult() {
        return result;
    }

    public void setResult(VipInfo result) {
        this.result = result;
    }
}
