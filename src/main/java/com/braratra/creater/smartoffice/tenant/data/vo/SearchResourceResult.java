/*
 * One result group: a hotitem string keys it, itemList holds its HomeResource entries and hasMore
 * flags further entries.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SearchResourceResult {

	private String hotitem;
	/**
	 * False by default when setHasMore is never called.
	 */
	private boolean hasMore;
	private ArrayList<HomeResource> itemList;

	public String getHotitem() {
	
		return hotitem;
	}

	public void setHotitem(String hotitem) {
	
		this.hotitem = hotitem;
	}

	public ArrayList<HomeResource> getItemList() {
	
		return itemList;
	}

	public void setItemList(ArrayList<HomeResource> itemList) {
	
		this.itemList = itemList;
	}

	public boolean isHasMore() {
	
		return hasMore;
	}

	public void setHasMore(boolean hasMore) {
	
		this.hasMore = hasMore;
	}
}
