/*
 * Handles a long press on a photo page. It first reports the press to any pager listener as a
 * group id plus the index within that group. It then collects the enabled menus that support
 * photos; an enabled scan_qr menu with enableImpl set is left out but noted. The menu dialog is
 * shown if anything is left and the activity is not finishing. The press is consumed on every
 * path.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.data.PhotoGroup;
import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.ArrayList;
import java.util.List;

class PhotoPageLongClickListener
    implements View.OnLongClickListener
{
    PhotoPageLongClickListener(final PhotoBrowseView browseView)
    {
        this.browseView = browseView;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public boolean onLongClick(View view)
    {
        int i = 0;
        if(browseView.photoPagerListener != null)
        {
            PhotoItem photoItem = browseView.photoList.get(browseView.pageIndex);
            if(browseView.photoGroups != null && photoItem.getPhotoGroupIndex() < browseView.photoGroups.size())
            {
                PhotoGroup photoGroup = browseView.photoGroups.get(photoItem.getPhotoGroupIndex());
                // The in-group index is the page index minus the group's offset; e.g. page 7 in a
                // group at offset 5 is reported as 2.
                browseView.photoPagerListener.onPageLongClicked(photoGroup.getId(), browseView.pageIndex - photoGroup.getOffset());
            }
        }
        if(browseView.photoMenuList == null || browseView.photoMenuList.isEmpty())
            return true;
        List list = new ArrayList();
        String photoPath = browseView.photoList.get(browseView.pageIndex).getPhotoPath();
        boolean hasScanQrMenu = false;
        while(i < browseView.photoMenuList.size()) 
        {
            PhotoMenu photoMenu = browseView.photoMenuList.get(i);
            if(photoMenu.isPhotoSupport() && photoMenu.enabled)
            {
                // The scan_qr menu is not added to the list; only the hasScanQrMenu flag goes to
                // showPhotoMenuDialog.
                if("scan_qr".equals(photoMenu.tag) && photoMenu.enableImpl)
                {
                    hasScanQrMenu = true;
                } else
                {
                    // A save menu with no title gets the default save-photo text, written back to
                    // the shared menu object so later presses keep it.
                    if("save".equals(photoMenu.tag) && TextUtils.isEmpty(photoMenu.title))
                        photoMenu.title = browseView.getContext().getString(R.string.default_save_photo_text);
                    list.add(photoMenu);
                }
            }
            i++;
        }

        if(!list.isEmpty() && browseView.activity != null && !browseView.activity.isFinishing())
        {
            browseView.showPhotoMenuDialog(photoPath, list, hasScanQrMenu);
            return true;
        }
        return true;
    }

    final PhotoBrowseView browseView;
}
