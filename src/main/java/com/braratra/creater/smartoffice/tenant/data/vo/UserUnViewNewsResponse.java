/*
 * Response wrapper whose result is a list of UserUnViewNews entries, null until setResult stores
 * one.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class UserUnViewNewsResponse extends LLDataResponseBase {
    private ArrayList<UserUnViewNews> result;

    public ArrayList<UserUnViewNews> getResult() {
        return result;
    }

    public void setResult(ArrayList<UserUnViewNews> result) {
        this.result = result;
    }
}
