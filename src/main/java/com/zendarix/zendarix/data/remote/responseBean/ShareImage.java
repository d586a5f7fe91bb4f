package com.zendarix.zendarix.data.remote.responseBean;

/**
 * Image share request sent by a web page; shareImage is Base64.
 */
public class ShareImage {

    /**
     * Base64 text of the image, not raw bytes; either field stays null until its setter runs.
     */
    private String shareImage;
    private String sharedID;

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getSharedID() {
        return sharedID;
    }

    public void setSharedID(String sharedID) {
        this.sharedID = sharedID;
    }
}
