/*
 * Bridges beehive throttle interceptors to UserSceneService, which expects its own
 * ThrottleInterceptor type. Each added interceptor is wrapped in an InterceptorProxy whose
 * delegate is registered with the service. The proxy is kept in a list so that removal can find
 * and unregister that same delegate instance. Add and remove hold the instance lock, and the
 * prevent-throttle pair simply forward. Every method does nothing, or reports false, when the
 * service was not found.
 */
package com.alipay.mobile.apiexecutor.impl;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.base.scene.UserSceneService.ThrottleInterceptor;
import com.alipay.mobile.beehive.api.UserSceneExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.List;

public class UserSceneExecutorImpl implements UserSceneExecutor {
    private List<InterceptorProxy> interceptorProxyList = new ArrayList<>();
    /**
     * Resolved once, during construction, since field initializers run before the constructor
     * body. A null here stays null for the object's lifetime.
     */
    private UserSceneService sceneService = ((UserSceneService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(UserSceneService.class.getName()));

    public UserSceneExecutorImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Pairs a caller's interceptor with the adapter actually registered with the scene service.
     */
    private static class InterceptorProxy {
        public Interceptor interceptor;
        public ThrottleInterceptor throttleInterceptor;

        /* Forwards throttle handling to the wrapped beehive interceptor. */
        class ThrottleInterceptorDelegate implements ThrottleInterceptor {
            ThrottleInterceptorDelegate() {
                if (Boolean.FALSE) {
                    ClassVerifier.class.toString();
                }
            }

            public boolean handleThrottle() {
                return InterceptorProxy.this.interceptor.handleThrottle();
            }
        }

        public InterceptorProxy(Interceptor interceptor) {
            this.interceptor = interceptor;
            this.throttleInterceptor = new ThrottleInterceptorDelegate();
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    public void addThrottleInterceptor(Interceptor interceptor) {
        synchronized (this) {
            if (this.sceneService != null) {
                InterceptorProxy proxy = new InterceptorProxy(interceptor);
                this.interceptorProxyList.add(proxy);
                // Adding the same interceptor twice creates two proxies and two registrations;
                // each remove call undoes only one of them.
                this.sceneService.addThrottleInterceptor(proxy.throttleInterceptor);
            }
        }
    }

    public void removeThrottleInterceptor(Interceptor interceptor) {
        synchronized (this) {
            if (!(this.sceneService == null || this.interceptorProxyList == null)) {
                for (InterceptorProxy proxy : this.interceptorProxyList) {
                    // Matched by identity, not by equals.
                    if (proxy.interceptor == interceptor) {
                        this.sceneService.removeThrottleInterceptor(proxy.throttleInterceptor);
                        this.interceptorProxyList.remove(proxy);
                        // Stopping right after the removal keeps the for-each iterator from
                        // advancing over the modified list, which would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
            }
        }
    }

    public void preventThrottle(boolean prevent) {
        if (this.sceneService != null) {
            this.sceneService.preventThrottle(prevent);
        }
    }

    public boolean isThrottlePrevent() {
        if (this.sceneService != null) {
            return this.sceneService.isThrottlePrevent();
        }
        return false;
    }
}
