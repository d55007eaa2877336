/*
 * Static helpers that send behaviour-log events and tag views for automatic tracking. They build
 * spm-style seed IDs and "eapp.appId=" entity content IDs. The tagging and click methods come in
 * pairs that build the same strings: tagViewAppId and clickAppEntry use "a18.b64.c1092.0",
 * tagViewSpm2 and clickModuleEntry use "a18.b64.c1092_<stageCode>.<pos>", and tagViewTrackingAlt
 * and logClickAlt use "a18.b449.c1131.<content>". The module prefix matches what ExposureLogger
 * sends.
 */
package com.alipay.android.widgets.asset.utils;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.behavor.Behavor.Builder;
import com.alipay.mobile.monitor.track.TrackIntegrator;

public class LogAgentUtil {
    public static void openAdPage() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-FFC-150108-10");
        behavor.setAppID("09999970");
        behavor.setSeedID("adPage");
        LoggerFactory.getBehavorLogger().openPage(behavor);
    }

    public static void tagViewAppId(View view, String appId) {
        TrackIntegrator.getInstance().tagViewEntityContentId(view, String.format("eapp.appId=%s", new Object[]{appId}));
        TrackIntegrator.getInstance().tagViewSpm(view, "a18.b64.c1092.0");
    }

    public static void tagViewSpm2(View view, String appId, String stageCode, int pos) {
        TrackIntegrator.getInstance().tagViewEntityContentId(view, String.format("eapp.appId=%s", new Object[]{appId}));
        // Example: stageCode "S1" and pos 3 give spm "a18.b64.c1092_S1.3".
        TrackIntegrator.getInstance().tagViewSpm(view, String.format("a18.b64.c1092_%s.%d", new Object[]{stageCode, Integer.valueOf(pos)}));
    }

    public static void clickAppEntry(String appId) {
        Builder builder = new Builder("");
        builder.setBehaviourPro("common");
        builder.setSeedID("a18.b64.c1092.0");
        builder.setEntityContentId(String.format("eapp.appId=%s", new Object[]{appId}));
        builder.click();
    }

    public static void clickModuleEntry(String stageCode, int pos, String appId) {
        Builder builder = new Builder("");
        builder.setBehaviourPro("common");
        // Same seed format as tagViewSpm2. The app id is sent both as ext param and as entity
        // content ID.
        builder.setSeedID(String.format("a18.b64.c1092_%s.%d", new Object[]{stageCode, Integer.valueOf(pos)}));
        builder.addExtParam("appid", appId);
        builder.setLoggerLevel(1);
        builder.setEntityContentId(String.format("eapp.appId=%s", new Object[]{appId}));
        builder.click();
    }

    public static void logSeedEvent(String title, String param) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-WEALTH-150513-00");
        behavor.setAppID("20000004");
        // The seed ID is title and param joined with a colon; a null part appears as "null".
        behavor.setSeedID(title + ":" + param);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    public static void logBalanceChange(String userId, boolean isHidden) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("common");
        behavor.setUserCaseID("UC-WEALTHHOME");
        behavor.setAppID("20000004");
        behavor.setSeedID("BALANCE-CHANGE");
        // The user ID is the ext param key, with "true" or "false" as its value.
        behavor.addExtParam(userId, isHidden ? "true" : "false");
        behavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    public static void logHomeClick() {
        Builder builder = new Builder("");
        builder.setSeedID("a18.b64.c1093.d1736");
        builder.click();
    }

    /**
     * Same as the a18.b64.c1092 tagging but under the "a18.b449.c1131" block of the personal
     * center. Pair it with logClickAlt.
     */
    public static void tagViewTrackingAlt(View view, String id, int content) {
        // The entity content ID uses "a18.app.<id>" rather than the eapp.appId form of the a18.b64
        // helpers.
        TrackIntegrator.getInstance().tagViewEntityContentId(view, String.format("a18.app.%s", new Object[]{id}));
        TrackIntegrator.getInstance().tagViewSpm(view, String.format("a18.b449.c1131.%d", new Object[]{
                Integer.valueOf(content)}));
    }

    public static void logClickAlt(String id, int content) {
        Builder builder = new Builder("");
        builder.setSeedID(String.format("a18.b449.c1131.%d", new Object[]{Integer.valueOf(content)}));
        // The app id travels only as ext param appid; no entity content ID is set.
        builder.addExtParam("appid", id);
        builder.setLoggerLevel(1);
        builder.click();
    }

    /**
     * The insurance guide dialog of the wealth analysis screen was shown.
     */
    public static void logInsuranceGuideShow() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-WEALTHHOME");
        behavor.setAppID("20000004");
        behavor.setSeedID("INSURANCE-GUIDE-SHOW");
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
