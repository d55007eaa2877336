/*
 * Replaces the framework's BaseActivity and BaseFragmentActivity alert calls with an
 * APNoticePopDialog. onExecutionAround checks that the intercepted target is an Activity, then
 * posts work to its UI thread. That work builds the dialog from the intercepted argument array,
 * picks the checked and cancelable flags from the overload named by the pointcut string, wires the
 * caller's click listeners to the dialog buttons and shows it. The returned Pair's first element
 * is true once that work is posted, and false when the target is not an Activity or posting
 * throws; the other advice hooks do nothing.
 */
package com.alipay.mobile.apiexecutor.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Pair;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

/**
 * 
 * <p/>
 * 通过拦截BaseActivity.alert，用COMMONUI的框来处理
 * 
 */
public class DialogPointcutAdvice implements Advice {

    /**
     * The guarded branch never runs, since Boolean.FALSE unboxes to false; only the class
     * reference to ClassVerifier remains.
     */
    public DialogPointcutAdvice() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    @Override
    public Pair onExecutionAround(final String pointCut, Object target, final Object[] objects) {
        // Only an Activity supplies runOnUiThread, so any other target is logged and answered with
        // false and nothing is posted.
        if (!(target instanceof Activity)) {
            LoggerFactory.getTraceLogger().error("commonui", "Activity invaild:" + target);
            return new Pair(false, null);
        }
        try {
            final Activity activity = (Activity) target;
            // The dialog is built and shown asynchronously on the UI thread, so this method
            // returns true before the dialog exists, and exceptions thrown while building it are
            // only logged, never reflected in the result.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final APNoticePopDialog dialog;

                        // 带Boolean参数的alert，把objects[6]传给弹框
                        if (("void com.alipay.mobile.framework.app.ui.BaseActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean)"
                                .equals(pointCut)
                                || "void com.alipay.mobile.framework.app.ui.BaseActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean,Boolean)"
                                .equals(pointCut)
                                || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean)"
                                .equals(pointCut) || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean,Boolean)"
                                .equals(pointCut))) {
                            // Only the seven- and eight-argument overloads carry objects[6], and a
                            // null Boolean counts as false, e.g. objects[6]=null gives
                            // isChecked=false.
                            boolean isChecked = objects[6] != null ? (Boolean) objects[6] : false;
                            // Argument layout shared by all six overloads: objects[0], [1], [2]
                            // and [4] are the strings handed to the dialog, and objects[3] and [5]
                            // are the two click listeners.
                            dialog = new APNoticePopDialog(activity, (String) objects[0], (String) objects[1], (String) objects[2], (String) objects[4],
                                    isChecked);
                        } else {
                            // The six-argument overloads have no objects[6], so the flag is fixed
                            // at false instead of reading past the array end.
                            dialog = new APNoticePopDialog(activity, (String) objects[0], (String) objects[1], (String) objects[2], (String) objects[4],
                                    false);
                        }
                        // 处理cancelable的情形
                        if (!("void com.alipay.mobile.framework.app.ui.BaseActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean,Boolean)"
                                .equals(pointCut) || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.alert(String,String,String,DialogInterface.OnClickListener,String,DialogInterface.OnClickListener,Boolean,Boolean)"
                                .equals(pointCut))) {
                            // Six- and seven-argument overloads always get a non-cancelable
                            // dialog.
                            dialog.setCancelable(false);
                        } else {
                            // Only the eight-argument overloads carry objects[7]; for example
                            // objects[6]=null and objects[7]=TRUE yield isChecked=false and
                            // cancelable=true.
                            boolean cancelable = objects[7] != null ? (Boolean) objects[7] : false;
                            dialog.setCancelable(cancelable);
                        }


                        // The positive button forwards to the caller's listener at objects[3],
                        // passing the dialog and the which value 0; a null listener is skipped.
                        dialog.setPositiveListener(new APNoticePopDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick() {
                                try {
                                    if (objects[3] != null) {
                                        DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) objects[3];
                                        listener.onClick(dialog, 0);
                                    }
                                } catch (Throwable e) {
                                    LoggerFactory.getTraceLogger().error("commonui", "exception", e);
                                }
                            }
                        });

                        // The negative button does the same with objects[5] and the which value 1;
                        // listener errors are caught and logged so a failing callback does not
                        // escape the click handler.
                        dialog.setNegativeListener(new APNoticePopDialog.OnClickNegativeListener() {
                            @Override
                            public void onClick() {
                                try {
                                    if (objects[5] != null) {
                                        DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) objects[5];
                                        listener.onClick(dialog, 1);
                                    }
                                } catch (Throwable e) {
                                    LoggerFactory.getTraceLogger().error("commonui", "exception", e);
                                }
                            }
                        });
                        dialog.show();
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("commonui", "exception", e);
                    }
                }

            });
        } catch (Throwable e) {
            // Reached only if posting the Runnable itself throws, and the caller then gets false.
            LoggerFactory.getTraceLogger().error("commonui", "exception", e);
            return new Pair(false, null);
        }
        return new Pair(true, null);
    }

    /**
     * The call-side and before/after hooks are empty and onCallAround returns null, so this advice
     * acts only around execution.
     */
    @Override
    public void onCallBefore(String pointCut, Object target, Object[] objects) {

    }

    @Override
    public void onCallAfter(String pointCut, Object target, Object[] objects) {

    }

    @Override
    public Pair onCallAround(String pointCut, Object target, Object[] objects) {
        return null;
    }

    @Override
    public void onExecutionBefore(String pointCut, Object target, Object[] objects) {

    }

    @Override
    public void onExecutionAfter(String pointCut, Object target, Object[] objects) {

    }
}
