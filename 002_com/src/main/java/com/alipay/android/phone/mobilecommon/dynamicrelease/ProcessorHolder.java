package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One binding to DynamicReleaseProcessService, which hands out the processor of the main process.
 * acquire binds and waits for the connection (never on the main thread, where the connection is
 * delivered); release unbinds. getProcessor is null when the service did not connect in time.
 */
public class ProcessorHolder implements ServiceConnection {
    /**
     * How long acquire waits for the service to connect.
     */
    private static final long BIND_TIMEOUT_SECONDS = 30;

    private final CountDownLatch connected = new CountDownLatch(1);
    private volatile IDynamicReleaseProcessor processor;
    private boolean bound;

    public static ProcessorHolder acquire(Context context) {
        ProcessorHolder holder = new ProcessorHolder();
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseProcessService");
        holder.bound = context.bindService(intent, holder, Context.BIND_AUTO_CREATE);
        TraceLogger.d("DynamicRelease", "ProcessorHolder.acquire() bindService => " + holder.bound);
        if (holder.bound) {
            try {
                holder.connected.await(BIND_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                TraceLogger.w("DynamicRelease", e);
            }
        }
        return holder;
    }

    /**
     * A null holder (acquire never reached) is ignored.
     */
    public static void release(Context context, ProcessorHolder holder) {
        if (holder == null || !holder.bound) {
            return;
        }
        holder.bound = false;
        try {
            context.unbindService(holder);
        } catch (Throwable t) {
            TraceLogger.w("DynamicRelease", t);
        }
    }

    public IDynamicReleaseProcessor getProcessor() {
        return processor;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        TraceLogger.d("DynamicRelease", "ProcessorHolder onServiceConnected(" + name + ")");
        processor = IDynamicReleaseProcessor.Stub.asInterface(service);
        connected.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        TraceLogger.d("DynamicRelease", "ProcessorHolder onServiceDisconnected(" + name + ")");
        processor = null;
    }
}
