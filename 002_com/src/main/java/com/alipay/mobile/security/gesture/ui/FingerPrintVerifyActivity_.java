/*
 * Extends FingerPrintVerifyActivity and moves five base-class operations onto BackgroundExecutor:
 * SSO logout, user logout, opening the login app, and two login password checks. Each call returns
 * at once and the inherited work runs later on a background thread. It also sets the translucent
 * layout after creation. Each of the three setContentView overloads tells its view-change notifier
 * that content was set.
 */
package com.alipay.mobile.security.gesture.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.gesturebiz.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FingerPrintVerifyActivity_ extends FingerPrintVerifyActivity
		implements HasViews {

	/**
	 * Made the current notifier only while the superclass onCreate runs, and called after every
	 * setContentView.
	 */
	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public final void logoutSso() {
		// Returns before the base logout runs, so the caller gets no result or exception from it;
		// errors surface on the executor.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
			@Override
			public void execute() {
				try {
					FingerPrintVerifyActivity_.super.logoutSso();
				} catch (RuntimeException e) {
					throw e;
				}
			}
		});
	}

	@Override
	public final void logoutUser(final String errorMsg) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
			@Override
			public void execute() {
				try {
					FingerPrintVerifyActivity_.super.logoutUser(errorMsg);
				} catch (RuntimeException e) {
					throw e;
				}
			}
		});
	}

	@Override
	public final void showLoginApp(final String targetAppId,
			final boolean isLogoutUser, final boolean isForceLogin) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
			@Override
			public void execute() {
				try {
					FingerPrintVerifyActivity_.super.showLoginApp(targetAppId,
							isLogoutUser, isForceLogin);
				} catch (RuntimeException e) {
					throw e;
				}
			}
		});
	}

	/**
	 * Parameters are final so the background task can capture them.
	 */
	@Override
	public final void validateLoginPwd(final String type, final boolean isToast) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
			@Override
			public void execute() {
				try {
					FingerPrintVerifyActivity_.super.validateLoginPwd(type,
							isToast);
				} catch (RuntimeException e) {
					throw e;
				}
			}
		});
	}

	@Override
	public final void validateLoginPwdRpc(final String type,
			final boolean isToast) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
			@Override
			public void execute() {
				try {
					FingerPrintVerifyActivity_.super.validateLoginPwdRpc(type,
							isToast);
				} catch (RuntimeException e) {
					throw e;
				}
			}
		});
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Installs this activity's notifier for the duration of super.onCreate and restores the
		// previous one afterwards, so only creation-time view binding reports here.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(viewChangedNotifier_);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set after the base onCreate, so the fingerprint service and its callbacks
		// already exist.
		setContentView(R.layout.activity_translucent);
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Runs after the content is in place, so listeners see the new views.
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

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type must match the view found, or a
        // ClassCastException appears where the result is used.
        return (T) findViewById(id);
    }
}
