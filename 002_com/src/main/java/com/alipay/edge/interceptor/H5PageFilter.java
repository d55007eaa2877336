/*
 * Installs the edge implementation as the H5 container's network supervisor provider. H5Service is
 * looked up from the app's micro-application context. If it is absent, only a log line is written;
 * otherwise the provider is set under the H5NetworkSupervisor class name.
 */
package com.alipay.edge.interceptor;

import com.alipay.edge.interceptor.H5.H5NetworkSupervisorEdgeImpl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.networksupervisor.H5NetworkSupervisor;
import com.alipay.mobile.nebula.provider.H5ProviderManager;

public class H5PageFilter {
    public static void registerH5NetworkSupervisor() {
        try {
            LoggerFactory.getTraceLogger().info("H5PageFilter", "H5PageFilter switch is on");

            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            H5Service h5Service = (H5Service) microApplicationContext.getExtServiceByInterface(H5Service.class.getName());
            if (h5Service == null) {
                LoggerFactory.getTraceLogger().info("H5PageFilter", "get h5Service fail");
            } else {
                LoggerFactory.getTraceLogger().info("H5PageFilter", "get h5Service ok");
                H5ProviderManager providerManager = h5Service.getProviderManager();
                providerManager.setProvider(H5NetworkSupervisor.class.getName(), new H5NetworkSupervisorEdgeImpl());
            }
        } catch (Throwable ignored) {
        }
    }
}
