/*
 * Wires the base settings screen's annotations. Each background-annotated method posts a task to
 * BackgroundExecutor, and each UI-thread method posts a runnable to UiThreadExecutor. Each task is
 * given this activity and the call's arguments. In onCreate this activity registers as a view
 * listener; setContentView then fires notifyViewChanged, and onViewChanged binds the four views
 * and runs initViews. As a result, the views are ready before onResume triggers the first
 * refreshGestureState.
 */
package com.alipay.mobile.security.gesture.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.gesturebiz.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GesturePasswordSetActivity_
    extends GesturePasswordSetActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in onCreate; each setContentView overload notifies it after
     * the layout is set.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final void startBackgroundTask() {
        BackgroundExecutor.execute(new LoadBackgroundTask(this, "", ""));
    }

    @Override
    public final void startStringTask(final String tag) {
        BackgroundExecutor.execute(new ResultBackgroundTask(this, "", "", tag));
    }

    @Override
    public final void startStringBooleanTask(final String tag, final boolean hide) {
        BackgroundExecutor.execute(new SaveValueBackgroundTask(this, "", "", tag, hide));
    }

    @Override
    public final void startStringTwoFlagsTask(final String mode, final boolean need, final boolean isDrawLocus) {
        BackgroundExecutor.execute(new VerifyBackgroundTask(this, "", "", mode, need, isDrawLocus));
    }

    @Override
    public final void setToggleState(final boolean state) {
        // Posted with zero delay, so the toggle update runs on the UI thread even when called from
        // a background task.
        UiThreadExecutor.runTask("", new ToggleTaskRunnable(this, state), 0L);
    }

    @Override
    public final void startStringBooleanBackgroundTask(final String mode, final boolean isHide) {
        BackgroundExecutor.execute(new ChangeBackgroundTask(this, "", "", mode, isHide));
    }

    @Override
    public final void loginAfterUnlock(final boolean hide) {
        // Returns right away; the unlock and login work runs on a background thread.
        BackgroundExecutor.execute(new SwitchBackgroundTask(this, "", "", hide));
    }

    @Override
    public final void onVerifyGestureResult(final boolean result) {
        // Lets the verify callback call this from any thread; the views are changed on the UI
        // thread.
        UiThreadExecutor.runTask("", new FlagTaskRunnable(this, result), 0L);
    }

    @Override
    public final void refreshGestureState() {
        UiThreadExecutor.runTask("", new ResumeTaskRunnable(this), 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The temporary swap lets registerOnViewChangedListener attach this activity to its own
        // notifier; the previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so the views are bound and initViews runs at
        // the end of onCreate.
        setContentView(R.layout.gesture_password_setting);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Binds the fields by resource id; initViews then uses all four, so each id has to exist
        // in the layout.
        modifyPasswordView = ((APTableView) hasViews.internalFindViewById(R.id.modifyGesturePassword));
        gestureStateView = ((APRadioTableView) hasViews.internalFindViewById(R.id.gestureState));
        forgetPasswordView = ((APTableView) hasViews.internalFindViewById(R.id.forgetGesturePassword));
        gestureOrbitView = ((APRadioTableView) hasViews.internalFindViewById(R.id.gestureOrbit));
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever view type the caller expects.
        return (T) findViewById(id);
    }
}
