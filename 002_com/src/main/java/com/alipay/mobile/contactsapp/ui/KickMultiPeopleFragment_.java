/*
 * Extends the member-removal fragment with view binding and threading through the
 * androidannotations API. onCreate registers this fragment with a private notifier. After
 * onCreateView inflates the layout, onViewCreated fires that notifier, which binds titleBar and
 * listView and then calls init. confirmKickPersonOut is moved onto a background executor and
 * notify onto the UI thread, while the private super wrappers reach the parent bodies directly.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KickMultiPeopleFragment_
    extends KickMultiPeopleFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private View contentView;

    public KickMultiPeopleFragment_()
    {
    }

    // 供UI线程任务调用父类实现
    static void callSuperNotify(KickMultiPeopleFragment_ fragment, int pos)
    {
        fragment.superNotify(pos);
    }

    // 供后台任务调用父类实现
    static void callSuperConfirmKickPersonOut(KickMultiPeopleFragment_ fragment, ContactAccount account, int position)
    {
        fragment.superConfirmKickPersonOut(account, position);
    }

    @Override
    public final void confirmKickPersonOut(ContactAccount account, int position)
    {
        // The request runs off the calling thread; the task receives this fragment, the account
        // and the position.
        BackgroundExecutor.execute(new KickPersonBackgroundTask(this, "", "", account, position));
    }

    public final View findViewById(int id)
    {
        // Returns null until onCreateView has stored the content view.
        if(contentView == null)
            return null;
        else
            return contentView.findViewById(id);
    }

    @Override
    public final void notify(int pos)
    {
        // Posted with no delay, so the list removal and adapter refresh happen on the UI thread.
        UiThreadExecutor.runTask("", new KickPeopleRemoveRunnable(this, pos), 0L);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The listener registration below lands in viewNotifier because viewNotifier is swapped in
        // first; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        contentView = super.onCreateView(layoutinflater, viewgroup, bundle);
        // The base Fragment returns null by default, so the layout is inflated here without
        // attaching it to the container.
        if(contentView == null)
            contentView = layoutinflater.inflate(R.layout.fragment_kick_multi_people, viewgroup, false);
        return contentView;
    }

    public final void onViewChanged(HasViews hasviews)
    {
        titleBar = (APTitleBar)hasviews.internalFindViewById(R.id.title_bar);
        listView = (APListView)hasviews.internalFindViewById(R.id.people_list);
        // init runs only after both views are bound, since it sets the adapter on listView.
        init();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        viewNotifier.notifyViewChanged(this);
    }

    private void superNotify(int pos)
    {
        // Calling super directly avoids re-entering the override above, which would only schedule
        // another UI task.
        super.notify(pos);
    }

    private void superConfirmKickPersonOut(ContactAccount account, int position)
    {
        super.confirmKickPersonOut(account, position);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
