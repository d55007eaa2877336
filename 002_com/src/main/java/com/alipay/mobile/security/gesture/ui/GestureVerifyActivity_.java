/*
 * The activity subclass that binds views and moves selected parent calls onto other threads.
 * onCreate makes its own notifier current while registering and while the parent onCreate runs,
 * then restores the previous notifier and sets the layout. Each setContentView notifies, which
 * runs onViewChanged to look up the three views and call clearWebCookies. logoutSso, logoutUser,
 * showLoginApp, validateLoginPwd and validateLoginPwdRpc are queued on BackgroundExecutor, while
 * the three onValidate callbacks are posted to the UI thread. Tasks reach the parent
 * implementations through static callSuper helpers that forward to private methods calling super.
 */
package com.alipay.mobile.security.gesture.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.component.LockView;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GestureVerifyActivity_
    extends GestureVerifyActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Making viewChangedNotifier_ current during registration ties this activity's listener to
        // its own notifier. The old notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout only after the parent onCreate has fetched the services triggers
        // onViewChanged, and with it clearWebCookies.
        setContentView(R.layout.alipay_pattern_verify);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Every setContentView variant notifies, so after any layout change the views are looked
        // up again and clearWebCookies runs again.
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void logoutSso() {
        // Only queues the task and returns at once; the parent logoutSso runs later on the
        // executor.
        BackgroundExecutor.execute(new GestureActivityInitTask(this, "", ""));
    }

    @Override
    public final void onValidateLoginPwdFail(ResultBean resultBean, boolean errorRecorded) {
        // Posted to the UI thread with zero delay. GestureVerifyActivity's version of this method
        // shows an alert.
        UiThreadExecutor.runTask("", new ResultBeanRunnable(this, resultBean, errorRecorded), 0L);
    }

    @Override
    public final void onValidateSixPwdFail(MobileSecurityResult result, boolean errorRecorded) {
        UiThreadExecutor.runTask("", new SecurityResultRunnable(this, result, errorRecorded), 0L);
    }

    @Override
    public final void logoutUser(String userId) {
        // Because the logout is queued, callers such as onErrorLimitReached carry on before it
        // finishes.
        BackgroundExecutor.execute(new GestureActivityStringTask(this, "", "", userId));
    }

    @Override
    public final void showLoginApp(String logonId, boolean isMobile, boolean errorRecorded) {
        // GestureActivityFlagsTask later runs the parent showLoginApp with the three arguments in
        // the same order.
        BackgroundExecutor.execute(new GestureActivityFlagsTask(this, "", "", logonId, isMobile, errorRecorded));
    }

    @Override
    public final void onValidateSuccess(boolean errorRecorded, boolean logonIdChanged) {
        // Posted to the UI thread with zero delay, like the other onValidate callbacks.
        UiThreadExecutor.runTask("", new BooleanPairRunnable(this, errorRecorded, logonIdChanged), 0L);
    }

    @Override
    public final void validateLoginPwd(String password, boolean errorRecorded) {
        BackgroundExecutor.execute(new BackgroundVerifyTask(this, "", "", password, errorRecorded));
    }

    @Override
    public final void validateLoginPwdRpc(String password, boolean isMobile) {
        // The parent RPC runs off the calling thread through GestureActivityStringFlagTask.
        BackgroundExecutor.execute(new GestureActivityStringFlagTask(this, "", "", password, isMobile));
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // A lookup whose id is absent from the layout gives null, and a view of another type
        // throws ClassCastException at the cast.
        bottomTextView = ((APTextView) hasViews.internalFindViewById(R.id.bottomTextView));
        topTextView = ((APTextView) hasViews.internalFindViewById(R.id.topTextView));
        lockView = ((LockView) hasViews.internalFindViewById(R.id.lockView));
        // Runs only after all three fields are set, because it uses bottomTextView and lockView.
        clearWebCookies();
    }

    /**
     * Static helpers let the task classes in this package reach the parent implementations, which
     * only this class can call through super.
     */
    static void callSuperLogoutSso(GestureVerifyActivity_ activity) {
        activity.superLogoutSso();
    }

    static void callSuperOnValidateLoginPwdFail(GestureVerifyActivity_ activity, ResultBean resultBean, boolean errorRecorded) {
        activity.superOnValidateLoginPwdFail(resultBean, errorRecorded);
    }

    static void callSuperOnValidateSixPwdFail(GestureVerifyActivity_ activity, MobileSecurityResult result, boolean errorRecorded) {
        activity.superOnValidateSixPwdFail(result, errorRecorded);
    }

    static void callSuperLogoutUser(GestureVerifyActivity_ activity, String userId) {
        activity.superLogoutUser(userId);
    }

    static void callSuperValidateLoginPwdRpc(GestureVerifyActivity_ activity, String password, boolean isMobile) {
        activity.superValidateLoginPwdRpc(password, isMobile);
    }

    static void callSuperShowLoginApp(GestureVerifyActivity_ activity, String logonId, boolean isMobile, boolean errorRecorded) {
        activity.superShowLoginApp(logonId, isMobile, errorRecorded);
    }

    static void callSuperOnValidateSuccess(GestureVerifyActivity_ activity, boolean errorRecorded, boolean logonIdChanged) {
        activity.superOnValidateSuccess(errorRecorded, logonIdChanged);
    }

    static void callSuperValidateLoginPwd(GestureVerifyActivity_ activity, String password, boolean errorRecorded) {
        activity.superValidateLoginPwd(password, errorRecorded);
    }

    /**
     * Private bridges to super. Calling the overrides above instead would queue the work again
     * instead of running the parent code.
     */
    private void superLogoutSso() {
        super.logoutSso();
    }

    private void superOnValidateLoginPwdFail(ResultBean resultBean, boolean errorRecorded) {
        super.onValidateLoginPwdFail(resultBean, errorRecorded);
    }

    private void superOnValidateSixPwdFail(MobileSecurityResult result, boolean errorRecorded) {
        super.onValidateSixPwdFail(result, errorRecorded);
    }

    private void superLogoutUser(String userId) {
        super.logoutUser(userId);
    }

    private void superValidateLoginPwdRpc(String password, boolean isMobile) {
        super.validateLoginPwdRpc(password, isMobile);
    }

    private void superShowLoginApp(String logonId, boolean isMobile, boolean errorRecorded) {
        super.showLoginApp(logonId, isMobile, errorRecorded);
    }

    private void superOnValidateSuccess(boolean errorRecorded, boolean logonIdChanged) {
        super.onValidateSuccess(errorRecorded, logonIdChanged);
    }

    private void superValidateLoginPwd(String password, boolean errorRecorded) {
        super.validateLoginPwd(password, errorRecorded);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the caller's expected type is not verified here.
        return (T) findViewById(id);
    }
}
