/*
 * One resource tag, a tag id and a tag name, on top of LLDataBase; both strings are null until
 * their setters run.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class ResourceTags extends LLDataBase {
	private String resourceTagId;
	private String tagName;
	
	public String getResourceTagId() {
		return resourceTagId;
	}

	public void setResourceTagId(String resourceTagId) {
		this.resourceTagId = resourceTagId;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	
}
