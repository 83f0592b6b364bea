/*
 * One result group: a hotitem string keys the group, itemList holds its AvailableActivity entries
 * and hasMore flags further entries.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SearchActivityResult {

	private String hotitem;
	private ArrayList<AvailableActivity> itemList;
	/**
	 * False by default, so a group built without setHasMore reports no further entries.
	 */
	private boolean hasMore;

	public String getHotitem() {
	
		return hotitem;
	}

	public void setHotitem(String hotitem) {
	
		this.hotitem = hotitem;
	}

	public ArrayList<AvailableActivity> getItemList() {
	
		return itemList;
	}

	public void setItemList(ArrayList<AvailableActivity> itemList) {
	
		this.itemList = itemList;
	}

	public boolean isHasMore() {
	
		return hasMore;
	}

	public void setHasMore(boolean hasMore) {
	
		this.hasMore = hasMore;
	}
}
