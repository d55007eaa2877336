/*
 * Writes behaviour logs and view tracking tags for the wealth home. Tags and click seeds are built
 * from fixed spm prefixes plus an integer position. The paired methods, tagViewTracking with
 * logClick and tagViewTrackingAlt with logClickAlt, produce the same spm for the same content
 * value, so the exposure and the click of one view carry matching ids.
 */
package com.alipay.android.widgets.asset.utils;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.track.TrackIntegrator;

/**
 * 行为日志工具类
 * 用于记录用户行为埋点
 */
public class LogAgentUtil {

    /**
     * Records a page open with fixed case, app and seed ids.
     */
    public static void logPageEntry() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-FFC-150108-10");
        behavor.setAppID("09999970");
        behavor.setSeedID("adPage");
        LoggerFactory.getBehavorLogger().openPage(behavor);
    }

    /**
     * E.g. id "x" and content 3 tag the view with entity "a18.app.x" and spm "a18.b64.c1092.3".
     */
    public static void tagViewTracking(View view, String id, int content) {
        TrackIntegrator.getInstance().tagViewEntityContentId(view, String.format("a18.app.%s", new Object[]{id}));
        TrackIntegrator.getInstance().tagViewSpm(view, String.format("a18.b64.c1092.%d", new Object[]{
                Integer.valueOf(content)}));
    }

    /**
     * The seed equals the spm set by tagViewTracking for the same content. The id goes in as the
     * "appid" extra parameter, at logger level 1.
     */
    public static void logClick(String id, int content) {
        Behavor.Builder builder = new Behavor.Builder("");
        builder.setSeedID(String.format("a18.b64.c1092.%d", new Object[]{Integer.valueOf(content)}));
        builder.addExtParam("appid", id);
        builder.setLoggerLevel(1);
        builder.click();
    }

    /**
     * Logs a click with one fixed seed and no extra parameters or logger level.
     */
    public static void logDefaultClick() {
        Behavor.Builder builder = new Behavor.Builder("");
        builder.setSeedID("a18.b64.c1093.d1736");
        builder.click();
    }

    /**
     * Same as tagViewTracking, but the spm uses the "a18.b449.c1131." prefix, e.g. content 5 gives
     * "a18.b449.c1131.5".
     */
    public static void tagViewTrackingAlt(View view, String id, int content) {
        TrackIntegrator.getInstance().tagViewEntityContentId(view, String.format("a18.app.%s", new Object[]{id}));
        TrackIntegrator.getInstance().tagViewSpm(view, String.format("a18.b449.c1131.%d", new Object[]{
                Integer.valueOf(content)}));
    }

    public static void logClickAlt(String id, int content) {
        Behavor.Builder builder = new Behavor.Builder("");
        builder.setSeedID(String.format("a18.b449.c1131.%d", new Object[]{Integer.valueOf(content)}));
        builder.addExtParam("appid", id);
        builder.setLoggerLevel(1);
        builder.click();
    }
}
