package com.alipay.mobile.monitor.track.spm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Page tracking state that travels between pages: the pages' spm and ids (kept by SpmTracker), the
 * spm of the page a page was opened from (its source spm) and its channel info; a url opened from
 * the top page carries that page's spm as the next page's source.
 */
public class TrackerHelper {

    public static final TrackerHelper instance = new TrackerHelper();

    private final Map<Object, String> chInfos = Collections.synchronizedMap(new WeakHashMap<Object, String>());

    /** Adds the top page's spm to the url as "srcSpm", unless the url already carries one. */
    public String mergeTrackerParamToUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String spm = SpmTracker.getPageSpm(SpmTracker.getTopPage());
        if (TextUtils.isEmpty(spm) || url.contains("srcSpm=")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "srcSpm=" + Uri.encode(spm);
    }

    public String getPageSpm(Object page) {
        return SpmTracker.getPageSpm(page);
    }

    public String getPageId(Object page) {
        return SpmTracker.getPageId(page);
    }

    public String getMiniPageId(Object page) {
        return SpmTracker.getMiniPageId(page);
    }

    public Map<String, String> getTracerInfo(Object page) {
        return SpmTracker.getTracerInfo(page);
    }

    /** The "srcSpm" an activity page was started with, as an extra or in its url. */
    public String getSrcSpm(Object page) {
        return getStartParam(page, "srcSpm");
    }

    /** The "srcSem" an activity page was started with, as an extra or in its url. */
    public String getSrcSem(Object page) {
        return getStartParam(page, "srcSem");
    }

    private static String getStartParam(Object page, String key) {
        if (!(page instanceof Activity) || ((Activity) page).getIntent() == null) {
            return null;
        }
        Intent intent = ((Activity) page).getIntent();
        String value = intent.getStringExtra(key);
        if (value == null && intent.getData() != null && intent.getData().isHierarchical()) {
            value = intent.getData().getQueryParameter(key);
        }
        return value;
    }

    /** The spm of the last click logged on the page. */
    public String getLastClickSpmIdByPage(Object page) {
        return SpmTracker.getLastClickSpm(page);
    }

    /** Records the channel info the page was opened with. */
    public void upateSrcSpm(Object page, String pageChInfo) {
        if (page != null) {
            chInfos.put(page, pageChInfo);
        }
    }

    public String getPageChInfo(Object page) {
        return page == null ? null : chInfos.get(page);
    }
}
