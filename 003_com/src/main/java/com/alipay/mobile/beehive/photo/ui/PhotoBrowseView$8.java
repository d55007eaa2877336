/*
 * Looks up the cached copy of a photo, decodes any QR code in it, and posts a PhotoBrowseView$8$1
 * to the activity's UI thread to deliver the code.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.photo.wrapper.ImageHelper;

class PhotoBrowseView$8
    implements Runnable
{
    PhotoBrowseView$8(final PhotoBrowseView browseView, final String photoPath)
    {
        this.browseView = browseView;
        this.photoPath = photoPath;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void run()
    {
        String cachePath = ImageHelper.getCachePath(photoPath);
        // The activity is checked again after decoding because it may be gone by then; an empty
        // cache path or an empty code ends the run without posting.
        if(!TextUtils.isEmpty(cachePath) && browseView.activity != null)
        {
            String code = ImageHelper.detectQRCode(cachePath);
            if(!TextUtils.isEmpty(code) && browseView.activity != null)
                browseView.activity.runOnUiThread(new PhotoBrowseView$8$1(this, code));
        }
    }

    final String photoPath;
    final PhotoBrowseView browseView;
}
