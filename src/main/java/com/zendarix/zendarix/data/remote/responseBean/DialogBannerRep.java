package com.zendarix.zendarix.data.remote.responseBean;

/**
 * Floating banner of the home page; shown only with an imageThumb.
 */
public class DialogBannerRep extends HomeBannerRep {

    /**
     * Only the thumbnail is added; the banner and share fields come from HomeBannerRep.
     */
    private String imageThumb;

    public String getImageThumb() {
        return imageThumb;
    }

    public void setImageThumb(String imageThumb) {
        this.imageThumb = imageThumb;
    }
}
