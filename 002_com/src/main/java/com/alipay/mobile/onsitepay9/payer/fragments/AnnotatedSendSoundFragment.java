/*
 * Adds thread handling and view binding on top of SendSoundFragment. The four UI-facing overrides
 * post the parent's method to the UI thread and drop the call when the activity is gone or
 * finishing, or when the fragment is detached. startWaveInBackground hands the parent's work to a
 * background executor instead. View binding runs in a fixed order: onCreate registers this
 * fragment with its own notifier, and onCreateView keeps the root view. onViewCreated then fires
 * the notifier, so onViewChanged can look up the child views and call initViews.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.alipay.mobile.onsitepay.payer.sound.SoundButtonActivity;
import com.alipay.mobile.onsitepay9.payer.OspTitleBar;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AnnotatedSendSoundFragment extends SendSoundFragment implements HasViews, OnViewChangedListener {
    /**
     * Set in onCreateView and null before that, so findViewById returns null and no view binding
     * can succeed any earlier.
     */
    private View rootView;
    /**
     * Belongs to this instance; only listeners registered while it is the current notifier, such
     * as this fragment in onCreate, receive onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void checkPhoneBlackList(final String str) {
        // Queued with an empty id and zero delay. The lifecycle check runs when the task runs on
        // the UI thread, not when the call is made, so a call made just before the activity
        // finishes is silently dropped.
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                if (AnnotatedSendSoundFragment.this.getActivity() != null && !AnnotatedSendSoundFragment.this.getActivity().isFinishing() && !AnnotatedSendSoundFragment.this.isDetached()) {
                    AnnotatedSendSoundFragment.super.checkPhoneBlackList(str);
                }
            }
        }, 0);
    }

    @Override
    public final void showStatus(final String str) {
        // Same UI-thread posting and run-time lifecycle check as checkPhoneBlackList; startWaveUi
        // and showHeadsetMessage follow the same pattern.
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                if (AnnotatedSendSoundFragment.this.getActivity() != null && !AnnotatedSendSoundFragment.this.getActivity().isFinishing() && !AnnotatedSendSoundFragment.this.isDetached()) {
                    AnnotatedSendSoundFragment.super.showStatus(str);
                }
            }
        }, 0);
    }

    @Override
    public final void showHeadsetMessage(final String str) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                if (AnnotatedSendSoundFragment.this.getActivity() != null && !AnnotatedSendSoundFragment.this.getActivity().isFinishing() && !AnnotatedSendSoundFragment.this.isDetached()) {
                    AnnotatedSendSoundFragment.super.showHeadsetMessage(str);
                }
            }
        }, 0);
    }

    @Override
    public final void startWaveUi() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                if (AnnotatedSendSoundFragment.this.getActivity() != null && !AnnotatedSendSoundFragment.this.getActivity().isFinishing() && !AnnotatedSendSoundFragment.this.isDetached()) {
                    AnnotatedSendSoundFragment.super.startWaveUi();
                }
            }
        }, 0);
    }

    @Override
    public final void startWaveInBackground() {
        // The parent's startWaveInBackground runs off the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public final void execute() {
                try {
                    AnnotatedSendSoundFragment.super.startWaveInBackground();
                } catch (Throwable th) {
                    // A failure from the parent's work is passed, with the worker thread, to the
                    // process-wide default handler, so it does not vanish inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
                }
            }
        });
    }

    public final View findViewById(int i) {
        if (this.rootView == null) {
            return null;
        }
        return this.rootView.findViewById(i);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // replaceNotifier installs this instance's notifier and returns the one it displaced. The
        // registration on the next line goes to whichever notifier is current, so these two calls
        // must stay in this order.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        // Restoring the displaced notifier after super.onCreate means later registrations
        // elsewhere no longer go to this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A non-null view from the parent is kept. Only when it is null is the send-sound layout
        // inflated, with attachToRoot false because the fragment manager adds the returned view to
        // the container.
        this.rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(LayoutResources.sendsound_pay_fragment, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Notifying after super.onViewCreated means onViewChanged, and so initViews, runs only
        // once the root view exists and the parent's own setup is done.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public final void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById on rootView. A missing id leaves the field
        // null, and a view of another type throws ClassCastException.
        this.titleBar = (OspTitleBar) hasViews.internalFindViewById(IdResources.titleBar);
        this.statusText = (APTextView) hasViews.internalFindViewById(IdResources.messagePromptText);
        this.soundButton = (SoundButtonActivity) hasViews.internalFindViewById(IdResources.wave_button);
        this.rootLayout = (RelativeLayout) hasViews.internalFindViewById(IdResources.sendsound_main);
        // initViews is called only after all four view fields have been assigned.
        initViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides the real cast, as in the assignments in
        // onViewChanged.
        return (T) findViewById(id);
    }
}
