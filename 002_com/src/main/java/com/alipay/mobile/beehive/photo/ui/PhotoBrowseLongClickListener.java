package com.alipay.mobile.beehive.photo.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnLongClickListener;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.data.PhotoGroup;
import com.alipay.mobile.beehive.photo.data.PhotoItem;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * the photo long click listener
 *  
 */
final class PhotoBrowseLongClickListener implements OnLongClickListener {

    final PhotoBrowseView view;

    PhotoBrowseLongClickListener(PhotoBrowseView photoBrowseView) {
        view = photoBrowseView;// the view's initialization
    }

    /**
     * Reports the long press to the pager listener, then builds a menu from entries that are
     * enabled and support photos. Always returns true, so no plain click follows.
     */
    public final boolean onLongClick(View view) {
        if (this.view.photoPagerListener != null)
        // the call back            
        {
            // photoList is read at pageIndex, so pageIndex must be a valid position in photoList.
            PhotoItem photoItem = this.view.photoList.get(this.view.pageIndex);

            // A group index outside photoGroups skips the callback. Example: pageIndex 7 in a
            // group with offset 5 reports position 2.
            if (this.view.photoGroups != null && photoItem.getPhotoGroupIndex() < this.view.photoGroups.size())
            // report the index relative to the photo's group
            {
                PhotoGroup photoGroup = this.view.photoGroups.get(photoItem.getPhotoGroupIndex());
                this.view.photoPagerListener.onPageLongClicked(photoGroup.getId(), this.view.pageIndex - photoGroup.getOffset());
            }
        }

        if (this.view.photoMenuList != null && !this.view.photoMenuList.isEmpty()) {
            List menuList = new ArrayList();
            String destPhotoPath = this.view.photoList.get(this.view.pageIndex).getPhotoPath();// get the path of the photo                                    
            // The QR entry is never put in menuList; it reaches showPhotoMenuDialog only as this
            // flag.
            boolean supportQR = false;// support the QR code analysis
            for (int index = 0; index < this.view.photoMenuList.size(); ++index) {// get all the menus
                PhotoMenu photoMenu = this.view.photoMenuList.get(index);// get the menu
                if (photoMenu.isPhotoSupport() && photoMenu.enabled) {

                    if ("scan_qr".equals(photoMenu.tag) && photoMenu.enableImpl) {// the QR function menu                    
                        supportQR = true;// support the QR code analysis
                    } else {
                        // The default title is written into the shared PhotoMenu object, so it
                        // stays set for later long presses.
                        if ("save".equals(photoMenu.tag) && TextUtils.isEmpty(photoMenu.title)) {
                            // default title for the save menu                        
                            photoMenu.title = this.view.getContext().getString(R.string.default_save_photo_text);
                        }

                        menuList.add(photoMenu);// add in the menu list
                    }
                }
            }

            // Nothing is shown when no entry qualified, or when the activity is missing or
            // finishing, so no dialog opens over a closing screen.
            if (!menuList.isEmpty() && this.view.activity != null && !(this.view.activity.isFinishing())) {
                // the menu list is not empty                            
                this.view.showPhotoMenuDialog(destPhotoPath, menuList, supportQR);// display the photo menu
            }
        }
        return true;// the long click is consumed
    }
}
