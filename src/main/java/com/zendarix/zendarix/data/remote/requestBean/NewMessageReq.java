package com.zendarix.zendarix.data.remote.requestBean;

/**
 * Asks whether there are messages newer than messageId.
 */
public class NewMessageReq {

    /**
     * Same text form as MessageRep.messageId, so an id read from a message can be passed
     * unchanged.
     */
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
