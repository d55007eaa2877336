package com.alipay.mobile.common.ipc.api;

import android.os.IBinder;
import android.os.Parcel;

import com.alipay.mobile.common.ipc.api.push.BindPushServiceManager;
import com.alipay.pushsdk.PushIpcManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Gives objects whose calls go to the push service's object for that interface. Only methods
 * taking Strings can be called this way; what they return is not brought back.
 */
public class IPCCallManager {

    IPCCallManager() {
    }

    @SuppressWarnings("unchecked")
    public <T> T getIpcProxy(final Class<T> clazz) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] {clazz}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                String[] strArgs = new String[args == null ? 0 : args.length];
                for (int i = 0; i < strArgs.length; i++) {
                    strArgs[i] = args[i] == null ? null : String.valueOf(args[i]);
                }
                call(clazz.getName(), method.getName(), strArgs);
                return null;
            }
        });
    }

    /**
     * Throws when the push service is not bound: the caller waits for the bind then.
     */
    static void call(String interfaceName, String methodName, String[] args) throws Exception {
        IBinder remote = BindPushServiceManager.BindPushServiceFactory.getInstance().getRemoteBinder();
        if (remote == null) {
            throw new IllegalStateException("push service not binded, call " + interfaceName + "." + methodName);
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(PushIpcManager.DESCRIPTOR);
            data.writeString(interfaceName);
            data.writeString(methodName);
            data.writeStringArray(args);
            remote.transact(PushIpcManager.TRANSACTION_CALL, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
