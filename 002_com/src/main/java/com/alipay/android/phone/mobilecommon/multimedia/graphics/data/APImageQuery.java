package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

/**
 * A question about an image in the local cache, by its path or id; the subclasses say which form
 * of it is asked for.
 */
public class APImageQuery {

    public String path;
    public int width;
    public int height;
    public String businessId;

    private int quality = -1;

    public APImageQuery(String path) {
        this.path = path;
    }

    /**
     * The quality of the cached copy asked for; -1 for any.
     */
    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
}
