/*
 * Binds views for UserSettingActivity. onCreate routes the androidannotations view-change notifier
 * to this instance while the parent's onCreate runs, then inflates user_setting. Every
 * setContentView overload fires the notifier, which calls onViewChanged. onViewChanged looks up
 * the logout and container views, attaches the logout click listener, and calls loadUserApps.
 */
package com.alipay.android.phone.home.user.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.openplatform.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserSettingActivity_ extends UserSettingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UserSettingActivity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped in only around super.onCreate, so listeners registered
        // meanwhile attach to this activity's notifier. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.user_setting);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Runs after every setContentView, so each content change re-binds the views and calls
     * loadUserApps again.
     */
    @Override
    public final void onViewChanged(HasViews hasViews) {
        logoutView = hasViews.internalFindViewById(R.id.logout);
        userContainer = ((UserContainer) hasViews.internalFindViewById(R.id.user_container));
        if (logoutView!= null) {
            logoutView.setOnClickListener(new UserSettingClickListener(this));
        }
        loadUserApps();
    }

    /**
     * The unchecked cast lets callers assign the result to any View subtype without writing a
     * cast.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
