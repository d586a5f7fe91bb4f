/*
 * Plain bean holding what a web page asks to share: title, text, link, icon and an id, each with a
 * getter and setter and null until set.
 */
package com.zendarix.zendarix.data.remote.responseBean;

/**
 * Share request sent by a web page.
 */
public class Share {

    private String title;
    private String content;
    private String url;
    private String webIcon;
    /**
     * sharedID is kept as given and only carried along with the other fields; nothing here uses
     * it.
     */
    private String sharedID;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWebIcon() {
        return webIcon;
    }

    public void setWebIcon(String webIcon) {
        this.webIcon = webIcon;
    }

    public String getSharedID() {
        return sharedID;
    }

    public void setSharedID(String sharedID) {
        this.sharedID = sharedID;
    }
}
