/*
 * Rebuilds the photo menu from the browse view's photoMenuList, keeping only enabled items that
 * support photos. It refills the given menu list to match the dialog rows and updates the dialog
 * if it is showing. A QR code set before run is attached as the extra of a scan_qr menu that has
 * enableImpl set.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.ArrayList;
import java.util.List;

class PhotoBrowseView$ScanTask
    implements Runnable
{
    public PhotoBrowseView$ScanTask(final PhotoBrowseView browseView, AUListDialog auListDialog, List list)
    {
        this.browseView = browseView;
        alertDialog = auListDialog;
        menus = list;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void run()
    {
        // The list is cleared and refilled in step with the rows, so row i maps to menus.get(i).
        menus.clear();
        ArrayList menuItems = new ArrayList();
        for(int i = 0; i < browseView.photoMenuList.size(); i++)
        {
            PhotoMenu photoMenu = browseView.photoMenuList.get(i);
            if(!photoMenu.enabled || !photoMenu.isPhotoSupport())
                continue;
            menuItems.add(new PopMenuItem(photoMenu.title));
            menus.add(photoMenu);
            if("scan_qr".equals(photoMenu.tag) && photoMenu.enableImpl)
                photoMenu.extra = qrCode;
        }

        if(alertDialog != null && alertDialog.isShowing())
            alertDialog.updateData(menuItems);
    }

    public void setQrCode(String qrCode)
    {
        this.qrCode = qrCode;
    }

    private AUListDialog alertDialog;
    private List<PhotoMenu> menus;
    public String qrCode;
    final PhotoBrowseView browseView;
}
