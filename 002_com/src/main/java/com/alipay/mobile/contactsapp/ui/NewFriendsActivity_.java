/*
 * Binds NewFriendsActivity's views once its layout is set. onCreate installs this instance's
 * notifier while the superclass creates, then sets the content view. Each setContentView override
 * fires that notifier, which calls onViewChanged to look up the title bar and list and then run
 * initViews.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewFriendsActivity_ extends NewFriendsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewFriendsActivity_()
    {
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The previous notifier is saved and restored after super.onCreate, so the registration
        // made here binds only to this activity's notifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        setContentView(R.layout.recommendation_list_page);
    }

    public final void onViewChanged(HasViews hasviews)
    {
        // Runs after every setContentView; findViewById gives null when the current layout lacks
        // these ids.
        titleBar = (APTitleBar)hasviews.internalFindViewById(R.id.recommendation_title_bar);
        listView = (APListView)hasviews.internalFindViewById(R.id.recommendation_list);
        initViews();
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
