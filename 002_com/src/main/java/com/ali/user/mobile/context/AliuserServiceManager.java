/*
 * Lazily creates two shared service objects, one for URL fetching and one for mobile security
 * URLs. Each is a java.lang.reflect.Proxy over its interface: every call goes to an
 * RpcMonitorInvocationHandler, which holds the real implementation. Each implementation is built
 * with the application context from AliUserInit. After the first build, callers of a getter share
 * one proxy instance until the process ends.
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
    private static UrlFetchService urlFetchService;
    private static volatile MobileSecurityUrlService mobileSecurityUrlService;

    public static MobileSecurityUrlService getMobileSecurityUrlFetchService() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built proxy, so the lock is taken only while the field is still null.
        if (mobileSecurityUrlService == null) {
            synchronized (MobileSecurityUrlService.class) {
                if (mobileSecurityUrlService == null) {
                    MobileSecurityUrlServiceImpl what = new MobileSecurityUrlServiceImpl(AliUserInit.getApplicationContext());
                    mobileSecurityUrlService = (MobileSecurityUrlService) Proxy.newProxyInstance(AliuserServiceManager.class.getClassLoader(),
                            new Class[]{MobileSecurityUrlService.class},
                            new RpcMonitorInvocationHandler(what));

                }
            }
        }
        return mobileSecurityUrlService;
    }

    public static UrlFetchService getUrlFetchService() {
        // Unlike the getter above, this takes the class lock on every call, not only the first.
        synchronized (AliuserServiceManager.class) {
            if (urlFetchService == null) {
                UrlFetchServiceImpl what = new UrlFetchServiceImpl(AliUserInit.getApplicationContext());
                urlFetchService = (UrlFetchService) Proxy.newProxyInstance(AliuserServiceManager.class.getClassLoader(),
                        new Class[]{UrlFetchService.class},
                        new RpcMonitorInvocationHandler(what));
            }
        }
        return urlFetchService;
    }
}
