/*
 * Receives the result of an image edit. Unless the edit was cancelled, it turns the edited image
 * into one selected photo item, puts it in place of the browse view's current selection, and then
 * tells the view.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.imageedit.modle.ImageInfo;
import com.alipay.mobile.beehive.imageedit.service.ImageEditListener;
import com.alipay.mobile.beehive.photo.data.PhotoItem;

class EditedImageListener implements ImageEditListener
{
    EditedImageListener(final PhotoBrowseView browseView)
    {
        this.browseView = browseView;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void onImageEdit(boolean isCancel, String reason, ImageInfo result)
    {
        // A cancelled edit changes nothing, and the reason argument is never read.
        if(!isCancel)
        {
            PhotoItem photoItem = new PhotoItem(result.path);
            photoItem.setPhotoWidth(result.width);
            photoItem.setPhotoHeight(result.height);
            photoItem.setPhotoOrientation(result.rotation);
            photoItem.setSelected(true);
            // Clearing before adding leaves the edited photo as the only selection; if the context
            // or its list is null, the new item is dropped and onSelected is not called.
            if(browseView.photoContext != null && browseView.photoContext.selectedList != null)
            {
                browseView.photoContext.selectedList.clear();
                browseView.photoContext.selectedList.add(photoItem);
                browseView.onSelected();
            }
        }
    }

    final PhotoBrowseView browseView;
}
