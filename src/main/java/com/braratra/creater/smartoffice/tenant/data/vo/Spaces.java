/*
 * Describes one space entry on top of LLDataBase: ids and names for the space and its group,
 * address, avatar and url strings, a latitude and longitude pair, a spaceType, and a campus
 * address with three campus time strings. The SPACE_TYPE_ constants are the spaceType values named
 * here, but setSpaceType accepts any string. Every field is set only through its own setter.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class Spaces extends LLDataBase {

	/**
	 * Candidate spaceType values; test as SPACE_TYPE_USER.equals(spaceType) because the field is
	 * null until set.
	 */
	public static final String SPACE_TYPE_USER = "user_spaces";
	public static final String SPACE_TYPE_OTHER = "other_spaces";

	private String spaceId;
	private String address;
	private String avatar;
	private String url;
	private String spaceType;
	/**
	 * Primitive doubles default to 0.0, so a space never given coordinates reads as lat 0, lon 0
	 * rather than as missing.
	 */
	private double lat;
	private double lon;
	private String spaceTypeName;
	private String spaceGroupId;
	private String spaceGroupName;
	private String campusAddress;
	/**
	 * The three campus times are kept as raw strings; nothing here parses them or checks that
	 * start, middle and end are in order.
	 */
	private String campusStartTime;
	private String campusMiddleTime;
	private String campusEndTime;

	public double getLat() {

		return lat;
	}

	public void setLat(double lat) {

		this.lat = lat;
	}

	public double getLon() {

		return lon;
	}

	public void setLon(double lon) {

		this.lon = lon;
	}

	public String getSpaceId() {

		return spaceId;
	}

	public void setSpaceId(String spaceId) {

		this.spaceId = spaceId;
	}

	public String getAddress() {

		return address;
	}

	public void setAddress(String address) {

		this.address = address;
	}

	public String getAvatar() {

		return avatar;
	}

	public String getUrl() {

		return url;
	}

	public void setUrl(String url) {

		this.url = url;
	}

	/**
	 * Pairs with getAvatar above; it sits after the url accessors but writes only the avatar
	 * field.
	 */
	public void setAvatar(String avatar) {

		this.avatar = avatar;
	}

	public String getSpaceType() {

		return spaceType;
	}

	public void setSpaceType(String spaceType) {

		this.spaceType = spaceType;
	}

	public String getSpaceTypeName() {

		return spaceTypeName;
	}

	public void setSpaceTypeName(String spaceTypeName) {

		this.spaceTypeName = spaceTypeName;
	}

	public String getSpaceGroupId() {

		return spaceGroupId;
	}

	public void setSpaceGroupId(String spaceGroupId) {

		this.spaceGroupId = spaceGroupId;
	}

	public String getSpaceGroupName() {

		return spaceGroupName;
	}

	public void setSpaceGroupName(String spaceGroupName) {

		this.spaceGroupName = spaceGroupName;
	}

	public String getCampusAddress() {

		return campusAddress;
	}

	public void setCampusAddress(String campusAddress) {

		this.campusAddress = campusAddress;
	}

	public String getCampusStartTime() {

		return campusStartTime;
	}

	public void setCampusStartTime(String campusStartTime) {

		this.campusStartTime = campusStartTime;
	}

	public String getCampusMiddleTime() {

		return campusMiddleTime;
	}

	public void setCampusMiddleTime(String campusMiddleTime) {

		this.campusMiddleTime = campusMiddleTime;
	}

	public String getCampusEndTime() {

		return campusEndTime;
	}

	public void setCampusEndTime(String campusEndTime) {

		this.campusEndTime = campusEndTime;
	}
}
