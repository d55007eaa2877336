/*
 * Receives the image editor's result. When editing was not cancelled, it builds a selected
 * PhotoItem from the returned path, size and rotation, and it makes that item the only entry in
 * the browse view's selection before calling onSelected.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.mobile.beehive.imageedit.modle.ImageInfo;
import com.alipay.mobile.beehive.imageedit.service.ImageEditListener;
import com.alipay.mobile.beehive.photo.data.PhotoItem;

final class ImageEditResultListener implements ImageEditListener {
    final PhotoBrowseView browseView;

    ImageEditResultListener(PhotoBrowseView browseView) {
        this.browseView = browseView;
    }

    public final void onImageEdit(boolean cancel, String filePath, ImageInfo info) {
        if (!cancel) {
            PhotoItem item = new PhotoItem(info.path);
            item.setPhotoWidth(info.width);
            item.setPhotoHeight(info.height);
            item.setPhotoOrientation(info.rotation);
            item.setSelected(true);
            // Without a photo context or selection list the edited item is built but dropped, and
            // onSelected is not called.
            if (this.browseView.photoContext != null && this.browseView.photoContext.selectedList != null) {
                // Clearing first means the edited image replaces any earlier selection rather than
                // adding to it.
                this.browseView.photoContext.selectedList.clear();
                this.browseView.photoContext.selectedList.add(item);
                this.browseView.onSelected();
            }
        }
    }
}
