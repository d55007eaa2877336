/*
 * Declares the abstract service for backend throttling: apps add or remove interceptors that can
 * veto the throttle screen, set a prevent flag, pass in an RPC control string, and set up the
 * active RPC scene.
 */
package com.alipay.mobile.base.scene;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class UserSceneService extends ExternalService {
    public abstract void addThrottleInterceptor(ThrottleInterceptor throttleInterceptor);

    public abstract boolean isIntercepted();

    public abstract boolean isThrottle();

    public abstract boolean isThrottlePrevent();

    public abstract void preventThrottle(boolean prevent);

    public abstract void processRpcControl(String rpcControl);

    public abstract void removeThrottleInterceptor(ThrottleInterceptor throttleInterceptor);

    public abstract void setupRpcActiveScene();

    /**
     * 流控拦截器
     *
     * app层可根据需要添加拦截器，handleThrottle返回false时视为已拦截
     */
    public interface ThrottleInterceptor {
        boolean handleThrottle();
    }
}
