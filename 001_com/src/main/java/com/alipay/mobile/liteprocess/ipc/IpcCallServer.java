package com.alipay.mobile.liteprocess.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The main process's objects that the lite processes call through IpcCallClient's proxies, one a
 * service name (the name of the interface the proxy stands for). A call names the service, the
 * method and its parameter types; its arguments and its result travel as Parcel values (String,
 * boxed primitives, Map, byte[], Bundle, Parcelable ...).
 */
public class IpcCallServer {
    static final String TAG = "IpcCallServer";
    static final String DESCRIPTOR = "com.alipay.mobile.liteprocess.ipc.IpcCallServer";
    static final int TRANSACTION_CALL = IBinder.FIRST_CALL_TRANSACTION;
    /** Answers with the binder of IpcMsgServer's messenger. */
    static final int TRANSACTION_GET_MESSENGER = IBinder.FIRST_CALL_TRANSACTION + 1;

    private static final Map<String, Object> serviceBeans = new ConcurrentHashMap<String, Object>();

    private static final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_CALL) {
                data.enforceInterface(DESCRIPTOR);
                String serviceName = data.readString();
                String methodName = data.readString();
                String[] paramTypes = data.createStringArray();
                Object[] args = data.readArray(IpcCallServer.class.getClassLoader());
                Object result;
                try {
                    result = invoke(serviceName, methodName, paramTypes, args);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                    // Only a few exception types cross a binder: the failure goes back as one of them.
                    reply.writeException(new IllegalStateException(serviceName + "." + methodName + ": " + e));
                    return true;
                }
                reply.writeNoException();
                reply.writeValue(result);
                return true;
            }
            if (code == TRANSACTION_GET_MESSENGER) {
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeStrongBinder(IpcMsgServer.getMessenger().getBinder());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    };

    public static void registerServiceBean(String serviceName, Object serviceBean) {
        serviceBeans.put(serviceName, serviceBean);
    }

    static IBinder getBinder() {
        return binder;
    }

    /**
     * Throws when no object stands under the name or it has no such method; what the method
     * throws is thrown on.
     */
    static Object invoke(String serviceName, String methodName, String[] paramTypes, Object[] args) throws Throwable {
        Object bean = serviceName == null ? null : serviceBeans.get(serviceName);
        if (bean == null) {
            throw new IllegalStateException("no service bean " + serviceName);
        }
        for (Method method : bean.getClass().getMethods()) {
            if (!method.getName().equals(methodName)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            String[] names = new String[types.length];
            for (int i = 0; i < types.length; i++) {
                names[i] = types[i].getName();
            }
            if (Arrays.equals(names, paramTypes)) {
                method.setAccessible(true);
                try {
                    return method.invoke(bean, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(serviceName + "." + methodName + Arrays.toString(paramTypes));
    }
}
