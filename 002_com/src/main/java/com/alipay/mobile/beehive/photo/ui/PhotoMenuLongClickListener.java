/*
 * Handles a long press on a page in the photo browser. It first tells the pager listener which
 * group and in-group position was pressed. Then, from the browse view's menu list, it keeps the
 * enabled menus that support video and shows them in a dialog. The dialog is shown only while the
 * activity exists and is not finishing.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.view.View;

import com.alipay.mobile.beehive.photo.data.PhotoGroup;
import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.ArrayList;
import java.util.List;

final class PhotoMenuLongClickListener implements View.OnLongClickListener {
    final PhotoBrowseView browseView;

    PhotoMenuLongClickListener(PhotoBrowseView browseView) {
        this.browseView = browseView;
    }

    public final boolean onLongClick(View v) {
        if (this.browseView.photoPagerListener != null) {
            PhotoItem itemData = this.browseView.photoList.get(this.browseView.pageIndex);
            if (this.browseView.photoGroups != null && itemData.getPhotoGroupIndex() < this.browseView.photoGroups.size()) {
                PhotoGroup group = this.browseView.photoGroups.get(itemData.getPhotoGroupIndex());
                // The in-group position is the page index minus the group's offset; for example
                // page 7 in a group starting at offset 5 is reported as position 2.
                this.browseView.photoPagerListener.onPageLongClicked(group.getId(), this.browseView.pageIndex - group.getOffset());
            }
        }
        // With no menus the press is still consumed and no dialog appears.
        if (this.browseView.photoMenuList == null || this.browseView.photoMenuList.isEmpty()) {
            return true;
        }
        List<PhotoMenu> videoMenus = new ArrayList<>();
        PhotoMenu videoMenu = null;
        PhotoMenu gifMenu = null;
        for (int i = 0; i < this.browseView.photoMenuList.size(); i++) {
            PhotoMenu menu = this.browseView.photoMenuList.get(i);
            if (menu.enabled) {
                if (menu.isVideoSupport()) {
                    videoMenus.add(menu);
                }
            }
        }
        if (!videoMenus.isEmpty() && this.browseView.activity != null && !this.browseView.activity.isFinishing()) {
            this.browseView.showVideoMenuDialog(videoMenus);
        }
        // Every path returns true, so the long press never falls through to other handlers.
        return true;
    }
}
