/*
 * Routes taps on the photo picker's bottom menu to the activity's preview listener, reading the
 * menu item from the tapped view's tag. A "delete" item skips the listener and opens a
 * confirmation dialog. Any other item goes to the listener first. The built-in save and selection
 * toggle run only when the listener declines the item and the item allows a default
 * implementation.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import com.alipay.mobile.beehive.service.PhotoBrowseListener;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on the bottom menu items.
 */
final class BottomMenuClickListener implements OnClickListener {
    final PhotoSelectActivity activity;

    BottomMenuClickListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        final PhotoBrowseListener listener = activity.photoContext.previewListener;
        // Taps are ignored unless a listener is set and the view's tag is a PhotoMenu.
        if (listener != null && obj instanceof PhotoMenu) {
            // The selection is copied into a separate list, so the listener and the dialog receive
            // their own list instead of the context's list.
            List<PhotoItem> selectedList = new ArrayList<PhotoItem>();
            for (PhotoItem photoItem : activity.photoContext.selectedList) {
                selectedList.add(photoItem);
            }

            PhotoMenu photoMenu = (PhotoMenu) obj;

            if ("delete".equals(photoMenu.tag)) {
                // The dialog gets a fresh "delete" menu with no first argument, not the tapped
                // item.
                PhotoMenu menu = new PhotoMenu(null, "delete");
                activity.showDeleteDialog(menu, selectedList);
                return;
            }

            // notify listener, only emit and no additional handling(photo add/delete...) needed
            final boolean listenerProcessed = listener.onBottomMenuClick(
                    activity, selectedList, photoMenu);
            if (listenerProcessed) {
                PhotoLogger.debug("PhotoSelectActivity", "bottom listener processed");
            } else {
                // For the default handling, "save" first saves the selection, and then any enabled
                // item calls toggleSelectPhoto.
                boolean performAdditional = photoMenu.enableImpl;
                if (!performAdditional) {
                    PhotoLogger.debug("PhotoSelectActivity", "default impl not enabled for " + photoMenu.tag);
                } else {

                    if ("save".equals(photoMenu.tag)) {
                        activity.performSaveSelected();
                    }
                    activity.toggleSelectPhoto();

                }

            }

        }
    }


}
