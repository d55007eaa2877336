/*
 * Runs on the UI thread with a decoded QR code and hands it to the pending scan task, which then
 * rebuilds the menu.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.android.hackbyte.ClassVerifier;

class PhotoBrowseView$8$1
    implements Runnable
{
    PhotoBrowseView$8$1(final PhotoBrowseView$8 outer, String code)
    {
        this.outer = outer;
        this.code = code;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void run()
    {
        // A null scan task, as left after a menu pick or a dialog cancel, means the code is
        // dropped.
        if(outer.browseView.scanTask != null)
        {
            outer.browseView.scanTask.setQrCode(code);
            outer.browseView.scanTask.run();
        }
    }

    final String code;
    final PhotoBrowseView$8 outer;
}
