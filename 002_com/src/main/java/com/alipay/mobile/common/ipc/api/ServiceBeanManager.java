package com.alipay.mobile.common.ipc.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.PushIpcManager;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The main process's objects that the push service calls, one an interface name. A call that comes
 * in names the interface, the method and its String arguments (see BindPushServiceManager).
 */
public class ServiceBeanManager {
    static final String TAG = "IPC_ServiceBeanManager";

    private final Map<String, Object> beans = new ConcurrentHashMap<String, Object>();
    /** Handed to the push service on bind; its calls come in here. */
    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == PushIpcManager.TRANSACTION_CALL) {
                data.enforceInterface(PushIpcManager.DESCRIPTOR);
                String interfaceName = data.readString();
                String methodName = data.readString();
                String[] args = data.createStringArray();
                invoke(interfaceName, methodName, args);
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    };

    ServiceBeanManager() {
    }

    public void register(String interfaceName, Object bean) {
        beans.put(interfaceName, bean);
    }

    public IBinder getBinder() {
        return binder;
    }

    /**
     * A call to an interface with no object, or to a method it does not have, is logged and
     * dropped.
     */
    void invoke(String interfaceName, String methodName, String[] args) {
        Object bean = interfaceName == null ? null : beans.get(interfaceName);
        if (bean == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "no bean for " + interfaceName);
            return;
        }
        int count = args == null ? 0 : args.length;
        try {
            for (Method method : Class.forName(interfaceName).getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                    method.invoke(bean, (Object[]) args);
                    return;
                }
            }
            LoggerFactory.getTraceLogger().warn(TAG, "no method " + methodName + " in " + interfaceName);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }
}
