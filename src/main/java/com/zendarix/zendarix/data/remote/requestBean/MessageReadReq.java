package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Marks a message read; messageId "0" marks all of them.
 */
public class MessageReadReq {

    /**
     * The all-messages value is the string "0", not null, empty or a number.
     */
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
