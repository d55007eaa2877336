/*
 * Shows a toast with the app's styled toast, falling back to the plain Android toast when building
 * it throws or returns null.
 */
package com.alipay.mobile.personalbase.util;

import android.content.Context;
import android.widget.Toast;

import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.personalbase.log.SocialLogger;

public class SocialSimpleToast {
    public static void showToast(final Context context, final CharSequence content, final int duration) {
        Toast toast = null;
        try {
            toast = SimpleToast.makeToast(context, 0, content, duration);
        } catch (Throwable thr) {
            SocialLogger.error("pb", thr);
        }

        // Reached after an exception as well as after a null result.
        if(toast == null){
            toast = Toast.makeText(context, content, duration);
        }

        if(toast != null){
            toast.show();
        }
    }
}
