package com.alipay.edge.interceptor.H5;

import com.alipay.edge.face.EdgeRiskAnalyzer;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.networksupervisor.H5NetworkSupervisor;

import java.util.HashMap;

/**
 * The edge risk engine's H5 network supervisor (installed by H5PageFilter): each finished H5 page
 * is posted to the engine as the user action "h5page" with its url. Any failure is only logged.
 */
public class H5NetworkSupervisorEdgeImpl implements H5NetworkSupervisor {
    private static final String TAG = "H5PageFilter";

    @Override
    public void supervise(String url) {
        try {
            HashMap paraMap = new HashMap();
            paraMap.put("url", url);
            int result = EdgeRiskAnalyzer.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                    .postUserAction("h5page", paraMap);
            LoggerFactory.getTraceLogger().info(TAG, "postUA h5page " + result);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().info(TAG, "postUA h5page failed " + t);
        }
    }
}
