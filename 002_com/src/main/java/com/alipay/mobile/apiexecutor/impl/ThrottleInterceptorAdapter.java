/*
 * Wraps a beehive Interceptor so it can be registered with UserSceneService; each throttle check
 * is answered by asking the wrapped interceptor.
 */
package com.alipay.mobile.apiexecutor.impl;

import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.beehive.api.UserSceneExecutor.Interceptor;

final class ThrottleInterceptorAdapter implements UserSceneService.ThrottleInterceptor{

    final ThrottleInterceptorHolder holder;
    final Interceptor interceptor;
    
    ThrottleInterceptorAdapter(ThrottleInterceptorHolder holder, Interceptor interceptor){
        this.holder = holder;
        this.interceptor = interceptor;
    }
    @Override
    public boolean handleThrottle() {
        return interceptor.handleThrottle();
    }
}
