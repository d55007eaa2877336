package com.alipay.android.phone.wallet.o2ointl.base.data.provider;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

/**
 * Runs work on a TaskScheduleService executor and always delivers results on the main thread, once
 * per task.
 */
public abstract class DataProvider$DataProviderTask {
    private final TaskScheduleService.ScheduleType scheduleType;
    final DataProvider provider;

    public DataProvider$DataProviderTask(DataProvider provider, DataProviderCallback cb, TaskScheduleService.ScheduleType type) {
        this.provider = provider;
        provider.putCallback(this, cb);
        this.scheduleType = type;
    }

    public abstract void doInBackground();

    /**
     * doInBackground must call dispatchSuccess or dispatchFailure itself. Otherwise the callback
     * stays registered until the provider is destroyed.
     */
    public void execute() {
        AlipayApplication app = AlipayApplication.getInstance();

        ((TaskScheduleService) app.getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(this.scheduleType).execute(new Runnable() {
            public void run() {
                DataProvider$DataProviderTask.this.doInBackground();
            }
        });
    }

    public void dispatchFailure(final O2oError error)  {
        runOnUiThread(new Runnable() {
            public void run() {
                // Lookup happens when the runnable runs, so a destroy() after posting means
                // nothing is delivered.
                DataProviderCallback cb = provider.removeCallback(DataProvider$DataProviderTask.this);
                if (cb != null) {
                    cb.onFailure(error);
                }
            }
        });
    }

    /**
     * Description：在主线程分发成功结果
     */
    public void dispatchSuccess(final Object result) {
        runOnUiThread(new Runnable() {
            public void run() {
                DataProviderCallback cb = provider.removeCallback(DataProvider$DataProviderTask.this);
                if (cb != null) {
                    cb.onSuccess(result);
                }
            }
        });
    }

    /**
     * 线程切换
     */
    public final void runOnUiThread(Runnable runnable) {
        // A thread without a Looper gets null here, so it posts. Only the main thread runs the
        // runnable inline.
        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        if (myLooper != mainLooper) {
            new Handler(mainLooper).post(runnable);
        } else {
            runnable.run();
        }
    }
}
