/*
 * Sends click, exposure, slide and page life-cycle events through SpmTracker instead of the
 * behaviour logger, using the builder only to hold the seed id, behaviour tag, three params and
 * extra params. Each send builds a record, swaps the page object through convertPage, and passes
 * the fields to the matching SpmTracker call. Static helpers bind spm tags to views, composing
 * seed ids with the shared buildSeedID helpers. It extends the common helper directly, so the
 * param validation and debug logging of O2oTrackHelper do not apply here.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor;

import android.annotation.SuppressLint;
import android.view.View;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 新的Tracker埋点 @see SpmTracker
 *
 */
public class O2oSpmHelper<T extends O2oSpmHelper> extends O2oCommonTrackHelper<T> {

    /**
     * 根据page生成其他解析用的在Spm数据里面的唯一value
     * @param page
     * @return
     */
    public static String getMiniPageId(Object page) {
        // The page is converted first so that the home-screen case maps to the same page object
        // used by the other SpmTracker calls in this class.
        page = convertPage(page);
        return SpmTracker.getMiniPageId(page);
    }

    /**
     * 清除view的Spm
     *
     * @param view
     */
    public static void clearViewSpmTag(View view) {
        SpmTracker.clearViewSpmTag(view);
    }

    /**
     * @param page
     * @return Object
     * @info 如果page是首页AlipayLogin，则换成海外O2O应用在首页Tab中的WidgetGroup，否则原样返回。
     * @see SpmTracker
     */
    public static Object convertPage(final Object page) {
        Object resourcePage = page;
        if (page != null) {
            // Logs the runtime class name only when CommonUtils.isDebug is set.
            if (CommonUtils.isDebug) {
                LogCatLog.d(TAG, "convertPage page:" + page.getClass().getName());
            }
            // Matches the exact runtime class name, so subclasses of that class are not converted.
            // If the tab launcher getter is unavailable, or the page is any other object, the
            // original object is returned, and that object may be null.
            if (page.getClass().getName().equals("com.eg.android.AlipayGphone.AlipayLogin")) {
                IBaseWidgetGroup.TabLauncherViewGetter viewGetter = IBaseWidgetGroup
                        .getTabLauncherViewGetter();
                if (viewGetter != null) {
                    resourcePage = viewGetter.getWidgetGroup(OVERSEAS_APP_ID);
                }
            }
        }
        return resourcePage;
    }

    /**
     * view和spm绑定
     *
     * @param view
     * @param seedId
     */
    public static void setViewSpmTag(View view, String seedId) {
        // Defaults to a non-click spm tag.
        setViewSpmTag(view, seedId, false);
    }

    /**
     * view和spm绑定
     *
     * @param view
     * @param spmTag
     * @param isClickSpm
     */
    public static void setViewSpmTag(View view, String spmTag, boolean isClickSpm) {
        SpmTracker.setViewSpmTag(view, spmTag, isClickSpm);
    }

    /**
     * view和spm绑定
     *
     * @param view
     * @param seedID
     * @param seedIDIndex
     */
    @SuppressLint("DefaultLocale")
    public static void setViewSpmTag_N(View view, String seedID, int seedIDIndex) {
        // Example: ("a1", 2) binds the tag "a1.2". This overload uses SpmTracker's two-argument
        // setter instead of passing an isClickSpm flag.
        String spmTag = buildSeedID_N(seedID, seedIDIndex);
        SpmTracker.setViewSpmTag(view, spmTag);
    }

    /**
     * view和spm绑定
     *
     * @param view
     * @param seedID
     * @param seedIDIndex
     * @param extSeedIDIndex
     */
    @SuppressLint("DefaultLocale")
    public static void setViewSpmTag_N_N(View view, String seedID, int seedIDIndex, int extSeedIDIndex) {
        String spmTag = buildSeedID_N_N(seedID, seedIDIndex, extSeedIDIndex);
        SpmTracker.setViewSpmTag(view, spmTag);
    }

    public O2oSpmHelper(String seedID) {
        super(seedID);
    }

    public static O2oSpmHelper newHelper() {
        // The seed id starts as null and is set later through setSeedID; until then records carry
        // a null seed id.
        return newHelper(null);
    }

    public static O2oSpmHelper newHelper(String seedID) {
        return new O2oSpmHelper(seedID);
    }

    /**
     * 单击。对应Tracker事件标识：click。
     */
    @Override
    public void click() {
        // Delegates with a null page, which convertPage returns unchanged.
        click(null);
    }

    /**
     * 单击
     *
     * @param page
     */
    public void click(final Object page) {
        Behavor behavor = build();
        // The three params are passed as an array in fixed order, so any param that was not set
        // stays null in its slot.
        SpmTracker.click(convertPage(page),
                behavor.getSeedID(), behavor.getBehaviourPro(), behavor.getExtParams(),
                new String[]{behavor.getParam1(), behavor.getParam2(), behavor.getParam3()});
    }

    /**
     * 曝光。对应Tracker事件标识：exposure。
     */
    @Override
    public void exposure() {
        exposure(null);
    }

    /**
     * 曝光
     *
     * @param page
     */
    public void exposure(final Object page) {
        Behavor behavor = build();
        SpmTracker.expose(
                convertPage(page),
                behavor.getSeedID(), behavor.getBehaviourPro(), behavor.getExtParams(),
                new String[]{behavor.getParam1(), behavor.getParam2(), behavor.getParam3()});
    }

    /**
     * 页面onPageCreate的pv
     *
     * @param page
     */
    public void onPageCreate(final Object page) {
        // Page create and resume report only the seed id. The behaviour tag and extra params are
        // not sent for these calls.
        Behavor behavor = build();
        SpmTracker.onPageCreate(convertPage(page),
                behavor.getSeedID());
    }

    /**
     * 页面disappear
     *
     * @param page
     * @param utDataString
     */
    public void onPagePause(final Object page, String utDataString) {
        Behavor behavor = build();
        // Unlike create and resume, pause also forwards the behaviour tag, the extra params and
        // the caller's utDataString.
        SpmTracker.onPagePause(convertPage(page),
                behavor.getSeedID(), behavor.getBehaviourPro(), behavor.getExtParams(),
                utDataString);
    }

    /**
     * 页面appear
     *
     * @param page
     */
    public void onPageResume(final Object page) {
        Behavor behavor = build();
        SpmTracker.onPageResume(convertPage(page),
                behavor.getSeedID());
    }

    /**
     * 滑动。对应Tracker事件标识：slide。
     */
    @Override
    public void slide() {
        slide(null);
    }

    /**
     * 滑动
     *
     * @param page
     */
    public void slide(final Object page) {
        Behavor behavor = build();
        SpmTracker.slide(convertPage(page),
                behavor.getSeedID(), behavor.getBehaviourPro(), behavor.getExtParams(),
                new String[]{behavor.getParam1(), behavor.getParam2(), behavor.getParam3()});
    }
}
