package com.alipay.mobile.common.ipc.api.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import com.alipay.mobile.common.ipc.api.IPCApiFactory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.pushsdk.PushIpcManager;
import com.alipay.pushsdk.push.NotificationService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Binds the main process to the push service (NotificationService). Once bound, the main process's
 * binder (see ServiceBeanManager) is registered with the push side so that it can call back, and
 * the listeners are told; when the link goes down they are told again.
 */
public class BindPushServiceManager {
    static final String TAG = "IPC_BindPushServiceManager";

    private final List<BindEventListener> listeners = new CopyOnWriteArrayList<BindEventListener>();
    private volatile IBinder remoteBinder;
    private boolean binding;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LoggerFactory.getTraceLogger().info(TAG, "onServiceConnected: " + name);
            synchronized (BindPushServiceManager.this) {
                binding = false;
            }
            if (service == null) {
                return;
            }
            try {
                register(service);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, "register callback error", e);
                return;
            }
            remoteBinder = service;
            for (BindEventListener listener : listeners) {
                try {
                    listener.binded();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LoggerFactory.getTraceLogger().info(TAG, "onServiceDisconnected: " + name);
            remoteBinder = null;
            for (BindEventListener listener : listeners) {
                try {
                    listener.unBinde();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        }
    };

    BindPushServiceManager() {
    }

    /**
     * Hands the push side the main process's binder, to be called back.
     */
    private static void register(IBinder service) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(PushIpcManager.DESCRIPTOR);
            data.writeStrongBinder(IPCApiFactory.getSingletonServiceBeanManager().getBinder());
            service.transact(PushIpcManager.TRANSACTION_REGISTER, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Does nothing while bound or while a bind is under way.
     */
    public void bindService() {
        synchronized (this) {
            if (binding || remoteBinder != null) {
                return;
            }
            binding = true;
        }
        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            Intent intent = new Intent(context, NotificationService.class);
            boolean ok = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            LoggerFactory.getTraceLogger().info(TAG, "bindService: " + ok);
            if (!ok) {
                synchronized (this) {
                    binding = false;
                }
            }
        } catch (Throwable e) {
            synchronized (this) {
                binding = false;
            }
            LoggerFactory.getTraceLogger().error(TAG, "bindService error", e);
        }
    }

    public boolean isBindedService() {
        return remoteBinder != null && remoteBinder.isBinderAlive();
    }

    /**
     * The push service's binder, or null while not bound.
     */
    public IBinder getRemoteBinder() {
        return isBindedService() ? remoteBinder : null;
    }

    public void addBindEventListener(BindEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeBindEventListener(BindEventListener listener) {
        listeners.remove(listener);
    }

    public static class BindPushServiceFactory {
        private static BindPushServiceManager instance;

        public static synchronized BindPushServiceManager getInstance() {
            if (instance == null) {
                instance = new BindPushServiceManager();
            }
            return instance;
        }
    }
}
