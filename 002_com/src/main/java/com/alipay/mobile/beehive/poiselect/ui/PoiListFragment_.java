package com.alipay.mobile.beehive.poiselect.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUFrameLayout;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUSearchBar;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.apmap.AdapterMapView;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.map.model.geocode.PoiItem;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of PoiListFragment that moves a set of the parent's UI-update methods onto the UI
 * thread and binds the parent's view fields after the view exists. onCreate installs a private
 * notifier while the parent's onCreate runs, and registers this fragment with it. onCreateView
 * keeps the root view. onViewCreated then fires the notifier, which calls onViewChanged.
 * onViewChanged looks each view up by id through internalFindViewById and findViewById on that
 * root.
 */
public final class PoiListFragment_
    extends PoiListFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView; findViewById returns null until it is set.
     */
    private View contentView_;
    /**
     * Listeners registered while this notifier is the current one are called from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Registers with whichever notifier is current; onCreate makes that onViewChangedNotifier_.
     */
    private void init_(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Hands the parent call to UiThreadExecutor with an empty id and zero delay, so the parent's
     * code runs on the UI thread. The arguments are captured as finals. The other overriding
     * wrappers below follow the same pattern.
     */
    @Override
    public final void addOrUpdateCenterMarker(final double log, final double lat) {
        com.googlecode.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PoiListFragment_.super.addOrUpdateCenterMarker(log, lat);
            }
        }, 0);
    }

    @Override
    public final void addOrUpdateCurrLocationHeader(final PoiItem result) {
        com.googlecode.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PoiListFragment_.super.addOrUpdateCurrLocationHeader(result);
            }
        }, 0);
    }

    @Override
    public final void addOrUpdateLocatedCityHeader(final String type, final ReGeocodeResult lResult) {
        com.googlecode.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PoiListFragment_.super.addOrUpdateLocatedCityHeader(type, lResult);
            }
        }, 0);
    }

    @Override
    public final void addOrUpdateMyLocationMarker(final double log, final double lat) {
        com.googlecode.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PoiListFragment_.super.addOrUpdateMyLocationMarker(log, lat);
            }
        }, 0);
    }

    /**
     * Searches only inside contentView_, not the activity, so ids from outside the fragment's
     * layout return null.
     */
    public final View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public final void finishRefresh() {
        com.googlecode.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PoiListFragment_.super.finishRefresh();
            }
        }, 0);
    }

    @Override
    public final void getKeyWordToSearch() {
        com.googlecode.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PoiListFragment_.super.getKeyWordToSearch();
            }
        }, 0);
    }

    /**
     * Swaps in this fragment's notifier only around super.onCreate, then restores the previous
     * one. Registrations made elsewhere are not affected.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Keeps the parent's view if it returns one. Otherwise it inflates fragment_poi_list without
     * attaching it, because the container adds the returned view itself.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_poi_list, container, false);
        }
        return contentView_;
    }

    /**
     * Binds six parent fields by id. An id missing from the layout leaves its field null; a widget
     * of a different type throws ClassCastException.
     */
    @Override
    public final void onViewChanged(HasViews hasViews) {
        listView = ((APListView) hasViews.internalFindViewById(R.id.poi_list));
        titleBar = ((AUTitleBar) hasViews.internalFindViewById(R.id.title_bar));
        mMapView = ((AdapterMapView) hasViews.internalFindViewById(R.id.map));
        mIVMyLocation = ((AUImageView) hasViews.internalFindViewById(R.id.map_my_location));
        mLayoutMapContainer = ((AUFrameLayout) hasViews.internalFindViewById(R.id.map_container));
        searchBar = ((AUSearchBar) hasViews.internalFindViewById(R.id.search_bar));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The parent's onViewCreated runs before notifyViewChanged, so during it the view fields
        // have not yet been bound by this call.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void queryNearbyLocationsAndShowFooter(final boolean willAddContent) {
        // The flag is passed through unchanged to the parent's query on the UI thread.
        com.googlecode.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PoiListFragment_.super.queryNearbyLocationsAndShowFooter(willAddContent);
            }
        }, 0);
    }

    @Override
    public final void updateList(final List result, final boolean refresh) {
        // The list and the refresh flag are captured as they are, so later changes to the list by
        // the caller are seen when the task runs.
        com.googlecode.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PoiListFragment_.super.updateList(result, refresh);
            }
        }, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
