/*
 * Subclass of FundSelectCardActivity that puts its annotated methods on their threads. loadCards
 * and openExpressCard go to BackgroundExecutor, showCardList goes to the UI thread, and
 * finishDelayed goes to the UI thread after 300 ms. Each task calls the parent's version through
 * FundSelectCardActivity_.super, so the overrides here are not re-entered. onCreate makes this
 * activity's notifier current only while the parent's onCreate runs. Every setContentView form
 * notifies that notifier after the layout is set.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallback;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundSelectCardActivity_ extends FundSelectCardActivity implements HasViews {

	/**
	 * Carries the extra parameters and the callback unchanged to the parent's openExpressCard on a
	 * background thread.
	 */
	final class FundSelectCardLoadTask extends BackgroundExecutor.Task {
		private final NewExpressCardCallback callback;
		private final Bundle extParam;

		FundSelectCardLoadTask(String id, String serial, Bundle bundle, NewExpressCardCallback newExpressCardCallback) {
			super(id, 0, serial);
			this.extParam = bundle;
			this.callback = newExpressCardCallback;
		}

		@Override
		public void execute() {
			try {
				FundSelectCardActivity_.super.openExpressCard(this.extParam, this.callback);
			} catch (Exception e) {
			}
		}
	}

	final class FundSelectCardRefreshRunnable implements Runnable {
		@Override
		public void run() {
			FundSelectCardActivity_.super.showCardList();
		}
	}

	final class FundSelectCardRefreshTask extends BackgroundExecutor.Task {
		FundSelectCardRefreshTask(String id, String serial) {
			super(id, 0, serial);
		}

		@Override
		public void execute() {
			try {
				FundSelectCardActivity_.super.loadCards();
			} catch (Exception e) {
				Log.e("FundSelectCardActivity_", "loadCards failed", e);
			}
		}
	}

	final class FundSelectCardUiRunnable implements Runnable {
		@Override
		public void run() {
			FundSelectCardActivity_.super.finishDelayed();
		}
	}

	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public FundSelectCardActivity_() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void loadCards() {
		// The card fetch runs off the main thread. Exceptions are caught in the task and logged.
		BackgroundExecutor.execute(new FundSelectCardRefreshTask("", ""));
	}

	@Override
	public final void openExpressCard(Bundle bundle, NewExpressCardCallback newExpressCardCallback) {
		BackgroundExecutor.execute(new FundSelectCardLoadTask("", "", bundle, newExpressCardCallback));
	}

	@Override
	public final void showCardList() {
		// Called from loadCards on a background thread, this posts the row building to the UI
		// thread, where view changes must happen.
		UiThreadExecutor.runTask("", new FundSelectCardRefreshRunnable(), 0L);
	}

	@Override
	public final void finishDelayed() {
		// This 300 ms delay is the wait before finish that finishDelayed provides.
		UiThreadExecutor.runTask("", new FundSelectCardUiRunnable(), 300L);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		// The parent's onCreate calls setContentView, so this notifier is current during that call
		// and the previous one is restored afterwards.
		OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
		super.onCreate(bundle);
		OnViewChangedNotifier.replaceNotifier(replaceNotifier);
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		this.viewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view) {
		super.setContentView(view);
		this.viewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
		super.setContentView(view, layoutParams);
		this.viewChangedNotifier.notifyViewChanged(this);
	}

		@Override
		public <T extends android.view.View> T internalFindViewById(int id) {
				return (T) findViewById(id);
		}
}
