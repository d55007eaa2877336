/*
 * Marks the host activity's result as OK and then closes the browser; with no activity it logs a
 * warning but still closes.
 */
package com.alipay.mobile.beehive.photo.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.photo.util.PhotoLogger;
import android.app.Activity;

class ResultOkFinishRunnable
    implements Runnable
{
    ResultOkFinishRunnable(final PhotoBrowseView browseView)
    {
        this.browseView = browseView;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void run()
    {
        if(browseView.activity != null)
        {
            browseView.activity.setResult(Activity.RESULT_OK);
        } else
        {
            PhotoLogger.warn("PhotoBrowseView", "activity is Null.");
        }
        // Closing runs on both paths, so a missing activity only loses the result code.
        browseView.toggleFinish();
    }

    final PhotoBrowseView browseView;
}
