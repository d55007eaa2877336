/*
 * Entry point of the pass-presenting flow: share starts a PresentPassTask with the pass logo, a
 * ShareDialogCallback and the pass key. That callback carries the activity, share info, optional
 * channel and result listener into the later share-dialog and RPC steps. The manager keeps one
 * lazily created instance, which releaseInstance drops so the next getInstance builds a new one.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;

import com.alipay.mobile.alipassapp.ui.common.PresentPassTask;

public class PassShareManager {
    static final String TAG = PassShareManager.class.getSimpleName();
    private static PassShareManager instance = null;

    private PassShareManager() {
    }

    public static PassShareManager getInstance() {
        if (instance == null) {
            instance = new PassShareManager();
        }
        return instance;
    }

    public static void releaseInstance() {
        instance = null;
    }

    public final void share(Activity activity, ShareInfo2 shareInfo2,
                            PresentPassCallback callback) {
        this.share(activity, shareInfo2, callback, null);
    }

    public final void share(Activity activity, ShareInfo2 shareInfo2,
                            PresentPassCallback callback, String channel) {
        ShareDialogCallback dialogCallback = new ShareDialogCallback(this, channel, activity, shareInfo2, callback);
        PresentPassTask task = new PresentPassTask(activity);
        // From HONEYCOMB on, plain execute runs tasks one at a time, so the thread-pool executor
        // lets this task run alongside others.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, shareInfo2.logo, dialogCallback, shareInfo2.passKey);
        } else {
            task.execute(shareInfo2.logo, dialogCallback, shareInfo2.passKey);
        }
    }
}
