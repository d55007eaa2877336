package com.alipay.mobile.liteprocess.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A lite process's link with the main process: binds IpcService and gives objects whose calls run
 * on the main process's object for their interface (see IpcCallServer) and wait for its result.
 */
public class IpcCallClient {
    static final String TAG = "IpcCallClient";
    /** How long a call off the main thread waits for the link to come up. */
    private static final long BIND_TIMEOUT = 3000;

    private static final Object lock = new Object();
    private static IBinder serverBinder;
    private static boolean binding;

    private static final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LoggerFactory.getTraceLogger().debug(TAG, "onServiceConnected " + name);
            synchronized (lock) {
                serverBinder = service;
                lock.notifyAll();
            }
            IpcMsgClient.onServerConnected(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LoggerFactory.getTraceLogger().debug(TAG, "onServiceDisconnected " + name);
            synchronized (lock) {
                serverBinder = null;
            }
            IpcMsgClient.onServerDisconnected();
        }
    };

    /**
     * Binds IpcService once; the system binds again by itself when the main process comes back.
     */
    static void bind() {
        synchronized (lock) {
            if (binding) {
                return;
            }
            binding = true;
        }
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        if (!context.bindService(new Intent(context, IpcService.class), connection, Context.BIND_AUTO_CREATE)) {
            synchronized (lock) { binding = false; } // a failed bind lets the next call try again
        }
    }

    /**
     * The main process's binder; off the main thread this waits for the bind, on it (where the
     * bind is answered) it does not, and null means the link is not up.
     */
    static IBinder getServerBinder() {
        bind();
        synchronized (lock) {
            if (serverBinder == null && Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    lock.wait(BIND_TIMEOUT);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return serverBinder;
        }
    }

    /**
     * Throws IllegalStateException when the link with the main process is not up.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getIpcProxy(final Class<T> clz) {
        final IBinder binder = getServerBinder();
        if (binder == null) {
            throw new IllegalStateException("ipc not connected, proxy of " + clz.getName());
        }
        return (T) Proxy.newProxyInstance(clz.getClassLoader(), new Class<?>[]{clz}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                Class<?>[] types = method.getParameterTypes();
                String[] paramTypes = new String[types.length];
                for (int i = 0; i < types.length; i++) {
                    paramTypes[i] = types[i].getName();
                }
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IpcCallServer.DESCRIPTOR);
                    data.writeString(clz.getName());
                    data.writeString(method.getName());
                    data.writeStringArray(paramTypes);
                    data.writeArray(args);
                    binder.transact(IpcCallServer.TRANSACTION_CALL, data, reply, 0);
                    reply.readException();
                    return reply.readValue(clz.getClassLoader());
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }
        });
    }
}
