/*
 * One recommended category: hotitem names it, itemList holds its entries untyped, and hasMore
 * flags further entries; the HOT_ constants list values hotitem may take, unchecked here.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class RecommendHot {
	
	private String hotitem;
	/**
	 * Entries are plain Objects, so readers must cast each one to the type its category needs.
	 */
	private ArrayList<Object> itemList;
	private boolean hasMore;
	
	public static final String HOT_SPACE = "SPACE";
	public static final String HOT_RESOURCE = "RESOURCE";
	public static final String HOT_SERVICE = "SERVICE";
	public static final String HOT_ACTIVITY = "ACTIVITY";
	public static final String HOT_WISDOM = "WISDOM";
	
	public String getHotitem() {
		return hotitem;
	}
	public void setHotitem(String hotitem) {
		this.hotitem = hotitem;
	}
	public ArrayList<Object> getItemList() {
		return itemList;
	}
	public void setItemList(ArrayList<Object> itemList) {
		this.itemList = itemList;
	}
	public boolean isHasMore() {
		return hasMore;
	}
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}
	
}
