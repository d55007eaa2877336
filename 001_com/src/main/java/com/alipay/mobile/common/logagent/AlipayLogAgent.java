package com.alipay.mobile.common.logagent;

import android.content.Context;
import android.util.Log;

/**
 * Writes user behaviour records (which behaviour, in which app, on which view, from which view,
 * on what control) as one comma-joined line under the log agent's tag.
 */
public class AlipayLogAgent {
    private static final String TAG = "AlipayLogAgent";

    /** One behaviour record. */
    public static class AlipayLogInfo {
        public BehaviourIdEnum behaviourIdEnum;
        public String statusMsg;
        public String userCaseID;
        public String appID;
        public String appVersion;
        public String viewID;
        public String refViewID;
        public String seed;
        public String url;
        public String behaviourPro;
        public String logPro;
        public String behaviourStatus;
        public String[] extendParams;
    }

    public static void writeLog(Context context, BehaviourIdEnum behaviourIdEnum, String appID, String refViewID,
                                String viewID, String seed) {
        writeLog(context, behaviourIdEnum, null, null, appID, null, viewID, refViewID, seed);
    }

    public static void writeLog(Context context, BehaviourIdEnum behaviourIdEnum, String statusMsg, String userCaseID,
                                String appID, String appVersion, String viewID, String refViewID, String seed) {
        writeLog(context, behaviourIdEnum, statusMsg, userCaseID, appID, appVersion, viewID, refViewID, seed, null,
            null, null, null);
    }

    public static void writeLog(Context context, BehaviourIdEnum behaviourIdEnum, String statusMsg, String userCaseID,
                                String appID, String appVersion, String viewID, String refViewID, String seed,
                                String url, String behaviourPro, String logPro, String[] extendParams) {
        AlipayLogInfo info = new AlipayLogInfo();
        info.behaviourIdEnum = behaviourIdEnum;
        info.statusMsg = statusMsg;
        info.userCaseID = userCaseID;
        info.appID = appID;
        info.appVersion = appVersion;
        info.viewID = viewID;
        info.refViewID = refViewID;
        info.seed = seed;
        info.url = url;
        info.behaviourPro = behaviourPro;
        info.logPro = logPro;
        info.extendParams = extendParams;
        writeLog(context, info);
    }

    public static void writeLog(Context context, AlipayLogInfo info) {
        if (info == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(info.behaviourIdEnum == null ? "-" : info.behaviourIdEnum.getDes());
        String[] fields = {info.statusMsg, info.userCaseID, info.appID, info.appVersion, info.viewID,
            info.refViewID, info.seed, info.url, info.behaviourPro, info.logPro, info.behaviourStatus};
        for (String field : fields) {
            sb.append(',').append(field == null ? "-" : field);
        }
        if (info.extendParams != null) {
            for (String param : info.extendParams) {
                sb.append(',').append(param == null ? "-" : param);
            }
        }
        Log.i(TAG, sb.toString());
    }
}
