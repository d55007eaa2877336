/*
 * Runs each incoming hard-certificate request on its own single-thread executor and sends the
 * response back through MessageCenter. handleAsyncMessage first tears down any earlier executor
 * and task, then submits a HardCertTask built from the shared context and the request Bundle.
 * finishAuth sends a result Bundle and runs the same teardown. All three methods lock on the one
 * shared instance, so a new request, a finish and a teardown never interleave.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.hardcert.adapter;

import android.content.Context;
import android.os.Bundle;

import com.alipay.security.mobile.alipayauthenticatorservice.hardcert.task.HardCertTask;
import com.alipay.security.mobile.alipayauthenticatorservice.ifaf.util.IFAFDataUtil;
import com.alipay.security.mobile.alipayauthenticatorservice.message.MessageCenter;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class HardCertAdapter {
  private static HardCertAdapter sInstance = null;
  private static Object sInstanceLock = new Object();

  private Context             mContext;
  private Future              mRunningThread;
  private ExecutorService     mExecutor;

  private HardCertAdapter(Context context) {
    this.mContext = context;
  }

  /**
   * The context given on the first call is kept for the life of the process, and contexts passed
   * on later calls are ignored.
   */
  public static HardCertAdapter getInstance(Context keyContext) {
    synchronized (sInstanceLock) {
      if (sInstance == null) {
        sInstance = new HardCertAdapter(keyContext);
      }
      return sInstance;
    }
  }

  public void handleAsyncMessage(Bundle message) {
    synchronized (this) {
      try {
        this.closeThread();
        // closeThread keeps a reference whenever the old task or executor has not yet finished
        // stopping, so both fields are cleared here before being replaced.
        mExecutor = null;
        mRunningThread = null;

        // A fresh executor is built for every request, with its worker thread named
        // "HardCertThread".
        mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
          public Thread newThread(Runnable r) {
            return new Thread(r, "HardCertThread");
          }
        });
        HardCertTask task = new HardCertTask(mContext, message);
        mRunningThread = mExecutor.submit(task);
      } catch (Exception e) {
        // Any setup failure is reported to the caller with type 6 and code 101, and the finish
        // path then tears down whatever was created.
        AuthenticatorLOG.error(e);
        finishAuth(IFAFDataUtil.constructResultBundle(6, 101));
      }
    }
  }

  public void finishAuth(Bundle data) {
    synchronized (this) {
      if (data != null) {
        MessageCenter.sendResponseMessage(mContext, data);
      }
      this.closeThread();
    }
  }

  /**
   * Cancels an unfinished task with interruption, then force-stops the pool, and clears each
   * reference only once it reports done or terminated. Each step has its own empty catch, so a
   * failure in one step does not skip the steps after it.
   */
  private void closeThread() {
    synchronized (this) {
      try {
        if (mRunningThread != null && !mRunningThread.isDone()) {
          mRunningThread.cancel(true);
        }
      } catch (Exception e) {
      }
      // close the thread pool
      try {
        if (mExecutor != null) {
          mExecutor.shutdownNow();
        }
      } catch (Exception e) {
      }
      try {
        if (mRunningThread != null && mRunningThread.isDone()) {
          mRunningThread = null;
        }
      } catch (Exception e) {
      }
      try {
        if (mExecutor != null && mExecutor.isTerminated()) {
          mExecutor = null;
        }
      } catch (Exception e) {
      }
    }
  }

}
