/*
 * One banner entry held as four strings. bannerType is meant to match one of the TYPE_ constants,
 * whose trailing comments label each kind, but no setter checks the value, so any string or null
 * can be stored.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class ResourceBanners {
	
	public static final String TYPE_CAMPUS_PROD = "CAMPUS_PROD";			//园区商品
	public static final String TYPE_FIX_COMMUNITY = "FIX_COMMUNITY";		//候选管家
	public static final String TYPE_RESOURCE = "RESOURCE";					//资源
	public static final String TYPE_COMMUNITY = "COMMUNITY";				//默认管家
	public static final String TYPE_URL = "URL";							//URL
	public static final String TYPE_EVENT = "EVENT";						//活动
	
	/**
	 * Null until set; test it as TYPE_URL.equals(bannerType) so an unset banner does not throw a
	 * NullPointerException.
	 */
	private String bannerType;
	private String bannerData;
	private String extraData;
	private String thumb;
	
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getBannerType() {
		return bannerType;
	}
	public void setBannerType(String bannerType) {
		this.bannerType = bannerType;
	}
	public String getBannerData() {
		return bannerData;
	}
	public void setBannerData(String bannerData) {
		this.bannerData = bannerData;
	}
	public String getExtraData() {
		return extraData;
	}
	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}
	
}
