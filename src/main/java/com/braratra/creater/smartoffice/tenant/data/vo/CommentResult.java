/*
 * Pairs a TopicComment with an int count. count defaults to 0 and topicComment to null when unset.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

public class CommentResult extends LLDataBase {
	private int count;
	private TopicComment topicComment;

	public TopicComment getTopicComment() {
		return topicComment;
	}
	public void setTopicComment(TopicComment topicComment) {
		this.topicComment = topicComment;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
}
