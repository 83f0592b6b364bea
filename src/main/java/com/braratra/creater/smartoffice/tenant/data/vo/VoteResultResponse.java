/*
 * Response wrapper whose result is a list of TopicVote entries, the same element type that
 * TopicContent keeps in topicVotes.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class VoteResultResponse extends LLDataResponseBase {

    private ArrayList<TopicVote> result;

    public ArrayList<TopicVote> getResult() {
        return result;
    }

    public void setResult(ArrayList<TopicVote> result) {
        this.result = result;
    }
}
