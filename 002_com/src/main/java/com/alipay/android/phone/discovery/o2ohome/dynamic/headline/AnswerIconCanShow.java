/*
 * Decides whether an icon may show. It never shows without a question, always shows when the given
 * list view exists and is visible, and otherwise shows only when a view tagged HEADLINE_TOP is
 * found and sits high enough in the window.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class AnswerIconCanShow {
    public static boolean canShow(boolean pHasQuestion, ViewGroup container, View listView) {
        boolean canShow = false;
        if (pHasQuestion) {
            if (listView != null && listView.getVisibility() == View.VISIBLE) {
                canShow = true;
            } else {
                // The container must be non-null here; if no view carries the tag, the result
                // stays false.
                View headLineTop = container.findViewWithTag("HEADLINE_TOP");
                if (headLineTop != null) {
                    int[] location = new int[2];
                    // location receives x then y in window coordinates. For example, on a
                    // 2000-pixel screen the limit is 800, so a top at y 799 shows the icon.
                    headLineTop.getLocationInWindow(location);

                    if (CommonUtils.isDebug) {
                        O2OLog.getInstance().debug("AnswerIconCanShow", "HEADLINE_TOP " + location[0] + "," + location[1]);
                    }

                    // show the icon once the headline top lies in the upper 40% of the screen
                    if (location[1] < CommonUtils.getScreenHeight() * 0.4F) {
                        canShow = true;
                    }
                }
            }

        }
        return canShow;
    }
}
