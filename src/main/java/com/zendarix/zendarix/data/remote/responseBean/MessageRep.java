/*
 * Message bean passed between Android components through Parcelable. Four strings and a read flag
 * are written in a fixed order and read back in that same order through CREATOR. The boolean goes
 * into the parcel as one byte, written with writeByte.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message of the user; content may hold HTML.
 */
public class MessageRep implements Parcelable {

    private String messageId;
    private String title;
    private String content;
    private String date;
    /**
     * false by default, so a message counts as unread until set otherwise.
     */
    private boolean readFlag;

    public MessageRep() {
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isReadFlag() {
        return readFlag;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messageId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.date);
        // Example: readFlag true writes byte 1 and false writes 0; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.readFlag ? (byte) 1 : (byte) 0);
    }

    protected MessageRep(Parcel in) {
        // Reads must follow the write order exactly; the readFlag byte comes last, after the four
        // strings.
        this.messageId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.date = in.readString();
        this.readFlag = in.readByte() != 0;
    }

    public static final Creator<MessageRep> CREATOR = new Creator<MessageRep>() {
        @Override
        public MessageRep createFromParcel(Parcel source) {
            return new MessageRep(source);
        }

        @Override
        public MessageRep[] newArray(int size) {
            return new MessageRep[size];
        }
    };
}
