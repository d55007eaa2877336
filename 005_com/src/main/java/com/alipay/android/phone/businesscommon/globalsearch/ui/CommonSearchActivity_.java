/*
 * Generated AndroidAnnotations subclass that supplies the behavior of CommonSearchActivity's
 * annotations. The two background methods are posted to BackgroundExecutor. onCreate installs this
 * instance's own notifier around the superclass onCreate, so this activity registers as its view
 * listener, then it sets the layout. Each setContentView overload fires the notifier, which makes
 * onViewChanged look up the three views and call initViews.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.R;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommonSearchActivity_ extends CommonSearchActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public final void loadSearchStages() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
			@Override
			public void execute() {
				// The class-qualified super call runs the annotated body rather than this
				// override.
				CommonSearchActivity_.super.loadSearchStages();
			}
		});
	}

	@Override
	public final void registerSearchCategories() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
			@Override
			public void execute() {
				CommonSearchActivity_.super.registerSearchCategories();
			}
		});
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped so the registration below lands on this instance's notifier. It
		// is restored after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set after super.onCreate, so initViews runs only after the services and
		// initializations exist.
		setContentView(R.layout.common_search_activity);
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		// Each field is looked up by its layout id before initViews reads searchBar and
		// addMockButton.
		mockInput = (APEditText) hasViews.internalFindViewById(R.id.mock_input);
		addMockButton = (APButton) hasViews.internalFindViewById(R.id.add_mock);
		searchBar = (APSocialSearchBar) hasViews.internalFindViewById(R.id.search_bar);
		initViews();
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
