/*
 * Writes user-behaviour log records for clicks, generic events and page openings, and echoes each
 * one as a trace line. Every public method funnels through buildBehavor, which fills a Behavor
 * with the fixed product tag AccountSecurity and the given fields. The filled Behavor is then
 * handed to the matching behaviour-logger method. The overloads form a chain: the shortest form
 * passes a null Behavor, the middle form adds level 2, and the full form does the work.
 */
package com.alipay.mobile.common.utils;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Iterator;
import java.util.Map;

public class LogUtils {

    /**
     * Tag for the trace line written after each behaviour record.
     */
    private static final String sTag = "LogUtilsForSecurityapp";

    /**
     * Fills and returns the given Behavor, or a new one when it is null, so a caller-supplied
     * object is changed in place. Level, user case and seed ID are always overwritten, even with
     * null. The three params are set only when non-empty, so earlier values in a reused Behavor
     * survive an empty argument. Each ext param entry is added under its own key.
     */
    private static Behavor buildBehavor(Behavor behavor, int level, String userCaseID, String spmIDAndSeedID, String arg1, String arg2, String arg3, Map<String, String> extParams) {
        Behavor local = behavor;
        if (local == null)
            local = new Behavor();
        local.setBehaviourPro("AccountSecurity");
        local.setLoggerLevel(level);
        local.setUserCaseID(userCaseID);
        local.setSeedID(spmIDAndSeedID);
        if (!TextUtils.isEmpty(arg1))
            local.setParam1(arg1);
        if (!TextUtils.isEmpty(arg2))
            local.setParam2(arg2);
        if (!TextUtils.isEmpty(arg3))
            local.setParam3(arg3);
        if (extParams != null && !extParams.isEmpty()) {
            for (Iterator<String> ite = extParams.keySet().iterator(); ite.hasNext(); ) {
                String key = ite.next();
                local.addExtParam(key, extParams.get(key));
            }
        }
        return local;
    }

    /**
     * 点击行为
     */
    public static void click(Behavor behavor, int level, String userCaseID, String spmIDAndSeedID, String arg1, String arg2, String arg3, Map<String, String> extParams) {
        // The record is built first so the logger receives every field; the trace line only echoes
        // the seed ID and user case.
        Behavor behavorReal = buildBehavor(behavor, level, userCaseID, spmIDAndSeedID, arg1, arg2, arg3, extParams);
        LoggerFactory.getBehavorLogger().click(behavorReal);
        LoggerFactory.getTraceLogger().info(sTag, "wirteBehaviorLog behaviorId=click -seedId=" + spmIDAndSeedID + "-userCase=" + userCaseID);
    }

    /**
     * 点击行为
     */
    public static void click(Behavor behavor, String userCaseID, String spmIDAndSeedID, String arg1, String arg2, String arg3, Map<String, String> extParams) {
        // Defaults the logger level to 2.
        click(behavor, 2, userCaseID, spmIDAndSeedID, arg1, arg2, arg3, extParams);
    }

    /**
     * 点击行为
     */
    public static void click(String userCaseID, String spmIDAndSeedID, String arg1, String arg2,
                             String arg3, Map<String, String> extParams) {
        // Passes null so buildBehavor creates a fresh Behavor.
        click(null, userCaseID, spmIDAndSeedID, arg1, arg2, arg3, extParams);
    }

    /**
     * 普通行为
     */
    public static void event(Behavor behavor, int level, String userCaseID, String spmIDAndSeedID, String arg1, String arg2, String arg3, Map<String, String> extParams) {
        Behavor behavorReal = buildBehavor(behavor, level, userCaseID, spmIDAndSeedID, arg1, arg2, arg3, extParams);
        // Records go out under the fixed event name "event".
        LoggerFactory.getBehavorLogger().event("event", behavorReal);
        LoggerFactory.getTraceLogger().info(sTag, "wirteBehaviorLog behaviorId=event -seedId=" + spmIDAndSeedID + "-userCase=" + userCaseID);
    }

    /**
     * 普通行为
     */
    public static void event(Behavor behavor, String userCaseID, String spmIDAndSeedID, String arg1, String arg2, String arg3, Map<String, String> extParams) {
        event(behavor, 2, userCaseID, spmIDAndSeedID, arg1, arg2, arg3, extParams);
    }

    /**
     * 普通行为
     */
    public static void event(String userCaseID, String spmIDAndSeedID, String arg1, String arg2,
                             String arg3, Map<String, String> extParams) {
        event(null, userCaseID, spmIDAndSeedID, arg1, arg2, arg3, extParams);
    }

    /**
     * 画面转移
     */
    public static void openPage(Behavor behavor, int level, String userCaseID, String spmIDAndSeedID, String arg1, String arg2, String arg3, Map<String, String> extParams) {
        Behavor behavorReal = buildBehavor(behavor, level, userCaseID, spmIDAndSeedID, arg1, arg2, arg3, extParams);
        // Unlike event, this logger call takes no event name.
        LoggerFactory.getBehavorLogger().openPage(behavorReal);
        LoggerFactory.getTraceLogger().info(sTag, "wirteBehaviorLog behaviorId=openPage -seedId=" + spmIDAndSeedID + "-userCase=" + userCaseID);
    }

    /**
     * 画面转移
     */
    public static void openPage(Behavor behavor, String userCaseID, String spmIDAndSeedID, String arg1, String arg2, String arg3, Map<String, String> extParams) {
        openPage(behavor, 2, userCaseID, spmIDAndSeedID, arg1, arg2, arg3, extParams);
    }

    /**
     * 画面转移
     */
    public static void openPage(String userCaseID, String spmIDAndSeedID, String arg1, String arg2, String arg3, Map<String, String> extParams) {
        openPage(null, userCaseID, spmIDAndSeedID, arg1, arg2, arg3, extParams);
    }
}
