/*
 * Static helpers for the A/B test client. They build semicolon-separated log lines from request
 * and response data and convert RPC Experiment objects into the local ExperimentItem model. They
 * also read a config value from ConfigService with a fallback and answer user-id and login-state
 * questions through AccountService and AuthUtil. A last helper pulls one value out of a track-data
 * string made of "&"-separated "key:value" entries.
 */
package com.alipay.android.phone.mobilesdk.abtest.util;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.abtest.model.ExperimentItem;
import com.alipay.android.phone.mobilesdk.abtest.model.RefreshActionType;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.security.util.AuthUtil;
import com.alipay.mobileapp.biz.rpc.abtest.vo.ABTestConfigRequest;
import com.alipay.mobileapp.biz.rpc.abtest.vo.ABTestConfigResponse;
import com.alipay.mobileapp.biz.rpc.abtest.vo.ClientParam;
import com.alipay.mobileapp.biz.rpc.abtest.vo.Experiment;
import com.alipay.mobileapp.biz.rpc.abtest.vo.ExperimentParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CommonUtil {
    private static String TAG = "darwin_CommonUtil";

    /**
     * The action log is written without a separator after it, then each flag as 1 or 0 followed by
     * ";", then the user id. Example: ("R;", true, false, true, "u9") gives "R;1;0;1;u9".
     */
    public static String buildDetailLogMessage(String refreshActionTypeLog, boolean isAllGroupExp, boolean preGroupExp, boolean expRunning, String lastUserId) {
        StringBuilder builder = new StringBuilder();
        builder.append(refreshActionTypeLog);
        builder.append(isAllGroupExp ? 1 : 0);
        builder.append(";");
        builder.append(preGroupExp ? 1 : 0);
        builder.append(";");
        builder.append(expRunning ? 1 : 0);
        builder.append(";");
        builder.append(lastUserId);
        return builder.toString();
    }

    /**
     * Output order is: client params, product name, identification code, request time, action
     * type, preserved experiment ids, response identification code, response status code, response
     * experiment ids, each field ending in ";". request and request.params are read first, so both
     * must be non-null.
     */
    public static String buildRequestLogMessage(ABTestConfigRequest request, ABTestConfigResponse response, long requestCloudTime, RefreshActionType actionType, Collection preserveExpList) {
        StringBuilder builder = new StringBuilder();
        String log = "";
        Iterator it = request.params.iterator();
        while (true) {
            String log2 = log;
            if (!it.hasNext()) {
                break;
            }
            ClientParam param = (ClientParam) it.next();
            // Null params are skipped; every other param adds "|key=value", so the joined text
            // starts with an extra "|".
            if (param != null) {
                log2 = (log2 + "|") + param.key;
                log2 = (log2 + "=") + param.value;
            }
            log = log2;
        }
        // Drops the leading "|". Example: os=android and language=en give
        // "os=android|language=en".
        if (!"".equals(log.trim())) {
            log = log.substring(1);
        }
        builder.append(log);
        builder.append(";");
        if (request != null) {
            builder.append(request.product_name);
        }
        builder.append(";");
        if (request != null) {
            builder.append(request.identification_code);
        }
        builder.append(";");
        builder.append(requestCloudTime);
        builder.append(";");
        builder.append(actionType);
        builder.append(";");
        // A null preserve list leaves the field empty, but the ";" after it is still written, so
        // the field count stays the same.
        if (preserveExpList != null) {
            String log3 = "";
            Iterator it2 = preserveExpList.iterator();
            while (true) {
                String log4 = log3;
                if (!it2.hasNext()) {
                    break;
                }
                ExperimentItem exp = (ExperimentItem) it2.next();
                if (exp != null) {
                    log4 = (log4 + "|") + exp.getExperimentId();
                }
                log3 = log4;
            }
            if (!(log3 == null || "".equals(log3.trim()))) {
                log3 = log3.substring(1);
            }
            builder.append(log3);
        }
        builder.append(";");
        // A null identification code or status code is written as "", and a null experiment list
        // leaves its field empty.
        if (response != null) {
            builder.append(response.identification_code == null ? "" : response.identification_code);
            builder.append(";");
            builder.append(response.status_code == null ? "" : response.status_code);
            builder.append(";");
            if (response.experiment_list != null) {
                String log5 = "";
                Iterator it3 = response.experiment_list.iterator();
                while (true) {
                    String log6 = log5;
                    if (!it3.hasNext()) {
                        break;
                    }
                    Experiment exp2 = (Experiment) it3.next();
                    if (exp2 != null) {
                        log6 = (log6 + "|") + exp2.experiment_id;
                    }
                    log5 = log6;
                }
                if (!"".equals(log5.trim())) {
                    log5 = log5.substring(1);
                }
                builder.append(log5);
            }
            builder.append(";");
        } else {
            builder.append(";");
            builder.append(";");
            builder.append(";");
        }
        return builder.toString();
    }

    /**
     * Returns null for null input. Null parameter entries are dropped. experimentStatusType is not
     * set by this conversion.
     */
    public static ExperimentItem convertExperimentToExperimentItem(Experiment experiment) {
        com.alipay.android.phone.mobilesdk.abtest.model.ExperimentParam experimentParam;
        if (experiment == null) {
            return null;
        }
        ExperimentItem experimentItem = new ExperimentItem();
        experimentItem.setAppId(experiment.app_id);
        experimentItem.setExperimentId(experiment.experiment_id);
        experimentItem.setStartTime(experiment.start_time);
        experimentItem.setEndTime(experiment.end_time);
        experimentItem.setScenarioId(experiment.scenario_id);
        experimentItem.setSpmList(experiment.spm_list);
        experimentItem.setAppName(experiment.app_name);
        experimentItem.setScenarioEntrance(experiment.scenario_entrance);
        if (experiment.params != null) {
            List<com.alipay.android.phone.mobilesdk.abtest.model.ExperimentParam> paramsList = new ArrayList<>();
            // Each RPC ExperimentParam is copied into a new model ExperimentParam by key and
            // value.
            for (ExperimentParam rpcParam : experiment.params) {
                if (rpcParam != null) {
                    experimentParam = new com.alipay.android.phone.mobilesdk.abtest.model.ExperimentParam();
                    experimentParam.setKey(rpcParam.key);
                    experimentParam.setValue(rpcParam.value);
                    paramsList.add(experimentParam);
                }
            }
            experimentItem.setParams(paramsList);
        }
        // Guarantees params is never null on the result: an empty list is used when the RPC
        // experiment had no params.
        if (experimentItem.getParams() == null) {
            experimentItem.setParams(new ArrayList<>());
        }
        return experimentItem;
    }

    /**
     * Returns the configured value only when ConfigService exists and returns non-empty text; a
     * missing service, a null value or an empty value all give defaultValue back. getConfig is
     * called twice when the value is present.
     */
    public static String getConfigValue(String key, String defaultValue) {
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService == null) {
            LoggerFactory.getTraceLogger().info(TAG, "ConfigService null");
        } else {
            if (!TextUtils.isEmpty(configService.getConfig(key))) {
                defaultValue = configService.getConfig(key);
            }
            LoggerFactory.getTraceLogger().info(TAG, "getConfigValue key=" + key + "|value=" + defaultValue);
        }
        return defaultValue;
    }

    /**
     * Never returns null: a missing AccountService, a null current user id, or any exception
     * during lookup all give "".
     */
    public static String getUserId() {
        MicroApplicationContext microApplicationContext;
        String userId = "";
        try {
            microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            AccountService accountService = (AccountService) microApplicationContext.findServiceByInterface(AccountService.class.getName());
            if (accountService != null) {
                userId = accountService.getCurrentLoginUserId();
                if (userId == null) {
                    LoggerFactory.getTraceLogger().info(TAG, "accountService.getCurrentLoginUserId() == null");
                    userId = "";
                }
            }
            return userId;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True only when AccountService exists, the logon id is non-empty, and the auto-login state
     * for that id is neither -1 nor 0.
     */
    public static boolean isLogin() {
        AccountService accountService = (AccountService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(AccountService.class.getName());
        if (accountService == null) {
            return false;
        }
        String currentLoginLogonId = accountService.getCurrentLoginLogonId();
        if (TextUtils.isEmpty(currentLoginLogonId)) {
            return false;
        }
        int currentAutoLoginState = AuthUtil.getCurrentAutoLoginState(currentLoginLogonId);
        return (currentAutoLoginState == -1 || currentAutoLoginState == 0) ? false : true;
    }

    public static String parseTrackData(String trackData, String key) {
        // Cheap pre-check: without the key text or any ":" anywhere, there is nothing to match, so
        // "" comes back without splitting.
        if (TextUtils.isEmpty(trackData) || TextUtils.isEmpty(key) || !trackData.contains(key) || !trackData.contains(":")) {
            return "";
        }
        // Entries are separated by "&", each of the form key:value. Example: "a:1&b:2" with key
        // "b" returns "2".
        for (String entry : trackData.split("&")) {
            if (entry.contains(key) && entry.contains(":")) {
                String[] split = entry.split(":");
                // The whole key must equal the part before ":", so "bb:2" does not match key "b".
                // Entries with more than one ":" are skipped. An entry like "b:" is skipped too,
                // because split drops the trailing empty part and leaves one element.
                if (split.length == 2 && key.equals(split[0])) {
                    return split[1];
                }
            }
        }
        return "";
    }
}
