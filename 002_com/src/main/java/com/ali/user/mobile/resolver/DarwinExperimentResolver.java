/*
 * Fetches A/B experiment parameters for an app id and scene id from the framework ABTestService
 * and picks one value by key. getExperimentParamValue calls getExperimentParams, scans the list it
 * returns and logs each result.
 */
package com.ali.user.mobile.resolver;

import com.alipay.android.phone.mobilesdk.abtest.ABTestService;
import com.alipay.android.phone.mobilesdk.abtest.model.ExperimentParam;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.List;

public class DarwinExperimentResolver {
    /**
     * Returns the value of the first parameter whose key equals key. A null key, a null or empty
     * list, or no match all give an empty string, but a matched parameter's own value is returned
     * as it is.
     */
    public static String getExperimentParamValue(String appId, String sceneId, String key) {
        List<ExperimentParam> params = getExperimentParams(appId, sceneId);
        String value = null;
        if(params != null && !params.isEmpty()){
            for (ExperimentParam param : params) {
                if (param != null && key != null && key.equals(param.getKey())) {
                    value = param.getValue();
                    LoggerFactory.getTraceLogger().info("DarwinExperimentResolver", "abtest result:key=" + key + ", value=" + value);
                    return value;
                }
            }
        }
        // no matching parameter found
        LoggerFactory.getTraceLogger().info("DarwinExperimentResolver", "abtest result:key=" + key + ", value is null");
        value = "";
        return value;
    }

    public static List<ExperimentParam> getExperimentParams(String appId, String sceneId) {
        List<ExperimentParam> params = null;
        // Any Throwable from the lookup, such as a missing application context, is logged and
        // leaves the result null, the same as when no ABTestService is registered.
        try {
            MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ABTestService service = (ABTestService) (context.findServiceByInterface(ABTestService.class.getName()));
            if (service != null) {
                params = service.getExperimentParams(appId, sceneId);
                LoggerFactory.getTraceLogger().info("DarwinExperimentResolver", "abtest getExperimentParams:appId=" + appId + ", sceneId=" + sceneId);
            }
        }catch (Throwable e){
            LoggerFactory.getTraceLogger().warn("DarwinExperimentResolver", "call darwin api getExperimentParams error", e);
        }
        return params;
    }
}
