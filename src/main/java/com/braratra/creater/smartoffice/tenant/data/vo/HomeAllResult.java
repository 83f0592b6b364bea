/*
 * Bundles three separate lists of HomeVoice, HomeSpace and HomeResource entries, each set and read
 * on its own.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class HomeAllResult {
	/**
	 * Each list is null until its setter runs. The getters return the stored list itself, so a
	 * caller that modifies it changes this object's contents.
	 */
	private ArrayList<HomeVoice> homeVoiceList;
	private ArrayList<HomeSpace> homeSpaceList;
	private ArrayList<HomeResource> homeResourceList;
	
	
	public ArrayList<HomeVoice> getHomeVoiceList() {
		return homeVoiceList;
	}
	public void setHomeVoiceList(ArrayList<HomeVoice> homeVoiceList) {
		this.homeVoiceList = homeVoiceList;
	}
	public ArrayList<HomeSpace> getHomeSpaceList() {
		return homeSpaceList;
	}
	public void setHomeSpaceList(ArrayList<HomeSpace> homeSpaceList) {
		this.homeSpaceList = homeSpaceList;
	}
	public ArrayList<HomeResource> getHomeResourceList() {
		return homeResourceList;
	}
	public void setHomeResourceList(ArrayList<HomeResource> homeResourceList) {
		this.homeResourceList = homeResourceList;
	}
	
	
	
}
