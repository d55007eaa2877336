package com.alipay.mobile.beehive.photo.ui;

import android.text.TextUtils;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.ArrayList;
import java.util.List;

final class PhotoMenuRefresher implements Runnable { final PhotoBrowseView view;
    private List menuItems;
    private AUListDialog dialog;
    public String customTitle;
    public String extra;
    String extra2;
    
    public PhotoMenuRefresher(PhotoBrowseView browseView, AUListDialog auListDialog, List beforeList) {
        view = browseView;// the outer class initialized
        dialog = auListDialog;
        menuItems = beforeList;// the initialize
    }

    /**
     * Rebuilds menuItems in place together with the dialog titles in the same order, so a clicked
     * index maps to the same PhotoMenu in both.
     */
    public final void run() {
        menuItems.clear();// remove all the menu items
        PopMenuItem tempItem;
        ArrayList items = new ArrayList();
        PhotoMenu photoMenu;
        
        for (int i = 0; i < view.photoMenuList.size(); ++i) // get all the photo menu                
        {
            photoMenu = view.photoMenuList.get(i);// get the photo menu
            if (photoMenu.enabled && photoMenu.isPhotoSupport()) // the menu's state is enabled                        
            {
                // Only the enabled QR entry receives extra, extra2 and customTitle; set these
                // fields before the task runs.
                if ("scan_qr".equals(photoMenu.tag) && photoMenu.enableImpl) {
                    // the QR code analysis                    
                    photoMenu.extra = extra;
                    photoMenu.extra2 = extra2;
                    // This overwrites the shared PhotoMenu title, so the custom title remains
                    // after the dialog closes.
                    photoMenu.title = (TextUtils.isEmpty(customTitle) ? photoMenu.title : customTitle);
                    // the custom title replaces the menu's title when given
                }

                items.add(new PopMenuItem(photoMenu.title));
                menuItems.add(photoMenu);// add the photo menu                
            } 
        }

        // If the dialog is no longer showing, only menuItems is rebuilt.
        if (dialog != null && dialog.isShowing())                        
        {
            dialog.updateData(items);// refresh the dialog's items
        } 
    }
}
