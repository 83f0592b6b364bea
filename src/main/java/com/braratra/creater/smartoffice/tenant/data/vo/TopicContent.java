/*
 * Holds one topic: its text, counters, location, author, images, vote options, praising users and
 * comments, plus string flags for its type, praise state and vote state. The flags are plain
 * Strings that are meant to be checked against the public constants declared here, but the class
 * itself never reads or validates them. Each setter stores the given value or list reference as it
 * is. Counts and lists are kept separately, so nothing here ties praiseNum to praiseUsers or
 * commentNum to topicComments.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class TopicContent extends LLDataBase {

    /**
     * Values for topicType; compare them with equals, as in
     * TYPE_TOPIC_VOTE.equals(getTopicType()), because == on Strings checks identity, not content.
     */
    public static final String TYPE_TOPIC_NOTIC = "NOTICE";
    public static final String TYPE_TOPIC_VOTE = "VOTE";
    public static final String TYPE_TOPIC_TOPIC = "TOPIC";
    private String topicId;
    private String topicContent;
    /**
     * Primitive long, so it defaults to 0 when never set; this class does not fix its unit.
     */
    private long createTime;
    /**
     * A stored count, not derived from praiseUsers; changing one leaves the other as it was, and
     * the same holds for commentNum and topicComments.
     */
    private int praiseNum;
    private int commentNum;
    /**
     * Coordinates default to 0.0 when unset, and that default cannot be told apart from a real
     * zero value.
     */
    private double spaceLon;
    private double spaceLat;
    /**
     * Holds TOPIC_VOTE_NOT_ENDED ("0") or TOPIC_VOTE_ENDED ("1"); a null value matches neither
     * when the comparison is written constant-first.
     */
    private String topicVoteIsEnd;// 0 为投票没有结束，1为投票已经结束

    /**
     * Compared against TOPIC_HAS_PRAISED or TOPIC_NOT_PRAISE.
     */
    private String isPraise;
    private String isVote;// TOPIC_VOTE_VOTED TOPIC_VOTE_NOT_VOTED
    private String topicType;// TYPE_TOPIC_NOTIC TYPE_TOPIC_VOTE TYPE_TOPIC_TOPIC
    private String fromCommunityName;

    /**
     * The praise and vote constants reuse the same "0" and "1" values, so the field a value came
     * from decides what it means; for example, "1" means praised in isPraise, but ended in
     * topicVoteIsEnd.
     */
    public static final String TOPIC_HAS_PRAISED = "1";//1为该用户已经点赞
    public static final String TOPIC_VOTE_NOT_ENDED = "0";
    public static final String TOPIC_NOT_PRAISE = "0";
    public static final String TOPIC_VOTE_ENDED = "1";
    public static final String TOPIC_VOTE_VOTED = "1";
    public static final String TOPIC_VOTE_NOT_VOTED = "0";
    private String spaceGroupName;
    /**
     * Two separate image lists; no code here keeps their sizes or order in step.
     */
    private ArrayList<String> topicImages;
    private ArrayList<String> topicShrinkImages;
    private TopicUserEntity topicUserEntity;
    /**
     * These lists are stored by reference, so changes made through a getter's returned list also
     * change this object's state.
     */
    private ArrayList<TopicVote> topicVotes;
    private ArrayList<PraiseUser> praiseUsers;
    private ArrayList<TopicComment> topicComments;

    public double getSpaceLon() {
        return spaceLon;
    }

    public void setSpaceLon(double spaceLon) {
        this.spaceLon = spaceLon;
    }

    public double getSpaceLat() {
        return spaceLat;
    }

    public void setSpaceLat(double spaceLat) {
        this.spaceLat = spaceLat;
    }

    public ArrayList<PraiseUser> getPraiseUsers() {
        return praiseUsers;
    }

    public void setPraiseUsers(ArrayList<PraiseUser> praiseUsers) {
        this.praiseUsers = praiseUsers;
    }

    public ArrayList<TopicComment> getTopicComments() {
        return topicComments;
    }

    public void setTopicComments(ArrayList<TopicComment> topicComments) {
        this.topicComments = topicComments;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getSpaceGroupName() {
        return spaceGroupName;
    }

    public void setSpaceGroupName(String spaceGroupName) {
        this.spaceGroupName = spaceGroupName;
    }

    public ArrayList<String> getTopicImages() {
        return topicImages;
    }

    public void setTopicImages(ArrayList<String> topicImages) {
        this.topicImages = topicImages;
    }

    public ArrayList<String> getTopicShrinkImages() {
        return topicShrinkImages;
    }

    public void setTopicShrinkImages(ArrayList<String> topicShrinkImages) {
        this.topicShrinkImages = topicShrinkImages;
    }

    public TopicUserEntity getTopicUserEntity() {
        return topicUserEntity;
    }

    public void setTopicUserEntity(TopicUserEntity topicUserEntity) {
        this.topicUserEntity = topicUserEntity;
    }

    public String getTopicVoteIsEnd() {
        return topicVoteIsEnd;
    }

    public void setTopicVoteIsEnd(String topicVoteIsEnd) {
        this.topicVoteIsEnd = topicVoteIsEnd;
    }

    public ArrayList<TopicVote> getTopicVotes() {
        return topicVotes;
    }

    public void setTopicVotes(ArrayList<TopicVote> topicVotes) {
        this.topicVotes = topicVotes;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getIsVote() {
        return isVote;
    }

    public void setIsVote(String isVote) {
        this.isVote = isVote;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getFromCommunityName() {
        return fromCommunityName;
    }

    public void setFromCommunityName(String fromCommunityName) {
        this.fromCommunityName = fromCommunityName;
    }


}
