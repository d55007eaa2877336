/*
 * Bridges beehive's throttle API onto UserSceneService, which is found once at construction.
 * Adding an interceptor wraps it in a ThrottleInterceptorHolder, keeps the holder in a local list
 * and registers its adapter with the service. Removal searches that list by interceptor identity
 * to unregister that same adapter. Adding and removing lock this object. When the service was not
 * found, every method does nothing, and isThrottlePrevent reports false.
 */
package com.alipay.mobile.apiexecutor.impl;

import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.beehive.api.UserSceneExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserSceneExecutorImpl implements UserSceneExecutor {

    private UserSceneService userSceneService;
    
    private List interceptors;
    
    public UserSceneExecutorImpl(){
        this.userSceneService = (UserSceneService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(UserSceneService.class.getName());
        interceptors = new ArrayList();
    }
    
    @Override
    public void addThrottleInterceptor(Interceptor interceptor){
        synchronized(this){
            // Without the service nothing is recorded, so a later remove finds no holder.
            if(userSceneService != null){
                final ThrottleInterceptorHolder holder = new ThrottleInterceptorHolder(interceptor);
                this.interceptors.add(holder);
                userSceneService.addThrottleInterceptor(holder.throttleInterceptor);
            }
        }
    }

    @Override
    public boolean isThrottlePrevent() {
        if(userSceneService != null) {
            return userSceneService.isThrottlePrevent();
        }
        return false;
    }

    @Override
    public void preventThrottle(boolean prevent) {
        if(userSceneService != null){
            userSceneService.preventThrottle(prevent);
        }
    }

    @Override
    public void removeThrottleInterceptor(Interceptor interceptor) {
        synchronized(this){
            if(userSceneService == null || interceptors == null){
                return ;
            }
            Iterator iterator = interceptors.iterator();
            while(iterator.hasNext()){
                ThrottleInterceptorHolder holder = (ThrottleInterceptorHolder) iterator.next();
                // Matching is by reference, not equals. Only the first matching holder is removed,
                // so an interceptor added twice needs two removals.
                if(holder.interceptor != interceptor){
                    continue;
                }
                userSceneService.removeThrottleInterceptor(holder.throttleInterceptor);
                if(interceptors != null){
                    interceptors.remove(holder);
                }
                return;
            }
        }
    }

}
