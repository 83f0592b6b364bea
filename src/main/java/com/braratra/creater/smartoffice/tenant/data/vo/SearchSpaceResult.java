/*
 * One result group: itemList holds its HomeSpaceItem entries, a hotitem string keys it, and
 * hasMore flags further entries.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SearchSpaceResult {

	private ArrayList<HomeSpaceItem> itemList;
	/**
	 * False by default when setHasMore is never called.
	 */
	private boolean hasMore;
	private String hotitem;

	public ArrayList<HomeSpaceItem> getItemList() {
	
		return itemList;
	}

	public void setItemList(ArrayList<HomeSpaceItem> itemList) {
	
		this.itemList = itemList;
	}

	public boolean isHasMore() {
	
		return hasMore;
	}

	public void setHasMore(boolean hasMore) {
	
		this.hasMore = hasMore;
	}

	public String getHotitem() {
	
		return hotitem;
	}

	public void setHotitem(String hotitem) {
	
		this.hotitem = hotitem;
	}
}
