/*
 * Sends tracking events to the behaviour logger. Each call builds a Behavor with the seed id,
 * three params and extra string pairs, then records it as a click or as the named action event. A
 * third entry point sends each user, seed and action combination at most once per process, keyed
 * in a static set.
 */
package com.alipay.mobile.personalbase.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SpmLogger {

    /**
     * Holds uid|seedId|action keys already sent; it is in memory only, so the once-only rule
     * resets when the process restarts.
     */
    private static HashSet loggedKeys = new HashSet();

    public static void spmClick(String seedId, String param1, String param2, String param3, Map map) {
        SocialLogger.debug("spm", "spm 埋点 " + seedId + " | " + param1 + " | " + param2 + " | " + param3);
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        behavor.setBehaviourPro("SocialChat");
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(param3);
        if (map != null && map.size() > 0) {
            // Map keys and values are cast to String; each pair is logged and added as an extra
            // parameter.
            for (String k : (Set<String>) map.keySet()) {
                SocialLogger.debug("spm", k + "-----" + (String) map.get(k));
                behavor.addExtParam(k, (String) map.get(k));
            }
        }
        // Same fields as spmWithAction, but recorded as a click rather than a named event.
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    public static void spmWithAction(String seedId, String param1, String param2, String param3, Map map, String action) {
        SocialLogger.debug("spm", "spm 埋点 " + seedId + " | " + param1 + " | " + param2 + " | " + param3 + " | action " + action);
        Behavor behavor = new Behavor();
        behavor.setSeedID(seedId);
        behavor.setBehaviourPro("SocialChat");
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(param3);
        if (map != null && map.size() > 0) {
            for (String k : (Set<String>) map.keySet()) {
                SocialLogger.debug("spm", k + "-----" + (String) map.get(k));
                behavor.addExtParam(k, (String) map.get(k));
            }
        }
        LoggerFactory.getBehavorLogger().event(action, behavor);
    }

    /**
     * 每个用户每个spm只记录一次
     */
    public static void spmWithActionJustOnce(String seedId, String param1, String param2, String param3, Map map, String action){
        try {
            String uid;
            uid = ((AccountService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AccountService.class.getName())).getCurrentLoginUserId();
            // Example: user 123, seed a.b.c and action exposure give the key 123|a.b.c|exposure; a
            // null user id becomes the text null.
            String key = uid + "|" + seedId + "|" + action;
            if (loggedKeys.contains(key)) {
                return;
            } else {
                // The key is stored before sending, so an event whose send fails is not retried
                // later.
                loggedKeys.add(key);
                SpmLogger.spmWithAction(seedId, param1, param2, param3, map, action);
            }
        } catch (Throwable thr) {
            // Any failure, such as a missing account service, is logged and the event is dropped.
            SocialLogger.error("pb", thr);
        }
    }

}
