package com.alipay.mobile.beehive.photo.ui;

import com.alipay.mobile.beehive.imageedit.modle.ImageInfo;
import com.alipay.mobile.beehive.imageedit.service.ImageEditListener;
import com.alipay.mobile.beehive.photo.data.PhotoItem;

/**
 * the listener for the image edit result 
 *  
 */
final class PhotoSelectImageEditListener implements ImageEditListener { final PhotoSelectActivity activity;

    PhotoSelectImageEditListener(PhotoSelectActivity photoSelectActivity) {
       activity = photoSelectActivity;
    }

    public final void onImageEdit(boolean successConverted, String beforePath, ImageInfo imageInfo) {
        if (successConverted)
        {
            return;
        } 

        // The edited image's size and rotation are copied onto a new PhotoItem.
        PhotoItem tempItem = new PhotoItem(imageInfo.path);// photo item for the edited image
        tempItem.setPhotoWidth(imageInfo.width);
        tempItem.setPhotoHeight(imageInfo.height);
        tempItem.setPhotoOrientation(imageInfo.rotation);
        // Replaces any earlier selection with just this item before onSelected. Without a context
        // or list nothing is selected and onSelected is not called.
        if (activity.photoContext != null && activity.photoContext.selectedList != null) 

        {
            activity.photoContext.selectedList.clear();
            activity.photoContext.selectedList.add(tempItem);// add the temp item in this
            activity.onSelected();
            // the edited image becomes the only selected photo
        } 
    }
}
