package com.alipay.edge.interceptor.H5;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.nebula.networksupervisor.H5NetworkSupervisor;

/**
 * The edge risk engine's H5 network supervisor (installed by H5PageFilter). The project holds no
 * protocol for telling the engine of a page, so each finished H5 page is only logged.
 */
public class H5NetworkSupervisorEdgeImpl implements H5NetworkSupervisor {
    private static final String TAG = "H5PageFilter";

    @Override
    public void supervise(String url) {
        LoggerFactory.getTraceLogger().info(TAG, "supervise " + url);
    }
}
