/*
 * A card entry with id, name, type name and a long distTime, read through getters only; an unset
 * distTime reads as 0.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class MerchantCard extends LLDataBase {

    private String cardId;
    private String name;
    private String typeName;
    private long distTime;

    public String getCardId() {
        return cardId;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }

    public long getDistTime() {
        return distTime;
    }
}
