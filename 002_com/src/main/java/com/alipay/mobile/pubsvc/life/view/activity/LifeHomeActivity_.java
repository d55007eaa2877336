/*
 * Extends LifeHomeActivity so that its card, error-text, icon-layout, loading and card-clearing
 * calls are re-posted to the UI thread, and so that its view fields are bound from the layout.
 * onCreate makes this activity's own notifier the current one while super.onCreate runs, registers
 * the activity on it, then puts the previous notifier back. The setContentView call that follows
 * fires that notifier, which runs onViewChanged: it looks up the two containers, the title bar and
 * the list view, then calls initPage. Each wrapped method returns at once, and the superclass
 * version runs later on the UI thread with the captured arguments.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.beehive.template.view.FloridListView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;
import java.util.Map;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LifeHomeActivity_ extends LifeHomeActivity
implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its listener once onCreate has run, and every setContentView variant
     * below fires it after the content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void showLifeCard(final LifeBaseCard card) {
        // Zero delay still means the call is queued for the UI thread, so a caller on any thread
        // gets no result or exception back from the superclass method.
        UiThreadExecutor.runTask("", new Runnable() {


            public final void run() {
                LifeHomeActivity_.super.showLifeCard(card);
            }

        }
        , 0L);
    }

    @Override
    public final void showErrorText(final String text) {
        UiThreadExecutor.runTask("", new Runnable() {


            public final void run() {
                LifeHomeActivity_.super.showErrorText(text);
            }

        }
        , 0L);
    }

    @Override
    public final void layoutIconImages(final List urls, final Map templateParams, final APLinearLayout container, final int textColor, final int iconSize) {
        UiThreadExecutor.runTask("", new Runnable() {


            public final void run() {
                LifeHomeActivity_.super.layoutIconImages(urls, templateParams, container, textColor, iconSize);
            }

        }
        , 0L);
    }

    @Override
    public final void hideLoading() {
        UiThreadExecutor.runTask("", new Runnable() {


            public final void run() {
                LifeHomeActivity_.super.hideLoading();
            }

        }
        , 0L);
    }

    @Override
    public final void clearCards() {
        UiThreadExecutor.runTask("", new Runnable() {


            public final void run() {
                LifeHomeActivity_.super.clearCards();
            }

        }
        , 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current static notifier, so the
        // registration on the next line lands on it; the old notifier is restored once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after registration, so the overridden setContentView notifies this activity and
        // onViewChanged binds the fields.
        setContentView(com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds.activity_life);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        textMenuContainer = ((APLinearLayout) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.text_menu_layout_container));
        contactBarContainer = ((APLinearLayout) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.bottom_layout));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.life_title_bar));
        listView = ((FloridListView) hasViews.internalFindViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.life_list_view));
        // Called only after all four fields are assigned; a view missing from the layout leaves
        // its field null.
        initPage();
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
        // Unchecked cast: a view of the wrong class fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) findViewById(id);
    }
}
