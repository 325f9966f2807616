/*
 * Serializable holder for one user message: type, content and creation time, all kept as strings
 * with plain getters and setters.
 */
package com.eldatia.marrylove.entity;

import java.io.Serializable;

/**
 * A message of userMessageList.
 */
public class MessageBean implements Serializable {
    private String messageType;
    private String messageContent;
    /**
     * createTime is the server's string and is not parsed here, so sorting or formatting by time
     * is left to the caller.
     */
    private String createTime;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
