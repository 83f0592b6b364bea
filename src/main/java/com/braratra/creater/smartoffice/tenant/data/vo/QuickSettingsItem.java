package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A quick entry of the home page, built on the device: its code (quickType), title and icons
 * (drawable while status is "0", hDrawable otherwise, sDrawable in the settings screen). Travels in
 * Intents ("quickSettingsCommon").
 */
public class QuickSettingsItem extends LLDataBase {

    private String quickType;
    private String title;
    private String status;
    private int drawable;
    private int hDrawable;
    private int sDrawable;
    private int wDrawable;
    private boolean isCommon;

    public String getQuickType() {
        return quickType;
    }

    public void setQuickType(String quickType) {
        this.quickType = quickType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public int gethDrawable() {
        return hDrawable;
    }

    public void sethDrawable(int hDrawable) {
        this.hDrawable = hDrawable;
    }

    public int getsDrawable() {
        return sDrawable;
    }

    public void setsDrawable(int sDrawable) {
        this.sDrawable = sDrawable;
    }

    public void setwDrawable(int wDrawable) {
        this.wDrawable = wDrawable;
    }

    public boolean isCommon() {
        return isCommon;
    }

    public void setIsCommon(boolean isCommon) {
        this.isCommon = isCommon;
    }
}
