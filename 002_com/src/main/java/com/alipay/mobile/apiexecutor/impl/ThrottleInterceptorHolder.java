/*
 * Pairs a beehive Interceptor with the service-side adapter built for it, so that the same adapter
 * instance can later be found by its interceptor and unregistered.
 */
package com.alipay.mobile.apiexecutor.impl;

import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.beehive.api.UserSceneExecutor.Interceptor;

final class ThrottleInterceptorHolder {

    public UserSceneService.ThrottleInterceptor throttleInterceptor;
    public Interceptor interceptor;

    public ThrottleInterceptorHolder(Interceptor interceptor){
        this.interceptor = interceptor;
        this.throttleInterceptor = new ThrottleInterceptorAdapter(this,interceptor);
    }
    
}
