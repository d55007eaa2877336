/*
 * Sends SPM tracking calls for clicks, exposures, slides and page life-cycle events to SpmTracker.
 * Each instance method builds a Behavor from the current builder state and passes its seed id, and
 * for most calls its behaviour product and ext params as well, together with a page. Every page
 * first goes through convertPage. The static helpers tag views with seed ids, given directly or
 * built with the shared seed id formats.
 */
package com.alipay.android.phone.wallet.o2ointl.base.behavor;

import android.view.View;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class O2oSpmHelper extends O2oCommonTrackHelper {
    public static O2oSpmHelper newHelper() {
        return newHelper((String)null);
    }

    public static O2oSpmHelper newHelper(String seedID) {
        return new O2oSpmHelper(seedID);
    }

    public static void setViewSpmTag(View view, String seedId) {
        setViewSpmTag(view, seedId, false);
    }

    /**
     * The clear flag goes straight through to SpmTracker.setViewSpmTag.
     */
    public static void setViewSpmTag(View view, String seedId, boolean clear) {
        SpmTracker.setViewSpmTag(view, seedId, clear);
    }

    public static void clearViewSpmTag(View view) {
        SpmTracker.clearViewSpmTag(view);
    }

    /**
     * A page whose class name exactly equals the given activity name is replaced by the launcher
     * widget group registered under "20000870", the same value as OVERSEAS_APP_ID, and the
     * lookup's result is used as it is. Any other page, a null page, or a missing getter leaves
     * the page unchanged.
     */
    public static Object convertPage(Object page) {
        if(page != null) {
            IBaseWidgetGroup.TabLauncherViewGetter launcherViewGetter;
            if(CommonUtils.isDebug) {
                LogCatLog.d(TAG, "convertPage page:" + page.getClass().getName());
            }

            if(page.getClass().getName().equals("com.eg.android.AlipayGphone.AlipayLogin")) {
                launcherViewGetter = IBaseWidgetGroup.getTabLauncherViewGetter();
                if(launcherViewGetter != null) {
                    page = launcherViewGetter.getWidgetGroup("20000870");
                }
            }
        }

        return page;
    }

    public static String getMiniPageId(Object page) {
        return SpmTracker.getMiniPageId(convertPage(page));
    }

    /**
     * Like the other page calls, this converts the page first with convertPage.
     */
    public static void onPageDestroy(Object page) {
        SpmTracker.onPageDestroy(convertPage(page));
    }

    /**
     * For example ("a1", 3) tags the view with "a1.3".
     */
    public static void setViewSpmTag_N(View view, String seedFormat, int num) {
        SpmTracker.setViewSpmTag(view, buildSeedID__X$N(seedFormat, num));
    }

    /**
     * For example ("a1", 2, 5) tags the view with "a1_2.5".
     */
    public static void setViewSpmTag_N_N(View view, String seedFormat, int num1, int num2) {
        SpmTracker.setViewSpmTag(view, buildSeedID__X_M$N(seedFormat, num1, num2));
    }

    public O2oSpmHelper(String seedID) {
        super(seedID);
    }

    public void click() {
        // A null page passes through convertPage unchanged, so SpmTracker receives null as the
        // page. The no-argument exposure and slide behave the same way.
        this.click((Object)null);
    }

    public void click(Object page) {
        Behavor behavor = this.build();
        SpmTracker.click(convertPage(page), behavor.getSeedID(), behavor.getBehaviourPro(), behavor.getExtParams());
    }

    public void exposure() {
        this.exposure((Object)null);
    }

    public void exposure(Object page) {
        Behavor behavor = this.build();
        SpmTracker.expose(convertPage(page), behavor.getSeedID(), behavor.getBehaviourPro(), behavor.getExtParams());
    }

    public void onPageCreate(Object page) {
        Behavor behavor = this.build();
        // Page create and page resume send only the seed id, while page pause also sends the
        // behaviour product, the ext params and the user case.
        SpmTracker.onPageCreate(convertPage(page), behavor.getSeedID());
    }

    public void onPagePause(Object page, String userCase) {
        Behavor behavor = this.build();
        SpmTracker.onPagePause(convertPage(page), behavor.getSeedID(), behavor.getBehaviourPro(), behavor.getExtParams(), userCase);
    }

    public void onPageResume(Object page) {
        Behavor behavor = this.build();
        SpmTracker.onPageResume(convertPage(page), behavor.getSeedID());
    }

    public O2oSpmHelper setParam1(String param) {
        return (O2oSpmHelper)super.setParam1(param);
    }

    public O2oSpmHelper setParam2(String param) {
        return (O2oSpmHelper)super.setParam2(param);
    }

    public O2oSpmHelper setParam3(String param) {
        return (O2oSpmHelper)super.setParam3(param);
    }

    /**
     * The cast holds because O2oCommonTrackHelper.setParams returns this.
     */
    public O2oSpmHelper setParams(String param1, String param2, String param3) {
        return (O2oSpmHelper)super.setParams(param1, param2, param3);
    }

    /**
     * Tags the view with the seed id read from a newly built Behavor.
     */
    public void setViewSpmTag(View view) {
        setViewSpmTag(view, this.getSeedID());
    }

    public void slide() {
        this.slide((Object)null);
    }

    public void slide(Object page) {
        Behavor behavor = this.build();
        SpmTracker.slide(convertPage(page), behavor.getSeedID(), behavor.getBehaviourPro(), behavor.getExtParams());
    }
}
