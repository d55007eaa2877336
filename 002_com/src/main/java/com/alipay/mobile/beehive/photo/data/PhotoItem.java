package com.alipay.mobile.beehive.photo.data;

import com.alipay.mobile.beehive.service.PhotoInfo;

/**
 * A photo as the selector and browser hold it: the photo info plus its orientation, whether it
 * is selected, and the group it belongs to.
 */
public class PhotoItem extends PhotoInfo {
    private int photoOrientation;
    private boolean selected;
    private int photoGroupIndex;

    public PhotoItem(String photoPath) {
        super(photoPath);
    }

    public int getPhotoOrientation() {
        return photoOrientation;
    }

    public void setPhotoOrientation(int photoOrientation) {
        this.photoOrientation = photoOrientation;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPhotoGroupIndex() {
        return photoGroupIndex;
    }

    public void setPhotoGroupIndex(int photoGroupIndex) {
        this.photoGroupIndex = photoGroupIndex;
    }
}
