/*
 * Adds view wiring and UI-thread hand-off to PoiSearchFragment. onCreate makes this fragment's own
 * notifier current while init_ registers the fragment as its listener, then restores the previous
 * notifier. onCreateView keeps the root in contentView_. onViewCreated then fires the notifier, so
 * onViewChanged looks up searchBar, listView and emptyView inside that root. finishRefresh and
 * updateList run the parent's method on the UI thread, and only while the activity exists, isn't
 * finishing and the fragment is attached.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.map.model.geocode.PoiItem;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PoiSearchFragment_ extends PoiSearchFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PoiSearchFragment_()
    {
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    /**
     * Must run while onViewChangedNotifier_ is current, because the static registration attaches
     * this fragment to whichever notifier is current at that moment.
     */
    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Returns null until onCreateView has stored a root, so lookups made before inflation find
     * nothing.
     */
    public final View findViewById(int i)
    {
        if (contentView_ == null)
            return null;
        else
            return contentView_.findViewById(i);
    }

    public final void finishRefresh()
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                // The guard is checked when the task runs, not when it is posted, so a refresh
                // that arrives after the screen has closed is dropped.
                if (getActivity() != null && !getActivity().isFinishing() && !isDetached())
                    PoiSearchFragment_.super.finishRefresh();
            }
        }, 0L);
    }

    public final void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        // Restoring the old notifier keeps later registrations elsewhere from landing on this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The parent's view is used when it supplies one, and fragment_poi_search is inflated only
        // when it returns null.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.fragment_poi_search, viewgroup, false);
        return contentView_;
    }

    public final void onViewChanged(HasViews hasviews)
    {
        searchBar = (APSocialSearchBar)hasviews.findViewById(R.id.search_bar);
        listView = (APListView)hasviews.findViewById(R.id.search_result_list);
        emptyView = (APTextView)hasviews.findViewById(R.id.search_no_result);
    }

    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fields are set only after super.onViewCreated returns, so the parent's onViewCreated
        // still sees searchBar, listView and emptyView unset.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Arguments are final so the runnable can capture them, and they are passed to the parent
     * unchanged.
     */
    public final void updateList(final List<PoiItem> data, final boolean isAppend)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                if (getActivity() != null && !getActivity().isFinishing() && !isDetached())
                    PoiSearchFragment_.super.updateList(data, isAppend);
            }
        }, 0L);
    }
}
