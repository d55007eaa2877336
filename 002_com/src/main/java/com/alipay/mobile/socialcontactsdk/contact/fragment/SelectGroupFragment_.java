/*
 * Wraps SelectGroupFragment so its view fields get bound and two methods run on set threads.
 * onCreate registers this object with a private OnViewChangedNotifier. onCreateView stores the
 * root view, inflating layout_share_select_chatroom when the superclass returns none.
 * onViewCreated then fires the notifier, so onViewChanged looks up the title bar, list and
 * empty-state text and calls afterViews. initListView is posted to the UI thread and loadData goes
 * to a background executor, each then running the superclass version.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectGroupFragment_ extends SelectGroupFragment implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier viewChangedNotifier_;
    private View rootView;

    public SelectGroupFragment_()
    {
        viewChangedNotifier_ = new OnViewChangedNotifier();
    }

    /**
     * Returns null until onCreateView has stored rootView, so lookups made before that get null
     * instead of throwing.
     */
    public final View findViewById(int i)
    {
        if (rootView == null)
        {
            return null;
        }
        else
        {
            return rootView.findViewById(i);
        }
    }

    @Override
    public final void initListView()
    {
        // A delay of 0L queues super.initListView on the UI thread; the caller returns without
        // waiting for it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run()
            {
                SelectGroupFragment_.super.initListView();
            }
        }, 0L);
    }

    @Override
    public final void loadData()
    {
        // super.loadData runs off the UI thread here, so anything it does to views must be handed
        // back to the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
            @Override
            public void execute()
            {
                SelectGroupFragment_.super.loadData();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The fragment's own notifier is swapped in only while super.onCreate runs, so the
        // registration lands on it; the previous notifier is restored afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (rootView == null)
        {
            rootView = layoutinflater.inflate(R.layout.layout_share_select_chatroom, viewgroup, false);
        }
        return rootView;
    }

    /**
     * All three fields are assigned before afterViews, so afterViews can rely on them.
     */
    public final void onViewChanged(HasViews hasviews)
    {
        titleBar = (APTitleBar)hasviews.internalFindViewById(R.id.title);
        listView = (APListView)hasviews.internalFindViewById(R.id.chatRoomList);
        emptyTextView = (APTextView)hasviews.internalFindViewById(R.id.tips_no_chat_room);
        afterViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    static void callSuperLoadData(SelectGroupFragment_ fragment) {
        fragment.superLoadData();
    }

    /**
     * Calls the superclass loadData directly on the current thread, skipping the background hop of
     * this class's override.
     */
    private void superLoadData() {
        super.loadData();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; asking for the wrong T for an id fails with ClassCastException
        // where the caller assigns the result.
        return (T) findViewById(id);
    }
}
