/*
 * Stand-in for the wireless security guard SDK (a native library of another maker that the build
 * cannot have). It holds only the members the project calls. The guard is never there: the
 * initializer reports failure and every component call throws SecException, so callers take the
 * error paths they already have.
 */
package com.alibaba.wireless.security.open;

import android.content.Context;

import com.alibaba.wireless.security.open.avmp.IAVMPGenericComponent;
import com.alibaba.wireless.security.open.avmp.IAVMPSoftCertComponent;
import com.alibaba.wireless.security.open.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.alibaba.wireless.security.open.initialize.IInitializeComponent;
import com.alibaba.wireless.security.open.safetoken.ISafeTokenComponent;
import com.alibaba.wireless.security.open.securitybody.ISecurityBodyComponent;
import com.alibaba.wireless.security.open.staticdataencrypt.IStaticDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class SecurityGuardManager {

    private static final SecurityGuardManager sInstance = new SecurityGuardManager();

    private static final IInitializeComponent sInitializer = new IInitializeComponent() {
        @Override
        public int initialize(Context context) {
            return SecException.ERROR_NOT_AVAILABLE;
        }
    };

    public static IInitializeComponent getInitializer() {
        return sInitializer;
    }

    public static SecurityGuardManager getInstance(Context context) {
        return sInstance;
    }

    public IDynamicDataStoreComponent getDynamicDataStoreComp() {
        return absent(IDynamicDataStoreComponent.class);
    }

    public IDynamicDataEncryptComponent getDynamicDataEncryptComp() {
        return absent(IDynamicDataEncryptComponent.class);
    }

    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return absent(IStaticDataStoreComponent.class);
    }

    public IStaticDataEncryptComponent getStaticDataEncryptComp() {
        return absent(IStaticDataEncryptComponent.class);
    }

    public ISafeTokenComponent getSafeTokenComp() {
        return absent(ISafeTokenComponent.class);
    }

    /** ISecurityBodyComponent, IAVMPGenericComponent, IAVMPSoftCertComponent … by their class. */
    public Object getInterface(Class<?> type) throws SecException {
        if (type == ISecurityBodyComponent.class || type == IAVMPGenericComponent.class
                || type == IAVMPSoftCertComponent.class) {
            return absent(type);
        }
        throw SecException.notAvailable();
    }

    /** A component every call of which throws SecException: the guard is not there. */
    @SuppressWarnings("unchecked")
    private static <T> T absent(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                throw SecException.notAvailable();
            }
        });
    }
}
