/*
 * Announcement bean that can be passed between Android components. It implements Parcelable,
 * writing its four strings in a fixed order and reading them back in that same order through
 * CREATOR. The no-argument constructor serves code that fills the object through setters.
 */
package com.zendarix.zendarix.data.remote.responseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One announcement; redirectUrl is the page with its full text.
 */
public class AnnounceItemRep implements Parcelable {

    private String title;
    private String content;
    private String date;
    private String redirectUrl;

    public AnnounceItemRep() {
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

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; swapping two
        // lines would silently put values into the wrong fields.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.date);
        dest.writeString(this.redirectUrl);
    }

    protected AnnounceItemRep(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.date = in.readString();
        this.redirectUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a Parcel.
     */
    public static final Creator<AnnounceItemRep> CREATOR = new Creator<AnnounceItemRep>() {
        @Override
        public AnnounceItemRep createFromParcel(Parcel source) {
            return new AnnounceItemRep(source);
        }

        @Override
        public AnnounceItemRep[] newArray(int size) {
            return new AnnounceItemRep[size];
        }
    };
}
