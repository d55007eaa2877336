/*
 * Keeps a context and a guide container and logs each lifecycle, scroll and UI-update callback at
 * debug level under the class's simple name. No callback reads or changes the stored context or
 * container.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo;

import android.content.Context;
import android.widget.FrameLayout;

import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class GuideHelper {
    private static final String logTag = GuideHelper.class.getSimpleName();

    Context context;
    FrameLayout guideContainer;

    public GuideHelper(Context context, FrameLayout container) {
        this.context = context;
        guideContainer = container;
    }

    public void onResume() {
        O2OLog.getInstance().debug(logTag, "onResume");
    }

    public void onPause() {
        O2OLog.getInstance().debug(logTag, "onPause");
    }

    public void onDestroy() {
        O2OLog.getInstance().debug(logTag, "onDestroy");
    }

    public void onUserScroll() {
        O2OLog.getInstance().debug(logTag, "onUserScroll");
    }

    public void onUpdateUI() {
        O2OLog.getInstance().debug(logTag, "onUpdateUI");
    }
}
