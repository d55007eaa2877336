package com.alipay.mobile.framework.app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Alerts, toasts and the progress dialog of one activity. Calls from other threads are posted to
 * the activity's UI thread; nothing is shown once the activity is finishing.
 */
public class DialogHelper {
    private static final String TAG = "DialogHelper";
    private final Activity mActivity;
    private AlertDialog mAlertDialog;
    private ProgressDialog mProgressDialog;

    public DialogHelper(Activity activity) {
        this.mActivity = activity;
    }

    private void runOnUi(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mActivity.runOnUiThread(r);
        }
    }

    public void alert(String title, String msg, String positive, OnClickListener positiveListener,
                      String negative, OnClickListener negativeListener) {
        alert(title, msg, positive, positiveListener, negative, negativeListener, null);
    }

    public void alert(String title, String msg, String positive, OnClickListener positiveListener,
                      String negative, OnClickListener negativeListener, Boolean cancelable) {
        alert(title, msg, positive, positiveListener, negative, negativeListener, null, cancelable);
    }

    public void alert(final String title, final String msg, final String positive,
                      final OnClickListener positiveListener, final String negative,
                      final OnClickListener negativeListener, final Boolean canceledOnTouchOutside,
                      final Boolean cancelable) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                if (title != null) {
                    builder.setTitle(title);
                }
                if (msg != null) {
                    builder.setMessage(msg);
                }
                if (positive != null) {
                    builder.setPositiveButton(positive, positiveListener);
                }
                if (negative != null) {
                    builder.setNegativeButton(negative, negativeListener);
                }
                if (cancelable != null) {
                    builder.setCancelable(cancelable.booleanValue());
                }
                dismissAlert();
                mAlertDialog = builder.show();
                if (canceledOnTouchOutside != null) {
                    mAlertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside.booleanValue());
                }
            }
        });
    }

    public void toast(final String msg, final int period) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity.getApplicationContext(), msg, period).show();
            }
        });
    }

    public void showProgressDialog(String msg) {
        showProgressDialog(msg, true, null);
    }

    public void showProgressDialog(final String msg, final boolean cancelable, final OnCancelListener cancelListener) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing()) {
                    return;
                }
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(mActivity);
                }
                mProgressDialog.setMessage(msg);
                mProgressDialog.setCancelable(cancelable);
                mProgressDialog.setOnCancelListener(cancelListener);
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.show();
            }
        });
    }

    public void dismissProgressDialog() {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    try {
                        mProgressDialog.dismiss();
                    } catch (Throwable t) {
                        Log.w(TAG, t);
                    }
                }
            }
        });
    }

    private void dismissAlert() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            try {
                mAlertDialog.dismiss();
            } catch (Throwable t) {
                Log.w(TAG, t);
            }
        }
        mAlertDialog = null;
    }

    /**
     * Closes what is still shown; called when the activity is destroyed.
     */
    public void onDestroy() {
        dismissAlert();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (Throwable t) {
                Log.w(TAG, t);
            }
        }
        mProgressDialog = null;
    }
}
