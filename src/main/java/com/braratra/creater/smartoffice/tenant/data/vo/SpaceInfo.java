package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * A space group the user has a place in (spaceGroupId, spaceGroupName, address). Travels in Intents
 * ("spaceObj").
 */
public class SpaceInfo extends Spaces {
}
