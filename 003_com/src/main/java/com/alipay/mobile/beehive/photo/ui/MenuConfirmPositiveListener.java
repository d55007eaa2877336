/*
 * Holds one photo menu for a confirmation dialog, so that pressing the positive button runs that
 * menu's action on the browse view.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.service.PhotoMenu;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

class MenuConfirmPositiveListener
    implements APNoticePopDialog.OnClickPositiveListener
{
    MenuConfirmPositiveListener(final PhotoBrowseView browseView, final PhotoMenu photoMenu)
    {
        this.browseView = browseView;
        this.photoMenu = photoMenu;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void onClick()
    {
        // This is the same call that a plain menu pick makes in
        // PhotoBrowseView$MenuItemOnClickListener.
        browseView.processMenu(photoMenu);
    }

    final PhotoMenu photoMenu;
    final PhotoBrowseView browseView;
}
