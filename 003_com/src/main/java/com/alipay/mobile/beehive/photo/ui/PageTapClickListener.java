/*
 * Handles a tap on a photo page: in click-to-exit mode it closes the browser, otherwise it
 * notifies any pager listener and then switches fullscreen.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

class PageTapClickListener
    implements View.OnClickListener
{
    PageTapClickListener(final PhotoBrowseView browseView)
    {
        this.browseView = browseView;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void onClick(View view)
    {
        // The early return skips both the listener callback and the fullscreen toggle.
        if(browseView.clickExit)
        {
            browseView.toggleFinish();
            return;
        }
        if(browseView.photoPagerListener != null)
            browseView.photoPagerListener.onPageClicked();
        browseView.toggleFullscreen();
    }

    final PhotoBrowseView browseView;
}
