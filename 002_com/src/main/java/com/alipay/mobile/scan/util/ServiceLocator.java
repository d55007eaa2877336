/*
 * Finds framework services by interface name and caches each found service in a map. The cache and
 * the micro application context are set up by init, which both lookup methods call on first use if
 * needed; init also submits a ServiceWarmupTask for this locator to the shared executor.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.phone.scancode.executor.ExecutorHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务定位器,用于查找服务并缓存
 */
public final class ServiceLocator {
    public static ServiceLocator instance = null;
    public Map serviceCache;
    MicroApplicationContext microContext;

    public static ServiceLocator getInstance() {
        if (instance == null) {
          instance = new ServiceLocator();
        }
        return instance;
    }
    
    private ServiceLocator() {
    }

    public final void init() {
        microContext = AlipayApplication.getInstance().getMicroApplicationContext();
        // Each call to init replaces the cache with an empty map, dropping earlier lookups.
        serviceCache = new HashMap();
        ExecutorHolder.getExecutor().execute(new ServiceWarmupTask(this));
    }
    
    /**
    * summary: 查找外部服务, 结果缓存
    */
    public final ExternalService getExternalService(String serviceInterface) {
        if (serviceCache == null) {
          init();
        }
        ExternalService service = (ExternalService) serviceCache.get(serviceInterface);
        if (service == null) {
            service = (ExternalService) microContext.findServiceByInterface(serviceInterface);
            // A lookup that finds nothing caches null, so the next call misses again and repeats
            // the search.
            serviceCache.put(serviceInterface, service);
        }
        return service;
    }
    
    /**
    * summary: 查找服务, 结果缓存
    */
    public final Object getService(String serviceInterface) {
        if (serviceCache == null) {
            init();
        }
        Object service = serviceCache.get(serviceInterface);
        if (service == null) {
            // Same caching as getExternalService, but the result is returned as a plain Object
            // without the ExternalService cast.
            service = microContext.findServiceByInterface(serviceInterface);
            serviceCache.put(serviceInterface, service);
        }
        return service;
    }
}
