/*
 * Reacts to a pick in the menu list dialog by looking up the chosen index in its own menu list,
 * which resetData can replace.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.List;

class PhotoBrowseView$MenuItemOnClickListener
    implements AUListDialog.OnItemClickListener
{
    public PhotoBrowseView$MenuItemOnClickListener(final PhotoBrowseView browseView, List list)
    {
        this.browseView = browseView;
        mMenus = list;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void onItemClick(int i)
    {
        // Clearing the scan task first means a QR result that arrives later no longer updates this
        // menu.
        browseView.scanTask = null;
        PhotoMenu photoMenu = mMenus.get(i);
        // A delete menu with enableImpl set gets a confirmation dialog first; any other pick runs
        // at once through processMenu.
        if(photoMenu.enableImpl && "delete".equals(photoMenu.tag))
        {
            browseView.showDeleteDialog(photoMenu);
            return;
        }
        browseView.processMenu(photoMenu);
    }

    public void resetData(List<PhotoMenu> list)
    {
        mMenus = list;
    }

    private List<PhotoMenu> mMenus;
    final PhotoBrowseView browseView;
}
