/*
 * Subclass that binds the search screen's views and hands work off to executors. onCreate swaps in
 * its own view-change notifier, so the later setContentView call reaches onViewChanged, which
 * looks up the views and then runs initContent; super.onCreate has already read the intent by
 * then. The fragment and progress methods are re-posted to the UI thread and exposure reporting
 * goes to a background task, each ending in the superclass body.
 */
package com.alipay.mobile.publicadd.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.mobile.commonui.widget.APSwitchTab;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublicSearchActivity_ extends PublicSearchActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    // Runs the superclass implementation on the UI thread
    @Override
    public final void showCategoryFragment(final String serviceCode, final String title) {
        // initContent's own calls to showCategoryFragment and showResultFragment also dispatch
        // here, so those fragments are likewise shown through the UI-thread executor.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PublicSearchActivity_.super.showCategoryFragment(serviceCode, title);
            }
        }, 0L);
    }

    @Override
    public final void showResultFragment(final String serviceCode, final String subType, final int queryType,
            final String title) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PublicSearchActivity_.super.showResultFragment(serviceCode, subType, queryType, title);
            }
        }, 0L);
    }

    // Runs the superclass implementation on a background thread
    @Override
    public final void sendExposureMessage(final List publicId, final String sourceTag) {
        // The task keeps the caller's list reference, not a copy, and reads it on another thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
            @Override
            public void execute() {
                PublicSearchActivity_.super.sendExposureMessage(publicId, sourceTag);
            }
        });
    }

    @Override
    public final void showProgress() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PublicSearchActivity_.super.showProgress();
            }
        }, 0L);
    }

    @Override
    public final void hideProgress() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PublicSearchActivity_.super.hideProgress();
            }
        }, 0L);
    }

    // The posted runnables (StringPairRunnable, ResultLogRunnable, FinishCheckedRunnable) and the
    // background LoadTask reach the superclass bodies through these, as the overrides above do.
    static void callSuperShowCategoryFragment(PublicSearchActivity_ activity, String serviceCode, String title) {
        activity.superShowCategoryFragment(serviceCode, title);
    }

    static void callSuperShowResultFragment(PublicSearchActivity_ activity, String serviceCode, String subType,
            int queryType, String title) {
        activity.superShowResultFragment(serviceCode, subType, queryType, title);
    }

    static void callSuperSendExposureMessage(PublicSearchActivity_ activity, List publicId, String sourceTag) {
        activity.superSendExposureMessage(publicId, sourceTag);
    }

    static void callSuperHideProgress(PublicSearchActivity_ activity) {
        activity.superHideProgress();
    }

    /**
     * Private bridges: the static helpers cannot call super on another instance, so each one
     * forwards through one of these methods.
     */
    private void superShowCategoryFragment(String serviceCode, String title) {
        super.showCategoryFragment(serviceCode, title);
    }

    private void superShowResultFragment(String serviceCode, String subType, int queryType, String title) {
        super.showResultFragment(serviceCode, subType, queryType, title);
    }

    private void superSendExposureMessage(List publicId, String sourceTag) {
        super.sendExposureMessage(publicId, sourceTag);
    }

    private void superHideProgress() {
        super.hideProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The notifier is swapped in and this activity registered before
        // super.onCreate, and the previous notifier is restored afterwards, so the listener is
        // registered only with this instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must come after super.onCreate, because the view binding it triggers calls initContent,
        // which needs the fields and intent values onCreate set.
        setContentView(LayoutIds.pp_activity_public_search);
    }

    /**
     * findViewById returns null when the layout lacks an id, and initContent would then fail at
     * the first use of that view.
     */
    public void onViewChanged(HasViews hasViews) {
        viewPagerContainer = (LinearLayout) hasViews.internalFindViewById(ViewIds.viewpagerContainer);
        titleBar = (APTitleBar) hasViews.internalFindViewById(ViewIds.titleBar);
        switchTab = (APSwitchTab) hasViews.internalFindViewById(ViewIds.switchTab);
        pager = (ViewPager) hasViews.internalFindViewById(ViewIds.pager);
        initContent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so each call rebinds the views and runs
        // initContent again, which pushes another title page.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type throws ClassCastException where the result is
        // assigned.
        return (T) findViewById(id);
    }
}
