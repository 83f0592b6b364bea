/*
 * Plain holder for one industry entry: its name, its resourceIndustryId and an int position.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class ResourceIndustry {

	private String industryName;
	private String resourceIndustryId;
	/**
	 * An int, so it reads 0 when never set and an unset entry cannot be told apart from one set to
	 * 0.
	 */
	private int position;
	
	public String getResourceIndustryId() {
		return resourceIndustryId;
	}

	public void setResourceIndustryId(String resourceIndustryId) {
		this.resourceIndustryId = resourceIndustryId;
	}

	public String getIndustryName() {
		return industryName;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}

	public int getPosition() {
	
		return position;
	}

	public void setPosition(int position) {
	
		this.position = position;
	}
}
