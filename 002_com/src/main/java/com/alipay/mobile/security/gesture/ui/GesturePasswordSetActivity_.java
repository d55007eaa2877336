/*
 * Extends the settings screen so that some calls run on other threads, and binds its layout views.
 * Login, logout and password-validation calls are wrapped in task objects and run by
 * BackgroundExecutor. The toggle, verification-result and refresh calls are posted to the UI
 * thread with zero delay. onCreate runs the parent with a private notifier installed, then
 * setContentView fires onViewChanged, which looks up the four views and calls clearWebCookies.
 * Static helpers expose each parent implementation without going back through these overrides.
 */
package com.alipay.mobile.security.gesture.ui;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.gesturebiz.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GesturePasswordSetActivity_ extends GesturePasswordSetActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Collects this activity as a listener during onCreate and tells it whenever content is set.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public GesturePasswordSetActivity_() {
    }

    @Override
    public final void logoutSso() {
        // Returns at once; the work is done by the task on a background thread, and the caller
        // gets no result.
        BackgroundExecutor.execute(new ActivityTask(this, "", ""));
    }

    @Override
    public final void logoutUser(String s) {
        BackgroundExecutor.execute(new ActivityStringTask(this, "", "", s));
    }

    @Override
    public final void showLoginApp(String s, boolean flag, boolean flag1) {
        BackgroundExecutor.execute(new ActivityStringFlagsTask(this, "", "", s, flag, flag1));
    }

    @Override
    public final void setToggleButtonStatus(boolean flag) {
        // Any thread may call this; the switch change is queued for the UI thread, so the caller
        // returns before it is applied.
        UiThreadExecutor.runTask("", new ActivityFlagRunnable(this, flag), 0L);
    }

    @Override
    public final void validateLoginPwd(String s, boolean flag) {
        BackgroundExecutor.execute(new ActivityStringBooleanTask(this, "", "", s, flag));
    }

    @Override
    public final void startLogin(boolean flag) {
        BackgroundExecutor.execute(new ActivityFlagTask(this, "", "", flag));
    }

    @Override
    public final void validateLoginPwdRpc(String s, boolean flag) {
        BackgroundExecutor.execute(new ActivityTextFlagTask(this, "", "", s, flag));
    }

    @Override
    public final void onVerifyGestureResult(boolean flag) {
        // Queued to the UI thread because the parent handling hides and shows views.
        UiThreadExecutor.runTask("", new ActivityFlagUpdateRunnable(this, flag), 0L);
    }

    @Override
    public final void sendSecurityLogoutBroadcast() {
        // onResume reaches this override, so the user reload and row refresh happen in a later
        // UI-thread turn, not inside onResume.
        UiThreadExecutor.runTask("", new ActivityFinishCheckRunnable(this), 0L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Installs this class's notifier and registers the activity with it while the parent
        // onCreate runs, then restores the previous one. setContentView comes last, so the views
        // are bound after the services and flags are read.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        setContentView(R.layout.gesture_password_setting);
    }

    /**
     * The four fields must be assigned before clearWebCookies, which uses every one of them.
     */
    public final void onViewChanged(HasViews hasviews) {
        orbitToggleTable = (APRadioTableView)hasviews.internalFindViewById(R.id.gestureOrbit);
        forgetPasswordView = (APTableView)hasviews.internalFindViewById(R.id.forgetGesturePassword);
        titleBar = (APTitleBar)hasviews.internalFindViewById(R.id.titleBar);
        modifyPasswordView = (APTableView)hasviews.internalFindViewById(R.id.modifyGesturePassword);
        clearWebCookies();
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        // Every setContentView variant notifies, so replacing the content rebinds the views and
        // reruns the row wiring.
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        notifier.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong type for the id fails with ClassCastException where
        // the result is assigned.
        return (T) findViewById(id);
    }

    /**
     * Lets other code in the package run the parent version, since super works only inside this
     * class; calling the public override instead would queue the work again.
     */
    static void callSuperSendSecurityLogoutBroadcast(GesturePasswordSetActivity_ activity) {
        activity.superSendSecurityLogoutBroadcast();
    }

    static void callSuperSetToggleButtonStatus(GesturePasswordSetActivity_ activity, boolean flag) {
        activity.superSetToggleButtonStatus(flag);
    }

    static void callSuperStartLogin(GesturePasswordSetActivity_ activity, boolean flag) {
        activity.superStartLogin(flag);
    }

    static void callSuperOnVerifyGestureResult(GesturePasswordSetActivity_ activity, boolean flag) {
        activity.superOnVerifyGestureResult(flag);
    }

    static void callSuperValidateLoginPwd(GesturePasswordSetActivity_ activity, String s, boolean flag) {
        activity.superValidateLoginPwd(s, flag);
    }

    static void callSuperShowLoginApp(GesturePasswordSetActivity_ activity, String s, boolean flag, boolean flag1) {
        activity.superShowLoginApp(s, flag, flag1);
    }

    static void callSuperLogoutUser(GesturePasswordSetActivity_ activity, String s) {
        activity.superLogoutUser(s);
    }

    static void callSuperLogoutSso(GesturePasswordSetActivity_ activity) {
        activity.superLogoutSso();
    }

    static void callSuperValidateLoginPwdRpc(GesturePasswordSetActivity_ activity, String s, boolean flag) {
        activity.superValidateLoginPwdRpc(s, flag);
    }

    /**
     * Private bridges that call super, reached through the static helpers above.
     */
    private void superSendSecurityLogoutBroadcast() {
        super.sendSecurityLogoutBroadcast();
    }

    private void superSetToggleButtonStatus(boolean flag) {
        super.setToggleButtonStatus(flag);
    }

    private void superStartLogin(boolean flag) {
        super.startLogin(flag);
    }

    private void superOnVerifyGestureResult(boolean flag) {
        super.onVerifyGestureResult(flag);
    }

    private void superValidateLoginPwd(String s, boolean flag) {
        super.validateLoginPwd(s, flag);
    }

    private void superShowLoginApp(String s, boolean flag, boolean flag1) {
        super.showLoginApp(s, flag, flag1);
    }

    private void superLogoutUser(String s) {
        super.logoutUser(s);
    }

    private void superLogoutSso() {
        super.logoutSso();
    }

    private void superValidateLoginPwdRpc(String s, boolean flag) {
        super.validateLoginPwdRpc(s, flag);
    }
}
