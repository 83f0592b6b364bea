/*
 * Holds one private message conversation: the current user's id, avatar and type, the other
 * party's id and avatar, and a list of Dialogues entries. Each field starts out null and is filled
 * only through its setter.
 */
package com.braratra.creater.smartoffice.tenant.data.vo;

import java.util.ArrayList;

public class PrivateMsg {
	
	private String curUserId;
	private String curUserAvatar;
	private String replyUserId;
	private String replyAvatar;
	private String curUserType;
	/**
	 * The setter stores the caller's list itself and the getter returns that same list, so changes
	 * made through either reference show through the other.
	 */
	private ArrayList<Dialogues> dialogues;
	
	public String getCurUserId() {
	
		return curUserId;
	}
	public void setCurUserId(String curUserId) {
	
		this.curUserId = curUserId;
	}
	public String getCurUserAvatar() {
	
		return curUserAvatar;
	}
	public void setCurUserAvatar(String curUserAvatar) {
	
		this.curUserAvatar = curUserAvatar;
	}
	public String getReplyUserId() {
	
		return replyUserId;
	}
	public void setReplyUserId(String replyUserId) {
	
		this.replyUserId = replyUserId;
	}
	public String getReplyAvatar() {
	
		return replyAvatar;
	}
	public void setReplyAvatar(String replyAvatar) {
	
		this.replyAvatar = replyAvatar;
	}
	public ArrayList<Dialogues> getDialogues() {
	
		return dialogues;
	}
	public void setDialogues(ArrayList<Dialogues> dialogues) {
	
		this.dialogues = dialogues;
	}
	public String getCurUserType() {
	
		return curUserType;
	}
	public void setCurUserType(String curUserType) {
	
		this.curUserType = curUserType;
	}
	
}
