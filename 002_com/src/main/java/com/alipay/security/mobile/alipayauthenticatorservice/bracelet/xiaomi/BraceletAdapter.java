/*
 * Keeps one process-wide adapter that runs at most one bracelet transaction at a time.
 * handleAsyncMessage builds a fresh single-thread executor, submits a BraceletTask for the request
 * Bundle and sets isAuthing; finishAuth, only while that flag is set, broadcasts the finish
 * status, forwards the result Bundle through MessageCenter, stops the worker, disconnects the
 * bracelet and clears the flag. Every method that touches the flag, the executor or the running
 * Future synchronizes on the instance, so they change together.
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

public class BraceletAdapter {

    private Context mContext;
    private ExecutorService mExecutor;
    /**
     * Holds the Context given to the first getInstance call; contexts passed later are ignored.
     */
    private static BraceletAdapter adapter = null;
    private boolean isAuthing = false;
    private Future mRunningThread;

    private BraceletAdapter(Context context) {

        mContext = context;
    }

    /**
     * Cancels the task with interruption and calls shutdownNow, which does not wait; the fields
     * are nulled only if the task is already done or the executor already terminated, so
     * references may survive this call.
     */
    private void closeThread() {

        synchronized (this) {
            try {
                if (mRunningThread != null && !mRunningThread.isDone()) {
                    mRunningThread.cancel(true);
                }
            } catch (Exception e) {

            }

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

    public static BraceletAdapter getInstance(Context context) {

        synchronized (BraceletAdapter.class) {
            if (adapter == null) {
                adapter = new BraceletAdapter(context);
            }
            return adapter;
        }
    }

    public boolean isAuthing() {

        synchronized (this) {
            return isAuthing;
        }
    }

    /**
     * The finally block clears isAuthing even if broadcasting, messaging or disconnecting throws;
     * when no authentication is running the message is dropped.
     */
    public void finishAuth(Bundle message) {

        synchronized (this) {
            try {
                if (isAuthing) {
                    UIUtil.closeFPActivity(mContext);
                    if(message != null){
                        MessageCenter.sendResponseMessage(mContext, message);
                    }
                    closeThread();
                    BraceletConnectorAdapter.getInstance(mContext).disconnect();
                }
            } finally {
                isAuthing = false;
            }
        }
    }

    public void handleAsyncMessage(Bundle message) {

        synchronized (this) {
            // isAuthing() takes the same monitor already held, which Java allows. A second request
            // during a running one is only logged, with no response sent.
            if (isAuthing()) {
                AuthenticatorLOG.error("BA", "call twice, return");
            } else {
                try {
                    closeThread();
                    // Explicit resets, because closeThread keeps its references when the old task
                    // or executor has not finished yet.
                    mExecutor = null;
                    mRunningThread = null;
                    // new single thread for bracelet transaction
                    mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            return new Thread(r, "BraceletThread");
                        }
                    });

                    BraceletTask task = new BraceletTask(mContext, message);
                    mRunningThread = mExecutor.submit(task);

                    int type = 0;
                    if (message != null) {
                        type = message.getInt("KEY_OPERATIONT_TYPE");
                    }

                    // Set after submit, but the task's isAuthing() check needs this instance's
                    // lock, so it cannot read the flag before this block exits.
                    isAuthing = true;
                } catch (Exception e) {
                    AuthenticatorLOG.error("BA", e);
                    // The flag is forced on so that finishAuth actually sends the failure Bundle
                    // (type 6, code 101) and cleans up; with it off, finishAuth would do nothing.
                    isAuthing = true;
                    Bundle result = BraceletDataUtil.constructResultBundle(6, 101);
                    finishAuth(result);
                }
            }
        }
    }
}
