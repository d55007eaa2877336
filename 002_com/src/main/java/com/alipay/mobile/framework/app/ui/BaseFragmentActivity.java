package com.alipay.mobile.framework.app.ui;

import android.support.v4.app.FragmentActivity;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.SparseArray;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;

/**
 * Base of the framework's fragment activities: bound to the app that started it (mApp), with the framework
 * context (mMicroApplicationContext), and with the alerts, toasts and progress dialog that the
 * framework shows on the top activity.
 */
public class BaseFragmentActivity extends FragmentActivity implements ActivityResponsable, ActivityTrackable {
    public ActivityApplication mApp;
    public MicroApplicationContext mMicroApplicationContext;
    protected ActivityHelper mActivityHelper;
    private final SparseArray<RequestPermissionsResultCallback> mPermissionCallbacks =
            new SparseArray<RequestPermissionsResultCallback>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityHelper = new ActivityHelper(this);
        mApp = mActivityHelper.getApp();
        mMicroApplicationContext = mActivityHelper.getMicroApplicationContext();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mActivityHelper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityHelper.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mActivityHelper.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityHelper.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mActivityHelper.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mActivityHelper.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        mActivityHelper.onUserInteraction();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        mActivityHelper.onUserLeaveHint();
    }

    public ActivityApplication getActivityApplication() {
        return mApp;
    }

    /**
     * A page calls this once its content is ready for the user (the scan page when its camera has
     * opened, the pay-code page when its code is shown), mostly with null. The work is done by the
     * advices registered at the pointcut "void
     * com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onReady(Bundle)" (BizReadyAdvice
     * records the time after it returns); the method itself does nothing.
     */
    public void onReady(Bundle bundle) {
    }

    @Override
    public void showProgressDialog(String message) {
        mActivityHelper.getDialogHelper().showProgressDialog(message);
    }

    @Override
    public void showProgressDialog(String message, boolean cancelable, OnCancelListener cancelListener) {
        mActivityHelper.getDialogHelper().showProgressDialog(message, cancelable, cancelListener);
    }

    @Override
    public void dismissProgressDialog() {
        mActivityHelper.getDialogHelper().dismissProgressDialog();
    }

    @Override
    public void alert(String titleText, String contentText, String okButtonText, OnClickListener okListener,
                      String cancelButtonText, OnClickListener cancelListener, Boolean cancelable) {
        mActivityHelper.getDialogHelper().alert(titleText, contentText, okButtonText, okListener,
                cancelButtonText, cancelListener, cancelable);
    }

    public void alert(String titleText, String contentText, String okButtonText, OnClickListener okListener,
                      String cancelButtonText, OnClickListener cancelListener, Boolean canceledOnTouchOutside,
                      Boolean cancelable) {
        mActivityHelper.getDialogHelper().alert(titleText, contentText, okButtonText, okListener,
                cancelButtonText, cancelListener, canceledOnTouchOutside, cancelable);
    }

    @Override
    public void alert(String titleText, String contentText, String okButtonText, OnClickListener okListener,
                      String cancelButtonText, OnClickListener cancelListener) {
        mActivityHelper.getDialogHelper().alert(titleText, contentText, okButtonText, okListener,
                cancelButtonText, cancelListener);
    }

    @Override
    public void toast(String message, int duration) {
        mActivityHelper.getDialogHelper().toast(message, duration);
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, RequestPermissionsResultCallback callback) {
        mPermissionCallbacks.put(requestCode, callback);
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RequestPermissionsResultCallback callback = mPermissionCallbacks.get(requestCode);
        if (callback != null) {
            mPermissionCallbacks.remove(requestCode);
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public String getAppTrackId() {
        return mApp == null ? null : mApp.getAppId();
    }

    @Override
    public String getActivityTrackId() {
        return getClass().getName();
    }

    @Override
    public String getSourceTrackId() {
        return mApp == null ? null : mApp.getSourceId();
    }

    /**
     * A service of the micro application context by its interface name, or null.
     */
    public <T> T findServiceByInterface(String interfaceName) {
        return mMicroApplicationContext.findServiceByInterface(interfaceName);
    }
}
