/*
 * Receives auto-click and page-open behaviour events from the logging framework and turns matching
 * ones into user actions on the edge risk analyzer. An xpath found in the filter's auto-track map
 * posts an autoTrack action with the mapped code. An xpath found in the pay-OK map posts
 * deepSensorPayOk. Nothing is posted while the filter's enabled flag is false. Clicks are also
 * passed to UserBehaviorManager.
 */
package com.alipay.edge.interceptor;

import com.alipay.edge.face.EdgeRiskAnalyzer;
import com.alipay.edge.userBehavior.UserBehaviorManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.behavor.BehavorLogListener;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.util.HashMap;

final class BehavorEventListener
        implements BehavorLogListener {
    final BehavorLogFilter filter;

    BehavorEventListener(BehavorLogFilter filter) {
        this.filter = filter;
    }

    private void dispatchBehavor(Behavor behavor) {
        LoggerFactory.getTraceLogger().info(filter.TAG, behavor.getxPath());
        // The two checks are independent, so an xpath listed in both maps posts two actions.
        if ((filter.enabled.get()) && (behavor != null) && (CommonUtils.isNotBlank(behavor.getxPath())) &&
                (filter.autoTrackXpaths.containsKey(behavor.getxPath()))) {
            HashMap paraMap = new HashMap();
            paraMap.put("xpath", filter.autoTrackXpaths.get(behavor.getxPath()));
            EdgeRiskAnalyzer.getInstance(filter.context).postUserAction("autoTrack", paraMap);
            LoggerFactory.getTraceLogger().info(filter.TAG,
                    "post ua " + filter.autoTrackXpaths.get(behavor.getxPath()));
        }
        if ((filter.enabled.get()) && (behavor != null) &&
                (filter.payOkXpaths.containsKey(behavor.getxPath()))) {
            String actionName = "deepSensorPayOk";
            EdgeRiskAnalyzer.getInstance(filter.context).postUserAction(actionName, new HashMap());
            LoggerFactory.getTraceLogger().info(filter.TAG, "post ua " + actionName + " xpath " + behavor.getxPath());
        }
    }

    public final void onAutoClick(Behavor behavor) {
        dispatchBehavor(behavor);
        LoggerFactory.getTraceLogger().info(filter.TAG, "onAutoClick------");
        // Collection starts on every click, whether or not enabled is set.
        UserBehaviorManager.startCollect(behavor, filter.context);
    }

    public final void onAutoOpenPage(Behavor behavor) {
        dispatchBehavor(behavor);
        LoggerFactory.getTraceLogger().info(filter.TAG, "onAutoOpenPage------");
    }
}
