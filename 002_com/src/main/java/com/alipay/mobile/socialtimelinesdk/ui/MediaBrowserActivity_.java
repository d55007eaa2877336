/*
 * Binds the layout to MediaBrowserActivity. During super.onCreate it swaps in its own
 * OnViewChangedNotifier, registers itself on it and then restores the previous one; each
 * setContentView then notifies that notifier, so onViewChanged looks up browseView and calls
 * initBrowser.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.beehive.photo.ui.PhotoBrowseView;
import com.alipay.mobile.socialtimelinesdk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MediaBrowserActivity_ extends MediaBrowserActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Called after super.onCreate, so the window feature requested there comes first; this
		// call triggers onViewChanged.
		setContentView(R.layout.layout_single_feed_browse_activity);
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		browseView = ((PhotoBrowseView) hasViews.internalFindViewById(R.id.single_feed_browser));
		// browseView is assigned before initBrowser, which depends on it; each setContentView
		// variant leads here again.
		initBrowser();
	}

    @Override
    public final void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(final View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
