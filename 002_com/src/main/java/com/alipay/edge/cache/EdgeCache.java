/*
 * Holds risk results per ua in memory for a limited number of seconds. Saving stores the result
 * and files the ua under its expiry second; reading first purges all queue keys at or before the
 * current second, removing those uas' results, then looks the ua up. Purging happens only on
 * reads, never on saves. With the cache switch in Constants off, neither method touches either
 * map.
 */
package com.alipay.edge.cache;

import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.edge.face.EdgeRiskResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * riskResultCache is concurrent but the TreeMap expiryQueue is not, so every access to expiryQueue
 * must hold its lock. Expiry keys are whole seconds, and each key holds the list of uas saved with
 * that expiry second. Re-saving a ua adds another
 * queue entry, and whichever entry expires first removes that ua's result.
 */
public class EdgeCache {
    //ua -> risk result
    private static Map riskResultCache = new ConcurrentHashMap<>();
    //time -> uas
    private static Map expiryQueue = new TreeMap<>();

    private static String logTag = "EdgeCache";
    private static int defaultTimeout = 60;

    /**
     * Returns null when the cache is off, the ua was never saved, or its entry has expired.
     */
    public static EdgeRiskResult getRiskResult(String ua) {
        EdgeRiskResult riskResult = null;
        if (!Constants.isRiskResultCacheEnabled()) {
            LoggerFactory.getTraceLogger().info(logTag, "riskCache off");
        } else {
            synchronized (expiryQueue) {
                //clean time out cache
                List<Long> tempList = new ArrayList<>();
                // The TreeMap yields keys in ascending order, so the loop can stop at the first
                // key still in the future.
                Iterator<Long> it = expiryQueue.keySet().iterator();
                Long curTime = System.currentTimeMillis() / 1000;
                while (it.hasNext()) {
                    Long expiryTime = it.next();
                    // Example: a result saved at second 1000 with timeout 60 gets key 1060, and
                    // any read at second 1060 or later drops it.
                    if (expiryTime > curTime) {
                        break;
                    }
                    LoggerFactory.getTraceLogger().info(logTag, "cleanTimeOutCache ua " + expiryQueue.get(expiryTime));

                    // Keys are removed only after the loop, because removing from the map during
                    // key iteration would invalidate its fail-fast iterator.
                    tempList.add(expiryTime);
                }
                for (Long expiryTime : tempList) {
                    for (Object expiredUa : (List) expiryQueue.remove(expiryTime)) {
                        riskResultCache.remove(expiredUa);
                    }
                }
            }

            // Read outside the lock, since riskResultCache is a ConcurrentHashMap.
            riskResult = (EdgeRiskResult) riskResultCache.get(ua);
            if (riskResult != null) {
                LoggerFactory.getTraceLogger().info(logTag, "getRiskResult ua " + ua + " result sealedData " + riskResult.sealedData);
            } else {
                LoggerFactory.getTraceLogger().info(logTag, "getRiskResult ua " + ua + " risk is null");
            }
        }
        return riskResult;
    }

    public static boolean saveRiskResult(String ua, EdgeRiskResult riskResult) {
        return saveRiskResultWithTimeout(ua, riskResult, defaultTimeout);
    }

    /**
     * With the cache on, returns false only for a blank ua or null result; with it off, nothing is
     * stored yet true is returned.
     */
    public static boolean saveRiskResultWithTimeout(String ua, EdgeRiskResult riskResult, int timeout) {
        LoggerFactory.getTraceLogger().info(logTag, "begin saveRiskResult ua " + ua);

        if (!Constants.isRiskResultCacheEnabled()) {
            LoggerFactory.getTraceLogger().info(logTag, "riskCache off");
        } else {
            if (CommonUtils.isBlank(ua) || riskResult == null) {
                LoggerFactory.getTraceLogger().info(logTag, "ua or riskResult is null");
                return false;
            }

            riskResultCache.put(ua, riskResult);

            synchronized (expiryQueue) {
                // A timeout of zero or less yields a key at or before now, so the next read drops
                // the result at once.
                Long expiryTime = System.currentTimeMillis()/1000 + timeout;
                List<String> uas = (List<String>) expiryQueue.get(expiryTime);
                if (uas == null) {
                    uas = new ArrayList<>();
                    expiryQueue.put(expiryTime, uas);
                }
                uas.add(ua);
            }

            LoggerFactory.getTraceLogger().info(logTag, "saveRiskResult ua " + ua + " TimeOut " + timeout + " result sealedData " + riskResult.sealedData);
        }
        return true;
    }
}
