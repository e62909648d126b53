/*
 * Row bean for one received push message, stored by DbHelper one column per field.
 * MessageAdapterItem formats time through TimeUtil.formatData for display.
 */
package com.ixlalor.entity;

/**
 * 收到的推送消息, DbHelper 按字段建表存储(只用 String/long 字段, 不加静态字段)
 */
public class DBMessageEntity {
	private long messageId;
	/** 收到时间, 毫秒 */
	private long time;
	private String type;
	private String content;

	public DBMessageEntity() {
	}

	public long getMessageId() {
		return messageId;
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
