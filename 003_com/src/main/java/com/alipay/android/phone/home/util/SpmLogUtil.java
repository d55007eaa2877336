/*
 * Static helpers for page and click tracking, keyed by dotted seed IDs. Each click helper builds a
 * fresh Behavor with one of two fixed behaviour-pro values, a constant seed ID and optional extra
 * parameters, then sends it to the behaviour logger. logFeedExposure sends an "exposure" event and
 * openSettingsPage opens a page instead of sending a click. logPageStart and logPageEnd go through
 * TrackIntegrator with the same page ID, so the two calls bracket one page view under a single ID.
 */
package com.alipay.android.phone.home.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.track.TrackIntegrator;

public class SpmLogUtil {
    public static void logHomeEntryClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        // Seeds are literal dotted paths, and several share a prefix: a14.b62.c1226 is used here
        // and by logHomeSectionClick, logCardClick and logHomeBannerClick.
        behavor.setSeedID("a14.b62.c1226.d1937");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logPageStart(Object context) {
        // This page ID must stay equal to the one in logPageEnd for the start and end records to
        // share a key.
        TrackIntegrator.getInstance().logPageStartWithSpmId("a14.b556", context);
    }

    public static void logIconClick(String appId, int position, boolean hasScript) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b62.c588");
        // The position is logged as decimal text, e.g. 3 becomes "3", and haveScript is always "Y"
        // or "N".
        behavor.addExtParam("position", String.valueOf(position));
        if (hasScript) {
            behavor.addExtParam("haveScript", "Y");
        } else {
            behavor.addExtParam("haveScript", "N");
        }
        behavor.addExtParam("appid", appId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logAppSpmClick(String appId, String seed1) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        // seed1 is appended as the last segment, e.g. "d1" gives "a14.b1595.c2879.d1"; a null
        // seed1 would append "null".
        behavor.setSeedID("a14.b1595.c2879." + seed1);
        behavor.addExtParam("appid", appId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logGridClick(String appId, String gridName, boolean hasScript, int position) {
        // logGridClick, logCardClick and logGlideSaomafuClick also write a debug trace line naming
        // the click before the behaviour record.
        LoggerFactory.getTraceLogger().debug("SpmLogUtil", "gridClick");
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b556.c1378");
        // Unlike logIconClick, this seed sits under the page ID a14.b556 and adds the group code;
        // the position is converted with String.valueOf in the same way.
        behavor.addExtParam("groupCode", gridName);
        if (hasScript) {
            behavor.addExtParam("haveScript", "Y");
        } else {
            behavor.addExtParam("haveScript", "N");
        }
        behavor.addExtParam("appid", appId);
        behavor.addExtParam("position", String.valueOf(position));
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logScriptFlagClick(boolean hasScript) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        // Reports only the script flag, one segment below the icon-click seed a14.b62.c588 used by
        // logIconClick.
        behavor.setSeedID("a14.b62.c588.d2205");
        if (hasScript) {
            behavor.addExtParam("haveScript", "Y");
        } else {
            behavor.addExtParam("haveScript", "N");
        }
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logHomeSectionClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b62.c1226.d3164");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logPageEnd(Object context) {
        // Also passes the behaviour-pro value and a null final argument; the page ID matches
        // logPageStart.
        TrackIntegrator.getInstance().logPageEndWithSpmId("a14.b556", context, "ALIPAYHOME", null);
    }

    public static void logPositionClick(String appId, String position) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b1595.c2879.d4053");
        // The position arrives as text here and is logged exactly as given.
        behavor.addExtParam("position", position);
        behavor.addExtParam("appid", appId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logCardClick() {
        LoggerFactory.getTraceLogger().debug("SpmLogUtil", "cardClick");
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b62.c1226.d3165");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logSettingsAppClick(String appName, String appId) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Settings");
        // Settings clicks use the other behaviour-pro value and a seed under a160.b1575.c2824, the
        // same prefix that openSettingsPage opens.
        behavor.setSeedID("a160.b1575.c2824.d3924");
        behavor.addExtParam("appname", appName);
        behavor.addExtParam("appid", appId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logHomeBannerClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b62.c1226.d2202");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logSmallAppClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b62.c1248.d2201");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logSaomafuEntryClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b62.c1248.d4329");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logGlideSaomafuClick() {
        LoggerFactory.getTraceLogger().debug("SpmLogUtil", "glideSaomafuClick");
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b62.c1248.d2200");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logSaomafuSectionClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b62.c1248.d2199");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logGridItemExtraClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        // This seed sits one level below the grid-click seed a14.b556.c1378.
        behavor.setSeedID("a14.b556.c1378.d4058");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logCardItemClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        // The four card-item helpers differ only in the last segment: first d4057, second d4056,
        // third d4055, fourth d4054.
        behavor.setSeedID("a14.b556.c2880.d4057");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logCardItemSecondClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b556.c2880.d4056");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logCardItemThirdClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b556.c2880.d4055");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logCardItemFourthClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b556.c2880.d4054");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logFloorClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b556.c1375.d4144");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logFeedClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        // Same seed as logFeedExposure; only the logger call tells them apart, a click here and an
        // "exposure" event there.
        behavor.setSeedID("a14.b556.c2552.d3934");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void logFeedExposure() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b556.c2552.d3934");
        LoggerFactory.getBehavorLogger().event("exposure", behavor);
    }

    public static void logNoticeClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("ALIPAYHOME");
        behavor.setSeedID("a14.b556.c2838.d4009");
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void openSettingsPage() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Settings");
        behavor.setSeedID("a160.b1575.c2824");
        // Logged through openPage rather than click; logSettingsClick reuses this seed with d3926
        // appended.
        LoggerFactory.getBehavorLogger().openPage(behavor);
    }

    public static void logSettingsClick() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("Settings");
        behavor.setSeedID("a160.b1575.c2824.d3926");
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
