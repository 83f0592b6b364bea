/*
 * Gson TypeToken subclass that captures the generic type ArrayList<String>, so Gson can rebuild a
 * list of strings.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
     final ActivityReleaseVote vote;

	StringListTypeToken(ActivityReleaseVote activityReleaseVote){
		vote = activityReleaseVote;
	}
}
