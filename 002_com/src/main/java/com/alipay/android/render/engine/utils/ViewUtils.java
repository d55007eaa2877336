/*
 * Decides whether a view lies wholly inside a shared screen rectangle. The check runs only when
 * the view is visible, has height, has a parent, is attached and belongs to the top activity;
 * otherwise the answer is false. Measurements and the result are logged under the PopupLink tag.
 */
package com.alipay.android.render.engine.utils;

import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ViewUtils {

    /**
     * Public and mutable. It starts empty, and an empty Rect contains nothing, so every check
     * returns false until callers set it to the screen bounds.
     */
    public static Rect screenRect = new Rect();

    public static boolean isViewVisibleOnScreen(View v) {

        boolean is = false;
        if (isViewAttachedToTopActivity(v)) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);

            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            int transY = (int) v.getTranslationY();

            LoggerUtils.logDebug("PopupLink", String.format("w = %s, h = %s,transY = %s", w, h, transY));

            // Uses the on-screen position with the measured size, so a 100x50 view at (0, 200)
            // gives (0, 200, 100, 250).
            Rect viewVisibleRect = new Rect(location[0], location[1], location[0] + w, location[1] + h);

            LoggerUtils.logDebug("PopupLink", String.format("l = %s, t = %s, r = %s, b = %s", viewVisibleRect.left, viewVisibleRect.top, viewVisibleRect.right, viewVisibleRect.bottom));


            is = screenRect.contains(viewVisibleRect);
        }
        LoggerUtils.logDebug("PopupLink", "All visible  = " + is);

        return is;
    }

    private static boolean isViewAttachedToTopActivity(View v) {
        boolean is = false;
        // Contexts are compared by identity, so a view whose context only wraps the top activity
        // counts as not attached.
        if (v != null && v.getVisibility() == View.VISIBLE && v.getHeight() != 0 && v.getParent() != null && ViewCompat.isAttachedToWindow(v) &&
                v.getContext() == LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get()) {
            is = true;
        }

        return is;
    }

}
