package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * An entry of a home module: tName is the code of the quick entry, status its state.
 */
public class HomeTagItem extends LLDataBase {

    private String tName;
    private String status;

    public String gettName() {
        return tName;
    }

    public String getStatus() {
        return status;
    }
}
