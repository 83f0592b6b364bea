package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * One page of events that can no longer be joined.
 */
public class UnavailableActivitiesResult extends JoinEventsResult {
}
