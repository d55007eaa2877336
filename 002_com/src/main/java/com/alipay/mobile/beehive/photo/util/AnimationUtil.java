package com.alipay.mobile.beehive.photo.util;

import android.app.Activity;

/**
 * Transitions of the photo pages.
 */
public class AnimationUtil {

    /** The page just started fades in over the one before, which fades out; a null activity is ignored. */
    public static void fadeInFadeOut(Activity activity) {
        if (activity != null) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
