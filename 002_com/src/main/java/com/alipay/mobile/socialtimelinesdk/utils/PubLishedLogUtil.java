/*
 * Builds and sends behaviour-log events for community and topic interactions on one page. Each
 * public log method composes a seed ID from the page SPM id plus block and element suffixes, then
 * hands it to buildBehavor, which stamps the shared behaviour-pro value and the community id.
 * Click and exposure are the two event names sent to the behaviour logger. Only logTopicClick adds
 * a second ext param (topic_id) before sending.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.HashMap;
import java.util.Map;

public class PubLishedLogUtil {

    public static final String getSpmPageId() {
        return "a24.b5601";
    }

    public static final String getBehaviourPro() {
        return "135";
    }

    /**
     * The page's biz code is the same value as its behaviour pro.
     */
    public static final String getBizCode() {
        return getBehaviourPro();
    }

    /**
     * Returns a new mutable map with the single key "fromId", which may hold null.
     */
    public static final Map<String, String> getExtParams(String fromId) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("fromId", fromId);
        return hashMap;
    }

    public static final Map buildCommunityParams(String str) {
        HashMap hashMap = new HashMap();
        hashMap.put("community_id", str);
        return hashMap;
    }

    public static void logCommunityClick(String str) {
        // Seed is "a24.b5601.c12259.d22388": the page id plus block c12259 plus element d22388.
        LoggerFactory.getBehavorLogger().event("clicked", buildBehavor(getSpmPageId() + ".c12259" + ".d22388", str));
    }

    public static void logCommunityExposure(String str) {
        // Same block as logCommunityClick but with no element suffix, so the seed is
        // "a24.b5601.c12259".
        LoggerFactory.getBehavorLogger().event("exposure", buildBehavor(getSpmPageId() + ".c12259", str));
    }

    public static void logCommunityPageExposure(String str) {
        // Uses block c12260, which is the block logTopicClick also uses, giving
        // "a24.b5601.c12260".
        LoggerFactory.getBehavorLogger().event("exposure", buildBehavor(getSpmPageId() + ".c12260", str));
    }

    public static void logTopicClick(String str, String str2) {
        Behavor buildBehavor = buildBehavor(getSpmPageId() + ".c12260" + ".d22389", str);
        // The topic id is added after buildBehavor has already set community_id, so the event
        // carries both keys.
        buildBehavor.addExtParam("topic_id", str2);
        LoggerFactory.getBehavorLogger().event("clicked", buildBehavor);
    }

    /**
     * Shared builder: str becomes the seed ID and str2 becomes the community_id ext param. The
     * behaviour pro always comes from getBehaviourPro.
     */
    private static Behavor buildBehavor(String str, String str2) {
        Behavor behavor = new Behavor();
        behavor.setSeedID(str);
        behavor.setBehaviourPro(getBehaviourPro());
        behavor.addExtParam("community_id", str2);
        return behavor;
    }
}
