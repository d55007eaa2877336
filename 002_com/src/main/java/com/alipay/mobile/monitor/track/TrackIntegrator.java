package com.alipay.mobile.monitor.track;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Behaviour tracking of pages and views by spm id. A page (activity, fragment or view) is
 * registered when it starts and logged with its time on screen when it ends; views carry their
 * spm and entity content in view tags whose keys the application sets.
 */
public class TrackIntegrator {
    private static final String TAG = "TrackIntegrator";
    private static TrackIntegrator sInstance;

    private final Map<Object, PageInfo> mPages = Collections.synchronizedMap(new WeakHashMap<Object, PageInfo>());
    private final Map<View, String> mViewSpms = Collections.synchronizedMap(new WeakHashMap<View, String>());
    private volatile PageInfo mCurrentPageInfo;
    private int mSemTagId;
    private int mEntityContentTagId;

    /**
     * A page on screen: its spm id, the id of this one showing of it, and when it started.
     */
    public static class PageInfo {
        public String spm;
        public String miniPageId;
        public long startTime;
        public String className;

        @Override
        public String toString() {
            return "PageInfo[spm=" + spm + ", miniPageId=" + miniPageId + ", className=" + className + "]";
        }
    }

    public static synchronized TrackIntegrator getInstance() {
        if (sInstance == null) {
            sInstance = new TrackIntegrator();
        }
        return sInstance;
    }

    public void setSemTagId(int semTagId) {
        this.mSemTagId = semTagId;
    }

    public int getSemTagId() {
        return mSemTagId;
    }

    public void setEntityContentTagId(int entityContentTagId) {
        this.mEntityContentTagId = entityContentTagId;
    }

    public void logPageStartWithSpmId(String spm, Object page) {
        PageInfo info = new PageInfo();
        info.spm = spm;
        info.startTime = SystemClock.elapsedRealtime();
        info.miniPageId = spm + "__" + Integer.toHexString(System.identityHashCode(page)) + "_" + info.startTime;
        info.className = page == null ? null : page.getClass().getName();
        if (page != null) {
            mPages.put(page, info);
        }
        mCurrentPageInfo = info;
        Log.i(TAG, "page start: " + info);
    }

    /**
     * Logs the page's end with its duration, the business code and the extra parameters.
     */
    public void logPageEndWithSpmId(String spm, Object page, String bizCode, Map<String, String> params) {
        PageInfo info = page == null ? null : mPages.remove(page);
        long duration = info == null ? -1 : SystemClock.elapsedRealtime() - info.startTime;
        if (info != null && info == mCurrentPageInfo) {
            mCurrentPageInfo = null;
        }
        Log.i(TAG, "page end: spm=" + spm + ", bizCode=" + bizCode + ", duration=" + duration + ", params=" + params);
    }

    public PageInfo getCurrentPageInfo() {
        return mCurrentPageInfo;
    }

    public PageInfo getPageInfoByView(Object page) {
        return page == null ? null : mPages.get(page);
    }

    /**
     * The id of the page's current showing, or null if it is not started.
     */
    public String getPageIdByView(Object page) {
        PageInfo info = getPageInfoByView(page);
        return info == null ? null : info.miniPageId;
    }

    public void tagViewSpm(View view, String spm) {
        if (view == null) {
            return;
        }
        if (mSemTagId != 0) {
            view.setTag(mSemTagId, spm);
        } else {
            mViewSpms.put(view, spm);
        }
    }

    /**
     * The spm tagged on the view.
     */
    public String getViewTag(View view) {
        if (view == null) {
            return null;
        }
        if (mSemTagId != 0) {
            Object tag = view.getTag(mSemTagId);
            return tag == null ? null : tag.toString();
        }
        return mViewSpms.get(view);
    }

    public void tagViewEntityContentId(View view, String entityContentId) {
        if (view != null && mEntityContentTagId != 0) {
            view.setTag(mEntityContentTagId, entityContentId);
        }
    }

    public void trackClick(View view, String name, String spm, boolean isPage) {
        Log.i(TAG, "click: name=" + name + ", spm=" + spm + ", page=" + isPage + ", view=" + view);
    }

    /**
     * A view that stands for a page (a tab's content) comes on screen.
     */
    public void enterView(View view, String className, String spm, String pageCode) {
        logPageStartWithSpmId(spm, view);
        PageInfo info = getPageInfoByView(view);
        if (info != null) {
            info.className = className;
        }
    }

    public void leaveView(View view, String className) {
        PageInfo info = getPageInfoByView(view);
        logPageEndWithSpmId(info == null ? null : info.spm, view, className, null);
    }

    public void clickView(View view, String className, String spm) {
        Log.i(TAG, "click view: class=" + className + ", spm=" + spm);
    }

    public void createActivity(Activity activity) {
        Log.d(TAG, "create: " + activity.getClass().getName());
    }

    public void enterActivity(Activity activity) {
        Log.d(TAG, "enter: " + activity.getClass().getName());
    }

    public void displayActivity(Activity activity) {
        Log.d(TAG, "display: " + activity.getClass().getName());
    }

    public void leaveActivity(Activity activity) {
        Log.d(TAG, "leave: " + activity.getClass().getName());
    }

    public void refreshViewDelegate() {
        Log.d(TAG, "refresh view delegate");
    }

    public void onPageFinishInitializing() {
        PageInfo info = mCurrentPageInfo;
        Log.d(TAG, "page initialized: " + info);
    }
}
