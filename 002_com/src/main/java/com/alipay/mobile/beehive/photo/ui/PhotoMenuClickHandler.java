/*
 * Confirm-button listener for a notice dialog; when the user confirms, it hands the menu it was
 * created with to the browse view's processMenu for handling.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.mobile.beehive.service.PhotoMenu;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class PhotoMenuClickHandler implements APNoticePopDialog.OnClickPositiveListener {

    final PhotoMenu menu;

    final PhotoBrowseView browseView;

    PhotoMenuClickHandler(PhotoBrowseView browseView, PhotoMenu menu) {
        this.browseView = browseView;
        this.menu = menu;
    }

    @Override
    public void onClick() {
        browseView.processMenu(menu);
    }
}
