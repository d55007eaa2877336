/*
 * Binds the home screen's views and moves its view callbacks onto the UI thread. Each overridden
 * callback wraps the superclass call in a Runnable and posts it through UiThreadExecutor with no
 * delay, so the presenter may call it from a worker thread. onCreate sends view-change notices to
 * this instance's notifier and then sets the layout. Each setContentView variant fires
 * notifyViewChanged, which calls onViewChanged to look up the widgets into the inherited fields
 * and then run initViews.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.beehive.template.view.FloridListView;
import com.alipay.mobile.commonui.widget.APImageButton;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.publiccore.client.tmlife.pb.TmLifeCommonRpcResult;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeResponse;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TMLifeHomeActivity_ extends TMLifeHomeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in onCreate, and setContentView notifies it so that
     * onViewChanged runs once the layout is inflated.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final void onStatusChanged(final int visibility) {
        // The empty string id and zero delay post the superclass call to the UI thread unchanged.
        // The parameters are final so the Runnable can capture them.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TMLifeHomeActivity_.super.onStatusChanged(visibility);
            }

        }
        , 0);
    }

    @Override
    public final void onFollowResult(final TmLifeDoFollowResponse response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TMLifeHomeActivity_.super.onFollowResult(response);
            }

        }
        , 0);
    }

    @Override
    public final void onUnfollowResult(final TmLifeDoUnFollowResponse response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TMLifeHomeActivity_.super.onUnfollowResult(response);
            }

        }
        , 0);
    }

    @Override
    public final void onHomeLoaded(final TmLifeHomeResponse response) {
        // The call is posted rather than run directly, so it returns before the superclass handles
        // the response.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TMLifeHomeActivity_.super.onHomeLoaded(response);
            }

        }
        , 0);
    }

    @Override
    public final void onRpcResult(final String templateId, final TmLifeCommonRpcResult response) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TMLifeHomeActivity_.super.onRpcResult(templateId, response);
            }

        }
        , 0);
    }

    @Override
    public final void onDataLoaded(final boolean refresh, final List data, final boolean hasMore, final boolean isFromCache) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TMLifeHomeActivity_.super.onDataLoaded(refresh, data, hasMore, isFromCache);
            }

        }
        , 0);
    }

    @Override
    public final void setRetryBannerVisibility(final int visible) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TMLifeHomeActivity_.super.setRetryBannerVisibility(visible);
            }

        }
        , 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This swaps in this instance's notifier while super.onCreate runs, so the listener
        // registration on the next line goes into it. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the presenter from the base class already
        // exists when onViewChanged calls initViews.
        setContentView(com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds.activity_tm_life_home);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // All fields are filled before initViews is called. A view id missing from the layout
        // leaves its field null, because findViewById returns null.
        publishButton = ((APImageButton) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.publish_button));
        menuContainer = ((APLinearLayout) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.menu_layout_ll));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.title_bar));
        emptyDynamicsView = (hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.empty_layout));
        errorView = ((AUNetErrorView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.offline_layout));
        listView = ((FloridListView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.list_view));
        menuLayout = (hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.menu_layout_container));
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notice is sent after inflation, so the lookups in onViewChanged see the new content.
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast: the caller's assigned type decides T, and a wrong type fails
        // with ClassCastException at that assignment.
        return (T) findViewById(id);
    }
}
