/*
 * Binds MultiFriendSelectFragment to its layout and runs two of its methods on other threads.
 * onCreate installs this fragment's notifier while the base onCreate runs, and onCreateView
 * inflates multi_friend_select when the base returns no view. onViewCreated then fires the
 * notifier, so onViewChanged looks up every view field and calls afterViews. closeCursor is moved
 * to a background task and updateSureButtonStatus to a UI-thread task, so both run after their
 * callers return.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MultiFriendSelectFragment_
    extends MultiFriendSelectFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is active only during super.onCreate; the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.multi_friend_select, container, false);
        }
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifier.notifyViewChanged(this);
    }

    /**
     * Returns null until onCreateView has set rootView.
     */
    public final View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    /**
     * Fills the view fields the base class reads and only then calls afterViews, so it must run
     * after the view exists.
     */
    public final void onViewChanged(HasViews hasViews) {
        mLetters = ((CustomBladeView) hasViews.internalFindViewById(R.id.contacts_letters_list));
        mEmptyContentText = ((APTextView) hasViews.internalFindViewById(R.id.emptyAccountContent));
        mSearchBar = ((AUSearchInputBox) hasViews.internalFindViewById(R.id.searchBar));
        mEmptyView = ((APRelativeLayout) hasViews.internalFindViewById(R.id.emptyResults));
        mTitleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.title_name));
        mListView = ((APListView) hasViews.internalFindViewById(R.id.account_contacts_list));
        tipsText = ((APTextView) hasViews.internalFindViewById(R.id.tv_tips));
        chooseWidget = ((FriendsChooseWidget) hasViews.internalFindViewById(R.id.multi_choose_widget));
        maxTipsBanner = ((APRelativeLayout) hasViews.internalFindViewById(R.id.selectMaxTipsBanner));
        closeTipIcon = ((AUIconView) hasViews.internalFindViewById(R.id.au_icon_close_tip));
        afterViews();
    }

    @Override
    public final void closeCursor(final Cursor cursor) {
        // Closing runs off the calling thread, so the cursor may still be open when this returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
            @Override
            public void execute() {
                MultiFriendSelectFragment_.super.closeCursor(cursor);
            }
        });
    }

    @Override
    public final void updateSureButtonStatus() {
        // Posted to the UI thread with no delay. Worker threads can call it, and callers such as
        // selectItem carry on before the button text changes.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MultiFriendSelectFragment_.super.updateSureButtonStatus();
            }
        }, 0L);
    }

    /**
     * Runs the base closeCursor directly on the current thread, without the background task.
     */
    static void callSuperCloseCursor(MultiFriendSelectFragment_ fragment, Cursor cursor) {
        fragment.superCloseCursor(cursor);
    }

    private void superCloseCursor(Cursor cursor) {
        super.closeCursor(cursor);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
