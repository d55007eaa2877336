/*
 * Gives static access to framework services and RPC proxies, all found through the application's
 * micro application context. Each public method first calls ensureServicesReady, which fills the
 * two shared static fields on first use, and then passes the request to either the context or the
 * RPC service.
 */
package com.alipay.mobile.common.androidannotations;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.CommonService;
import com.alipay.mobile.framework.service.MicroService;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.ExternalService;

public final class MicroServiceUtil {
	private static MicroApplicationContext microApplicationContext;
	private static RpcService rpcService;

	/**
	 * The lookup runs again while either field is still null, so a service that is not yet
	 * registered is retried on the next call.
	 */
	private static final void ensureServicesReady() {
		if (microApplicationContext ==null || rpcService==null) {
			microApplicationContext =AlipayApplication.getInstance().getMicroApplicationContext();
			rpcService = (RpcService)microApplicationContext.findServiceByInterface(RpcService.class.getName());
		}		
	}
	
	public static final Object getBgRpcProxy(Class clz) {
    	ensureServicesReady();
    	return rpcService.getBgRpcProxy(clz);
    }
    
    public static final ExternalService getExtServiceByInterface(Class clz) {
    	ensureServicesReady();
    	return microApplicationContext.getExtServiceByInterface(clz.getName());
    }

    /**
     * The lookup depends on the class's type: CommonService subtypes are found as services,
     * ExternalService subtypes as external services, and any other class gives null. CommonService
     * is tested first.
     */
    public static final MicroService getMicroService(Class clz) {
    	ensureServicesReady();
    	MicroService ms = null;
        if (CommonService.class.isAssignableFrom(clz)) {
        	ms = (MicroService) microApplicationContext.findServiceByInterface(clz.getName());
        }else if (ExternalService.class.isAssignableFrom(clz)) {
        	ms = microApplicationContext.getExtServiceByInterface(clz.getName());
        }
        return ms;
    }
    
    public static final Object getRpcProxy(Class clz) {
    	ensureServicesReady();
    	return rpcService.getRpcProxy(clz);
    }
        
    public static final CommonService getServiceByInterface(Class clz) {
    	ensureServicesReady();
    	return (CommonService)microApplicationContext.findServiceByInterface(clz.getName());
    }

}
