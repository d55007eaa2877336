/*
 * Drops the pending scan task when the menu dialog is cancelled, so a QR code found later is
 * ignored by the UI-thread runnable that checks for it.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;

class ScanTaskCancelListener
    implements DialogInterface.OnCancelListener
{
    ScanTaskCancelListener(final PhotoBrowseView browseView)
    {
        this.browseView = browseView;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void onCancel(DialogInterface dialogInterface)
    {
        browseView.scanTask = null;
    }

    final PhotoBrowseView browseView;
}
