/*
 * Makes five inherited operations of GestureActivity asynchronous: each override queues a task on
 * BackgroundExecutor and returns at once, and the task later runs the superclass version of the
 * same method. The caller therefore sees none of the work's effects when the call returns, and the
 * task has no result to hand back. A failure inside a task does not reach the caller; it goes to
 * the default uncaught-exception handler. The class also joins the AndroidAnnotations view-change
 * mechanism, so listeners hear about every content-view change.
 */
package com.alipay.mobile.security.gesture.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Runs the five background operations of BaseGestureActivity (logout, login screen, login password
 * checks) on BackgroundExecutor instead of the calling thread, and tells
 * registered view listeners whenever the content view is set.
 */
public final class GestureActivity_ extends GestureActivity
    implements HasViews
{

    /**
     * Receives the listeners registered while onCreate runs and fires them after each
     * setContentView overload.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public GestureActivity_()
    {
    }

    @Override
    public final void logoutSso()
    {
        // The body is wrapped in a task so that logoutSso returns before the logout work has
        // started.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {

            @Override
            public void execute()
            {
                try
                {
                    // The call uses GestureActivity_.super so that it reaches the GestureActivity
                    // implementation, because calling logoutSso() on this object would only queue
                    // another task.
                    GestureActivity_.super.logoutSso();
                    return;
                }
                catch (Throwable throwable)
                {
                    // A Throwable of any kind, Errors included, goes to the default handler with
                    // the worker thread as the failing thread, so execute() never throws it out.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    @Override
    public final void logoutUser(final String option)
    {
        // The task captures option when the call is made, which is why the parameter is final.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {

            @Override
            public void execute()
            {
                try
                {
                    GestureActivity_.super.logoutUser(option);
                    return;
                }
                catch (Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    @Override
    public final void validateLoginPwd(final String option, final boolean reset)
    {
        // Both arguments are captured as final, so the task checks the values given at call time
        // even if it runs later.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {

            @Override
            public void execute()
            {
                try
                {
                    GestureActivity_.super.validateLoginPwd(option, reset);
                    return;
                }
                catch (Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    @Override
    public final void showLoginApp(final String option, final boolean reset, final boolean disable)
    {
        // As with the other overrides, the superclass method runs on the executor and not on the
        // calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {

            @Override
            public void execute()
            {
                try
                {
                    GestureActivity_.super.showLoginApp(option, reset, disable);
                    return;
                }
                catch (Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    @Override
    public final void validateLoginPwdRpc(final String option, final boolean reset)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {

            @Override
            public void execute()
            {
                try
                {
                    GestureActivity_.super.validateLoginPwdRpc(option, reset);
                    return;
                }
                catch (Throwable throwable)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }

        });
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Listeners that register during super.onCreate are collected by this activity's notifier
        // because it is current at that point. The previous notifier is restored afterwards so
        // that later creations do not share this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void setContentView(int i)
    {
        // Listeners are notified only after the superclass has installed the layout, so they can
        // already find its views by id.
        super.setContentView(i);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong expected type fails with ClassCastException where the
        // caller assigns the result, and an unknown id yields null.
        return (T) findViewById(id);
    }
}
