package com.braratra.creater.smartoffice.tenant.data.vo;

/**
 * An option of a vote topic and its votes.
 */
public class TopicVote extends LLDataBase {

    private long voteItemId;
    private String name;
    private int voteNum;

    public long getVoteItemId() {
        return voteItemId;
    }

    public String getName() {
        return name;
    }

    public int getVoteNum() {
        return voteNum;
    }
}
