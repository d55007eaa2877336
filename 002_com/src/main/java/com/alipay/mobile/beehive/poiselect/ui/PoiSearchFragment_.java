/*
 * Extends PoiSearchFragment so that finishRefresh, updateList and doSearch run on the UI thread,
 * and so that a default layout is inflated when the parent supplies no view. The search bar,
 * empty-result text and result list fields are bound through a notifier. That notifier is
 * installed during onCreate and fired from onViewCreated, so the three fields stay unbound until
 * onViewCreated has run.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PoiSearchFragment_ extends PoiSearchFragment implements HasViews, OnViewChangedListener {
    /**
     * Root view returned by onCreateView. findViewById searches only inside it and returns null
     * before it is set.
     */
    private View contentView_;

    @Override
    public void finishRefresh() {
        // Posts the parent's finishRefresh through UiThreadExecutor with zero delay, so background
        // callers may invoke it. updateList and doSearch below are wrapped the same way.
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                PoiSearchFragment_.super.finishRefresh();
            }
        }, 0L);
    }

    @Override
    public void updateList(final List list, final boolean clearPreData) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                PoiSearchFragment_.super.updateList(list, clearPreData);
            }
        }, 0L);
    }

    @Override
    public void doSearch(final String query) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                PoiSearchFragment_.super.doSearch(query);
            }
        }, 0L);
    }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchBar = ((APSocialSearchBar) hasViews.internalFindViewById(R.id.search_bar));
        emptyView = ((APTextView) hasViews.internalFindViewById(R.id.search_no_result));
        listView = ((APListView) hasViews.internalFindViewById(R.id.search_result_list));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is made current only for init_ and the parent's onCreate, so
        // the registration in init_ attaches here. The previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback used when the parent returns null: it inflates fragment_poi_search without
            // attaching it, because the fragment manager adds the returned view itself.
            contentView_ = inflater.inflate(R.layout.fragment_poi_search, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the parent's onViewCreated, so the parent there may not yet see
        // searchBar, emptyView and listView bound from contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
