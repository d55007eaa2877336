/*
 * Subclass that shows one search result fragment for the special-topic page. onCreate swaps in its
 * notifier around super.onCreate, which sets fragmentManager. setContentView then triggers
 * onViewChanged, which binds the title bar and either reuses the existing result fragment or adds
 * a new one, giving it the shared callbacks.
 */
package com.alipay.mobile.publicadd.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpecialTopicActivity_ extends SpecialTopicActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after super.onCreate because onViewChanged uses the fragmentManager set there.
        setContentView(LayoutIds.special_topic_fragment);
    }

    public void onViewChanged(HasViews hasViews) {
        titleBar = (APTitleBar) hasViews.internalFindViewById(ViewIds.titleBar);
        // A result fragment already held by the fragment manager (for example one restored after
        // re-creation) only gets its callbacks again; otherwise a new one is added.
        Fragment existing = fragmentManager.findFragmentById(ViewIds.fragmentContainer);
        if (existing instanceof PublicSearchResultFragment) {
            ((PublicSearchResultFragment) existing).loadingListener = new TopicProgressCallback(this);
            ((PublicSearchResultFragment) existing).topicNameCallback = callback;
            return;
        }
        // New fragments are always the wrapper subclass and get the intent extras copied into
        // their arguments. If copying throws, the error is logged and the fragment starts with an
        // empty bundle.
        PublicSearchResultFragment resultFragment = new PublicSearchResultFragmentWrapper();
        Bundle arguments = new Bundle();
        try {
            arguments.putAll(getIntent().getExtras());
        } catch (Exception e) {
            LogCatUtil.error("publicPlatform", e);
        }
        resultFragment.setArguments(arguments);
        // Each attach builds a fresh TopicProgressCallback but reuses the single title callback
        // field.
        resultFragment.loadingListener = new TopicProgressCallback(this);
        resultFragment.topicNameCallback = callback;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(ViewIds.fragmentContainer, resultFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView call runs onViewChanged again, and the existing-fragment check stops
        // that from adding a second fragment.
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
        // Unchecked cast: a view of the wrong type throws where the result is assigned.
        return (T) findViewById(id);
    }
}
