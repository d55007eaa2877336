package com.alipay.mobile.beehive.photo.data;

import com.alipay.mobile.beehive.photo.view.PhotoPreview;

/**
 * The load of one page's image in the photo browser; the browser keeps these by path.
 */
public class LoadInfo {
    /**
     * The page the image goes to, or null once the page has been taken down.
     */
    private PhotoPreview photoPreview;

    public PhotoPreview getPhotoPreview() {
        return photoPreview;
    }

    public void setPhotoPreview(PhotoPreview photoPreview) {
        this.photoPreview = photoPreview;
    }
}
