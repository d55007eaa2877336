/*
 * Generated AndroidAnnotations subclass that binds MoreChatMessageActivity's views and posts its
 * @UiThread methods to UiThreadExecutor with no delay. onCreate registers this instance on its own
 * notifier around the superclass onCreate, then sets the layout. Each setContentView overload
 * notifies, so onViewChanged finds the title bar, list and count text and then calls
 * loadInitialResults.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.android.phone.businesscommon.globalsearch.R;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreChatMessageActivity_ extends MoreChatMessageActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * The parameter is final so the Runnable can capture it. The Runnable runs the parent body on
	 * the main thread.
	 */
	@Override
	public final void showModels(final List<GlobalSearchModel> searchModel) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				MoreChatMessageActivity_.super.showModels(searchModel);
			}
		}, 0L);
	}

	/**
	 * Same pattern as showModels: the visibility change is posted to the main thread with zero
	 * delay.
	 */
	@Override
	public final void setFooterVisible(final boolean visible) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				MoreChatMessageActivity_.super.setFooterVisible(visible);
			}
		}, 0L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped so the registration lands on this instance's notifier. It is
		// restored after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Runs after super.onCreate, so searchService and the intent fields are set before
		// loadInitialResults runs.
		setContentView(R.layout.activity_more_msg);
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		countText = (APTextView) hasViews.internalFindViewById(R.id.countText);
		// The listView field is bound to the resultListView id, not to an id named listView.
		listView = (ListView) hasViews.internalFindViewById(R.id.resultListView);
		titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.titleBar);
		loadInitialResults();
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
