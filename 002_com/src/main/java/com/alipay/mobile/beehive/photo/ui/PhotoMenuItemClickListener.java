package com.alipay.mobile.beehive.photo.ui;

import com.alipay.mobile.antui.dialog.AUListDialog.OnItemClickListener;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.List;

final class PhotoMenuItemClickListener implements OnItemClickListener { final PhotoBrowseView view;
    private List menuList;

    /**
     * beforeList is held by reference; if the caller refills it, each dialog index maps to the new
     * contents.
     */
    public PhotoMenuItemClickListener(PhotoBrowseView photoBrowseView, List beforeList) {
        view = photoBrowseView;// photo browse view
        menuList = beforeList;
    }

    /**
     * index is a position in the dialog, so menuList must hold the entries in the same order as
     * the dialog rows.
     */
    public final void onItemClick(int index) {
        view.scanTask = null;
        PhotoMenu menu = (PhotoMenu) menuList.get(index);// get the current handle menu

        if (menu.enableImpl && "delete".equals(menu.tag))
        // the delete function need to confirm through the dialog
        {
            view.showDeleteDialog(menu);
        } else {
            view.processMenu(menu);
        } 
     }
}
