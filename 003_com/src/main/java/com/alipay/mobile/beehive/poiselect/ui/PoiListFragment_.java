package com.alipay.mobile.beehive.poiselect.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.map.model.geocode.PoiItem;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The list picker fragment as PoiSelectActivity adds it: runs the base's @UiThread methods
 * (addLocatedCityHeader, finishRefresh, updateList) on the UI thread, inflates fragment_poi_list
 * and binds the title bar and the list once the view exists.
 */
public final class PoiListFragment_ extends PoiListFragment implements HasViews, OnViewChangedListener {
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    protected void addLocatedCityHeader(final String city) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                PoiListFragment_.super.addLocatedCityHeader(city);
            }
        }, 0L);
    }

    @Override
    protected void finishRefresh() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                PoiListFragment_.super.finishRefresh();
            }
        }, 0L);
    }

    @Override
    protected void updateList(final List<PoiItem> items, final boolean append) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                PoiListFragment_.super.updateList(items, append);
            }
        }, 0L);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public View findViewById(int id) {
        // Until onCreateView has stored the content view, lookups return null rather than
        // throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.titleBar));
        listView = ((APListView) hasViews.internalFindViewById(R.id.poi_list));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_poi_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
