package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

/**
 * Background work whose results are delivered on the main thread. The task itself is the callback
 * key in the provider.
 */
public abstract class DataProvider$DataProviderTask<Result>
  {
    private final TaskScheduleService.ScheduleType mScheduleType;
    final DataProvider provider;

    public DataProvider$DataProviderTask(DataProvider provider, DataProviderCallback callback, TaskScheduleService.ScheduleType scheduleType)
    {
      this.provider = provider;
      // The callback is registered at construction, before execute, so a destroy in between
      // discards the eventual result.
      provider.addCallback(this, callback);
      this.mScheduleType = scheduleType;
      if (Boolean.FALSE) {
        ClassVerifier.class.toString();
      }
    }

    protected void dispatchFailure(O2oError error)
    {
      runOnUiThread(new DataProvider$DataProviderTask$3(this, error));
    }

    protected void dispatchSuccess(Result result)
    {
      runOnUiThread(new DataProvider$DataProviderTask$2(this, result));
    }

    protected abstract void doInBackground();

    public void execute()
    {
      TaskScheduleService taskScheduleService = (TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
      taskScheduleService.acquireExecutor(this.mScheduleType).execute(new DataProvider$DataProviderTask$1(this));
    }

    public final void runOnUiThread(Runnable action)
    {
      Looper mainLooper = Looper.getMainLooper();
      // On the main looper the action runs synchronously. Otherwise it is posted to a Handler on
      // the main looper, and this returns at once.
      if (Looper.myLooper() != mainLooper)
      {
        Handler uiHandler = new Handler(mainLooper);
        uiHandler.post(action);
      }
      else
      {
        action.run();
      }
    }
  }
