/*
 * Binds the five views of the recent-friend picker by id and reroutes its data methods by thread.
 * `prepareDataSource`, `getRecentFriendSearched`, `closeCursor` and `onSelectItem` each queue a
 * task on `BackgroundExecutor`. `refreshListUi` is posted to the UI thread, so cursors produced in
 * the background are applied to the list there. Because the superclass calls these methods
 * virtually, `afterViews` loads data off the caller's thread and `onDestroy` queues the cursor
 * closing rather than running it inline. The lifecycle order is the same as in the other generated
 * fragment: register in `onCreate`, store the root in `onCreateView`, notify in `onViewCreated`,
 * then bind and call `afterViews`.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecentListSelectFriendFragment_ extends RecentListSelectFriendFragment implements HasViews, OnViewChangedListener {
    /**
     * Installed as the current notifier only while `onCreate` runs.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public final void closeCursor(Cursor cursor) {
        // Queued, not run inline. It returns before any cursor work is done.
        BackgroundExecutor.execute(new RecentListLoadTask(this, "", "", cursor));
    }

    public final View findViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public final void getRecentFriendSearched(String searchString) {
        // The search runs off the UI thread. Its result reaches the list through `refreshListUi`,
        // which is posted back.
        BackgroundExecutor.execute(new RecentListQueryTask(this, "", "", searchString));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            // The layout is used only when the superclass supplies no view, and it is not attached
            // to `container`.
            this.rootView = inflater.inflate(R.layout.recent_friend_single_select, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onSelectItem(Cursor cursor) {
        // The clicked cursor is passed to the task as it is, and this method returns before the
        // task runs.
        BackgroundExecutor.execute(new RecentListFriendLoadTask(this, "", "", cursor));
    }

    public final void onViewChanged(HasViews hasViews) {
        this.titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.title_name);
        this.emptyTextView = (APTextView) hasViews.internalFindViewById(R.id.emptyAccountContent);
        this.searchInputBox = (AUSearchInputBox) hasViews.internalFindViewById(R.id.searchBar);
        this.listView = (APListView) hasViews.internalFindViewById(R.id.account_contacts_list);
        this.emptyLayout = (APRelativeLayout) hasViews.internalFindViewById(R.id.emptyResults);
        // All five fields are set before `afterViews`, which reads them.
        afterViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires `onViewChanged` after the superclass has handled the view.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void prepareDataSource() {
        // Loading the recent cursor is moved off the calling thread. In `afterViews` this is the
        // last step.
        BackgroundExecutor.execute(new RecentListReloadTask(this, "", ""));
    }

    @Override
    public final void refreshListUi(Cursor resultCursor, boolean isAccountRet) {
        // Zero delay. Every cursor swap and visibility change from this path happens on the UI
        // thread, whichever thread produced the cursor.
        UiThreadExecutor.runTask("", new RecentListResultRunnable(this, resultCursor, isAccountRet), 0L);
    }

    // Entry points that let the task classes run the superclass implementations.
    static void callSuperOnSelectItem(RecentListSelectFriendFragment_ fragment, Cursor cursor) {
        fragment.superOnSelectItem(cursor);
    }

    /**
     * Private so that `super.` can be used, and reached through the static method above it.
     */
    private void superOnSelectItem(Cursor cursor) {
        super.onSelectItem(cursor);
    }

    static void callSuperCloseCursor(RecentListSelectFriendFragment_ fragment, Cursor cursor) {
        fragment.superCloseCursor(cursor);
    }

    private void superCloseCursor(Cursor cursor) {
        super.closeCursor(cursor);
    }

    static void callSuperGetRecentFriendSearched(RecentListSelectFriendFragment_ fragment, String searchString) {
        fragment.superGetRecentFriendSearched(searchString);
    }

    private void superGetRecentFriendSearched(String searchString) {
        super.getRecentFriendSearched(searchString);
    }

    static void callSuperPrepareDataSource(RecentListSelectFriendFragment_ fragment) {
        fragment.superPrepareDataSource();
    }

    private void superPrepareDataSource() {
        super.prepareDataSource();
    }

    static void callSuperRefreshListUi(RecentListSelectFriendFragment_ fragment, Cursor resultCursor, boolean isAccountRet) {
        fragment.superRefreshListUi(resultCursor, isAccountRet);
    }

    private void superRefreshListUi(Cursor resultCursor, boolean isAccountRet) {
        super.refreshListUi(resultCursor, isAccountRet);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
