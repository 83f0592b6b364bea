/*
 * A coupon category that carries only its display name, typeName.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CouponsType extends LLDataBase {

    private String typeName;

    public String getTypeName() {
        return typeName;
    }
}
