package com.alipay.mobile.common.logagent;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * One behaviour record of the older log agent, built from its parts and written through the
 * behaviour logger; empty parts are left out.
 */
public class StorageManager {
    private final Context context;
    private final String userCaseID;
    private final String behaviourID;
    private final String statusCode;
    private final String appID;
    private final String appVersion;
    private final String viewID;
    private final String refViewID;
    private final String seed;
    private final String url;
    private final String logType;
    private final String bizType;
    private final String[] extParams;

    public StorageManager(Context context, String userCaseID, String behaviourID, String statusCode, String appID,
                          String appVersion, String viewID, String refViewID, String seed, String url,
                          String logType, String bizType, String[] extParams) {
        this.context = context;
        this.userCaseID = userCaseID;
        this.behaviourID = behaviourID;
        this.statusCode = statusCode;
        this.appID = appID;
        this.appVersion = appVersion;
        this.viewID = viewID;
        this.refViewID = refViewID;
        this.seed = seed;
        this.url = url;
        this.logType = logType;
        this.bizType = bizType;
        this.extParams = extParams;
    }

    public void writeLog() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(userCaseID);
        behavor.setStatus(statusCode);
        behavor.setAppID(appID);
        behavor.setAppVersion(appVersion);
        behavor.setViewID(viewID);
        behavor.setRefViewID(refViewID);
        behavor.setSeedID(seed);
        behavor.setBehaviourPro(bizType);
        if (url != null) {
            behavor.addExtParam("url", url);
        }
        if (logType != null) {
            behavor.addExtParam("logType", logType);
        }
        if (extParams != null) {
            for (int i = 0; i < extParams.length; i++) {
                if (extParams[i] != null) {
                    behavor.addExtParam("extParam" + (i + 1), extParams[i]);
                }
            }
        }
        LoggerFactory.getBehavorLogger().event(behaviourID, behavor);
    }
}
