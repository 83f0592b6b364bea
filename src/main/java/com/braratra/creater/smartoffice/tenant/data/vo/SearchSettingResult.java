/*
 * One result group of HomeSettingsItem entries keyed by a hotitem string; unlike the other result
 * groups it has no hasMore flag to signal further entries.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class SearchSettingResult {

	private ArrayList<HomeSettingsItem> itemList;
	private String hotitem;

	public ArrayList<HomeSettingsItem> getItemList() {
	
		return itemList;
	}

	public void setItemList(ArrayList<HomeSettingsItem> itemList) {
	
		this.itemList = itemList;
	}

	public String getHotitem() {
	
		return hotitem;
	}

	public void setHotitem(String hotitem) {
	
		this.hotitem = hotitem;
	}

}
