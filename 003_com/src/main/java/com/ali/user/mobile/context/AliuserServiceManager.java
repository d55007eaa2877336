/*
 * Hands out one process-wide instance each of two URL services, built lazily from the application
 * context supplied by AliUserInit. Each real implementation is wrapped in an
 * RpcMonitorInvocationHandler, and callers get a dynamic proxy typed as the interface, so every
 * method call passes through that handler first. The two getters lock on different class objects,
 * so building one service never waits on the other.
 */
package com.ali.user.mobile.context;

import com.ali.user.mobile.AliUserInit;
import com.ali.user.mobile.rpc.RpcMonitorInvocationHandler;
import com.ali.user.mobile.service.UrlFetchService;
import com.ali.user.mobile.service.impl.UrlFetchServiceImpl;
import com.alipay.mobilesecurity.securitycenter.service.MobileSecurityUrlService;
import com.alipay.mobilesecurity.securitycenter.service.MobileSecurityUrlServiceImpl;

import java.lang.reflect.Proxy;

public class AliuserServiceManager {

    private static UrlFetchService              urlFetchService;
    private static volatile MobileSecurityUrlService mobileSecurityUrlService;


    /**
     * Double-checked locking: the unlocked null test skips the lock once the proxy exists, and the
     * second test inside the lock stops two threads that both saw null from building two proxies;
     * the volatile field lets the unlocked read see a fully built proxy.
     */
    public static MobileSecurityUrlService getMobileSecurityUrlFetchService() {
        // DCL
        if (mobileSecurityUrlService == null) {
            synchronized (MobileSecurityUrlService.class) {

                if (mobileSecurityUrlService == null) {
                    RpcMonitorInvocationHandler monitorInvocationHandler = new RpcMonitorInvocationHandler(
                            new MobileSecurityUrlServiceImpl(
                                    AliUserInit.getApplicationContext()));
                    mobileSecurityUrlService = (MobileSecurityUrlService) Proxy
                            .newProxyInstance(
                                    AliuserServiceManager.class
                                            .getClassLoader(),
                                    new Class[] { MobileSecurityUrlService.class },
                                    monitorInvocationHandler);
                }
            }
        }

        return mobileSecurityUrlService;
    }


    public static UrlFetchService getUrlFetchService() {
        // The lock is taken on every call, even after creation, so the null test and the
        // assignment always happen under the same monitor.
        synchronized (AliuserServiceManager.class) {
            if (urlFetchService == null) {
                RpcMonitorInvocationHandler monitorInvocationHandler = new RpcMonitorInvocationHandler(
                        new UrlFetchServiceImpl(AliUserInit.getApplicationContext()));
                urlFetchService = (UrlFetchService) Proxy.newProxyInstance(
                        AliuserServiceManager.class.getClassLoader(),
                        new Class[] { UrlFetchService.class }, monitorInvocationHandler);
            }
        }
        return urlFetchService;
    }

}
