package com.alipay.pushsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.alipay.pushsdk.util.log.LogUtil;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The push service's end of its link with the main process: the binder that NotificationService
 * hands out on bind, and the binders the main process registers through it to be called back. A
 * call names an interface, a method and its String arguments; one that comes in goes to the local
 * object registered for that interface, one that goes out goes to every registered binder.
 */
public class PushIpcManager {
    public static final String DESCRIPTOR = "com.alipay.pushsdk.PushIpcManager";
    /** Carries a binder of the main process to be called back. */
    public static final int TRANSACTION_REGISTER = IBinder.FIRST_CALL_TRANSACTION;
    /** Carries one call: interface name, method name, String arguments. */
    public static final int TRANSACTION_CALL = IBinder.FIRST_CALL_TRANSACTION + 1;

    private static PushIpcManager instance;

    private final CallbackList callbackList = new CallbackList();
    private final Map<String, Object> services = new ConcurrentHashMap<String, Object>();
    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_REGISTER) {
                data.enforceInterface(DESCRIPTOR);
                final IBinder remote = data.readStrongBinder();
                if (remote != null) {
                    callbackList.register(new IInterface() {
                        @Override
                        public IBinder asBinder() {
                            return remote;
                        }
                    });
                }
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
            if (code == TRANSACTION_CALL) {
                data.enforceInterface(DESCRIPTOR);
                String interfaceName = data.readString();
                String methodName = data.readString();
                String[] args = data.createStringArray();
                invokeLocal(interfaceName, methodName, args);
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    };

    public static synchronized PushIpcManager getInstance() {
        if (instance == null) {
            instance = new PushIpcManager();
        }
        return instance;
    }

    public IBinder getBinder() {
        return binder;
    }

    public CallbackList getCallbackList() {
        return callbackList;
    }

    /**
     * The object that calls of the main process to this interface go to.
     */
    public void registerService(String interfaceName, Object service) {
        services.put(interfaceName, service);
    }

    /**
     * A call to an interface with no object, or to a method it does not have, is logged and
     * dropped.
     */
    void invokeLocal(String interfaceName, String methodName, String[] args) {
        Object service = interfaceName == null ? null : services.get(interfaceName);
        if (service == null) {
            LogUtil.w("PushIpcManager no service for " + interfaceName);
            return;
        }
        int count = args == null ? 0 : args.length;
        try {
            for (Method method : Class.forName(interfaceName).getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                    method.invoke(service, (Object[]) args);
                    return;
                }
            }
            LogUtil.w("PushIpcManager no method " + methodName + " in " + interfaceName);
        } catch (Throwable e) {
            LogUtil.printErr(e);
        }
    }

    /**
     * Sends the call to every binder the main process registered; the number reached.
     */
    int invokeRemote(String interfaceName, String methodName, String[] args) {
        int reached = 0;
        synchronized (callbackList) {
            int count = callbackList.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeString(interfaceName);
                        data.writeString(methodName);
                        data.writeStringArray(args);
                        callbackList.getBroadcastItem(i).asBinder().transact(TRANSACTION_CALL, data, reply, 0);
                        reply.readException();
                        reached++;
                    } catch (Throwable e) {
                        LogUtil.printErr(e);
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                }
            } finally {
                callbackList.finishBroadcast();
            }
        }
        return reached;
    }

    /**
     * The main process's binders; all are let go when the push service ends.
     */
    public static class CallbackList extends RemoteCallbackList<IInterface> {

        public void unregisterAll() {
            IInterface[] items;
            synchronized (this) {
                int count = beginBroadcast();
                items = new IInterface[count];
                try {
                    for (int i = 0; i < count; i++) {
                        items[i] = getBroadcastItem(i);
                    }
                } finally {
                    finishBroadcast();
                }
            }
            for (IInterface item : items) {
                unregister(item);
            }
        }
    }
}
