/*
 * Coordinates bracelet authentication so only one runs at a time. handleAsyncMessage starts a
 * BraceletTask on a fresh single-thread executor and raises isAuthing. finishAuth delivers the
 * result, closes the tip UI, stops the thread, disconnects the bracelet and clears the flag. Both
 * paths and closeThread lock the same instance, so a start and a finish never interleave, and
 * BraceletAuth and UIUtil read isAuthing to tell whether the session is still live.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.content.Context;
import android.os.Bundle;

import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.ui.UIUtil;
import com.alipay.security.mobile.alipayauthenticatorservice.message.MessageCenter;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * 手环适配器
 */
public class BraceletAdapter {

    private Context mContext;
    private ExecutorService mExecutor;
    private Future<?> mRunningThread;
    /**
     * 当前是否在认证
     */
    private boolean isAuthing = false;

    /**
     * Singleton kept for the process; the context passed to the first getInstance call is kept,
     * and later contexts are ignored.
     */
    private static BraceletAdapter adapter;
    private BraceletAdapter(Context context) {
        mContext = context;
    }
    public static BraceletAdapter getInstance(Context context) {
        synchronized (BraceletAdapter.class) {
            if (adapter == null) {
                adapter = new BraceletAdapter(context);
            }
            return adapter;
        }
    }

    /**
     * Cancels the running task with interruption and shuts the executor down, but clears each
     * reference only if the future is already done or the executor already terminated, since
     * shutdownNow does not wait; handleAsyncMessage nulls both itself afterwards.
     */
    private void closeThread() {
        synchronized (this) {
            // set Future cancel
            try {
                if (mRunningThread != null && !mRunningThread.isDone()) {
                    mRunningThread.cancel(true);
                }
            } catch (Exception e) {
                // do nothing
            }
            try {
                if (mExecutor != null) {
                    mExecutor.shutdownNow();
                }
            } catch (Exception e) {
                // do nothing
            }
            
            try {
                if (mRunningThread != null && mRunningThread.isDone()) {
                    mRunningThread = null;
                }
            } catch (Exception e) {
                // do nothing
            }
            
            try {
                if (mExecutor != null && mExecutor.isTerminated()) {
                    mExecutor = null;
                }
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    public void handleAsyncMessage(Bundle message) {
        synchronized (this) {
            // A call made while a session is live is only logged, so a second request cannot
            // replace the running task.
            if (!isAuthing()) {
                try {
                    closeThread();
                    mExecutor = null;
                    mRunningThread = null;

                    mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                        public Thread newThread(Runnable r) {
                            return new Thread(r,"BraceletThread");
                        }
                    });
                    BraceletTask braceletTask = new BraceletTask(mContext, message);
                    mRunningThread = mExecutor.submit(braceletTask);
                    if (message != null) {
                        message.getInt("KEY_OPERATIONT_TYPE");
                    }
                    // Readers of isAuthing() block on this same lock until the method returns, so
                    // they already see the flag set even though it is raised after submit.
                    isAuthing = true;
                } catch (Exception e) {
                    AuthenticatorLOG.error("BA", e);
                    // The flag is set first because finishAuth returns at once when it is false;
                    // this way the failure bundle built from codes 6 and 101 is still sent.
                    isAuthing = true;
                    finishAuth(BraceletDataUtil.constructResultBundle(6, 101));
                }
            } else {
                AuthenticatorLOG.error("BA", "call twice, return");
            }
        }
    }
    
    public void finishAuth(Bundle data) {
        synchronized (this) {
            try {
                if (!isAuthing) {
                    return;
                }
                UIUtil.closeFPActivity(mContext);
                if (data != null) {
                    MessageCenter.sendResponseMessage(mContext, data);
                }
                closeThread();
                BraceletConnectorAdapter.getInstance(mContext).disconnect();
            } finally {
                // Cleared in finally so that an exception from the UI, message or disconnect steps
                // can't leave the adapter refusing every new request.
                isAuthing = false;
            }
        }
    }
    
    public boolean isAuthing() {
        synchronized (this) {
            return isAuthing;
        }
    }
}
