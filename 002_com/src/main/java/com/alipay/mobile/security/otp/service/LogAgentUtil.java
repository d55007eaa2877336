/*
 * Builds behaviour-log records for the on-site payment flow and hands each one to the framework's
 * behaviour logger; one method instead sends a business report to the monitor logger. Each call
 * fills a fresh Behavor tagged "OnsitePay" as its behaviour pro and picks the event ID: the ERROR
 * or MONITOR description, or the literal "event". No state is kept between calls. Only logGetOtp
 * catches exceptions; the other methods let logger failures reach the caller.
 */
package com.alipay.mobile.security.otp.service;

import android.text.TextUtils;

import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.security.otp.service.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class LogAgentUtil {
    /**
     * Business code and failure code that logCannotUseBizDEL passes to mtBizReport.
     */
    public static final String BIZ_DELSEEDANDINDEX = "BIZ_DELSEEDANDINDEX";
    public static final String BIZ_DELSEEDANDINDEX_FAILCODE_1 = "1";
    public static final String osp_cm_batch_id_not_exist = "osp_cm_batch_id_not_exist";
    public static final String osp_cm_delete_model = "osp_cm_delete_model";
    public static final String osp_cm_delete_seed = "osp_cm_delete_seed";
    public static final String osp_cm_link_roll_back = "osp_cm_link_roll_back";
    public static final String osp_cm_m1_report_reinit = "osp_cm_m1_report_reinit";
    public static final String osp_cm_model_info_clear = "osp_cm_model_info_clear";
    public static final String osp_cm_modelinfo_inconsistent = "osp_cm_modelinfo_inconsistent";
    public static final String osp_cm_normal = "osp_cm_normal";
    public static final String osp_cm_tid_change = "osp_cm_tid_change";
    public static final String osp_cm_update_next_time = "osp_cm_update_next_time";
    public static final String osp_current_model_info = "osp_current_model_info";
    public static final String osp_data_is_not_my = "osp_data_is_not_my";
    public static final String osp_encry_decry_error = "osp_encry_decry_error";
    public static final String osp_gw_encry_error = "osp_gw_encry_error";
    public static final String osp_offlinecode_create_error = "osp_offlinecode_create_error";

    /**
     * Sends all eight fields under the ERROR event ID; the fields set are the same as in the
     * eight-argument monitor, which differs only in using MONITOR.
     */
    public static void error(String seedID, String userCaseID, String status, String statusMsg, String param1, String param2, String param3, String legacyParam) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("OnsitePay");
        behavor.setSeedID(seedID);
        behavor.setUserCaseID(userCaseID);
        behavor.setStatus(status);
        behavor.setStatusMsg(statusMsg);
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(param3);
        behavor.setLegacyParam(legacyParam);
        LoggerFactory.getBehavorLogger().event(BehaviourIdEnum.ERROR.getDes(), behavor);
    }

    /**
     * Shortcut with param2, param1 and actionType all null.
     */
    public static void logBehavorEvent(String behavorLocation, String param3) {
        logBehavorEvent(behavorLocation, param3, null, null);
    }

    /**
     * Passes a null actionType, so the legacy param is null.
     */
    public static void logBehavorEvent(String behavorLocation, String param3, String param2, String param1) {
        logBehavorEvent(behavorLocation, param3, param2, param1, null);
    }

    /**
     * Note the crossed mapping: the argument named param3 goes into Param1 and the one named
     * param1 into Param3, while param2 stays in Param2. The record is logged at level 2 under the
     * literal "event" ID, with behavorLocation as its seed ID.
     */
    public static void logBehavorEvent(String behavorLocation, String param3, String param2, String param1, String actionType) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("OnsitePay");
        behavor.setSeedID(behavorLocation);
        behavor.setLoggerLevel(2);
        behavor.setParam1(param3);
        behavor.setParam2(param2);
        behavor.setParam3(param1);
        behavor.setLegacyParam(actionType);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    /**
     * Unlike the other logBehavorEvent overloads, argument names map straight to fields, no logger
     * level is set, and the event goes out under MONITOR.
     */
    public static void logBehavorEvent(String seedID, String userCaseID, String param1, String param2, String param3, String actionType) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("OnsitePay");
        behavor.setSeedID(seedID);
        behavor.setUserCaseID(userCaseID);
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(param3);
        behavor.setLegacyParam(actionType);
        LoggerFactory.getBehavorLogger().event(BehaviourIdEnum.MONITOR.getDes(), behavor);
    }

    /**
     * Arguments shift by one position: param3 becomes the seed ID, param2 becomes Param1, param1
     * becomes Param2, and type becomes Param3. The caller picks the logger level, and the event ID
     * is the literal "event".
     */
    public static void logBehavorEventLogger(String param3, String param2, String param1, String type, int loglevel) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("OnsitePay");
        behavor.setSeedID(param3);
        behavor.setLoggerLevel(loglevel);
        behavor.setParam1(param2);
        behavor.setParam2(param1);
        behavor.setParam3(type);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    /**
     * Reports failure code "1" under business "BIZ_ONSITEPAY", with the five values keyed by their
     * parameter names; null values go into the HashMap as they are.
     */
    public static void logCannotUseBizDEL(String mode, String batchId, String seed, String index, String time) {
        Map<String, String> bizParam = new HashMap();
        bizParam.put("mode", mode);
        bizParam.put("batchId", batchId);
        bizParam.put("seed", seed);
        bizParam.put("index", index);
        bizParam.put("time", time);
        LoggerFactory.getMonitorLogger().mtBizReport("BIZ_ONSITEPAY", BIZ_DELSEEDANDINDEX, BIZ_DELSEEDANDINDEX_FAILCODE_1, bizParam);
    }

    /**
     * Records barcode number generation with fixed app, seed and use-case IDs at logger level 1;
     * any exception while building or sending is written to the trace logger and not rethrown.
     */
    public static void logGetOtp(String mode, String batchId, String tid, String mexcode, String opt, String seed, String utdid, String index, String time) {
        try {
            LogUtil.info("LogAgentUtil", "start logGetOtp()");
            Behavor behavor = new Behavor();
            behavor.setAppID("OnsiteOtpService");
            behavor.setSeedID("GenBarNum");
            behavor.setUserCaseID("UC-FFC-150303-07");
            behavor.setParam1(mode);
            behavor.setParam2(batchId);
            behavor.setParam3(tid);
            behavor.setBehaviourPro("OnsitePay");
            behavor.setLoggerLevel(1);
            // Each pair is added with its first argument as key and its second as value, e.g.
            // mexcode as key with opt as value, and only when both are non-empty;
            // TextUtils.isEmpty also treats null as empty.
            if (!(TextUtils.isEmpty(mexcode) || TextUtils.isEmpty(opt))) {
                behavor.addExtParam(mexcode, opt);
            }
            if (!(TextUtils.isEmpty(seed) || TextUtils.isEmpty(utdid))) {
                behavor.addExtParam(seed, utdid);
            }
            if (!(TextUtils.isEmpty(index) || TextUtils.isEmpty(time))) {
                behavor.addExtParam(index, time);
            }
            LoggerFactory.getBehavorLogger().event(BehaviourIdEnum.MONITOR.getDes(), behavor);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("LogAgentUtil", "logGetOtp error", e);
        }
    }

    public static void monitor(String seedID, String userCaseID, String status, String statusMsg, String param1, String param2, String param3, String legacyParam) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("OnsitePay");
        behavor.setSeedID(seedID);
        behavor.setUserCaseID(userCaseID);
        behavor.setStatus(status);
        behavor.setStatusMsg(statusMsg);
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(param3);
        behavor.setLegacyParam(legacyParam);
        LoggerFactory.getBehavorLogger().event(BehaviourIdEnum.MONITOR.getDes(), behavor);
    }

    /**
     * Same as the eight-argument monitor, plus an explicit logger level.
     */
    public static void monitor(String seedID, String userCaseID, String status, String statusMsg, String param1, String param2, String param3, String legacyParam, int loglevel) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("OnsitePay");
        behavor.setLoggerLevel(loglevel);
        behavor.setSeedID(seedID);
        behavor.setUserCaseID(userCaseID);
        behavor.setStatus(status);
        behavor.setStatusMsg(statusMsg);
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(param3);
        behavor.setLegacyParam(legacyParam);
        LoggerFactory.getBehavorLogger().event(BehaviourIdEnum.MONITOR.getDes(), behavor);
    }
}
