package com.alipay.mobile.beehive.photo.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * the view click listener
 *  
 */
final class PhotoBrowseClickListener implements OnClickListener { 

    final PhotoBrowseView view;

    PhotoBrowseClickListener(PhotoBrowseView photoBrowseView) {
        view = photoBrowseView;
    }

    /**
     * With clickExit set, a tap only closes the browser; otherwise the page-click callback fires
     * before the fullscreen state toggles.
     */
    public final void onClick(View view) {
        if (this.view.clickExit) {// a click exits the browser
            this.view.toggleFinish();
        } else {

            if (this.view.photoPagerListener != null)
            // the photo pager listener, called the callback        
            {
                this.view.photoPagerListener.onPageClicked(); 
            } 

            this.view.toggleFullscreen();// toggle the full screen                    
        }
    }
}
