/*
 * Binds the layout's views and moves the parent's work between threads. onCreate installs a
 * notifier for the duration of super.onCreate, onCreateView inflates the group_single_select
 * layout when the parent returns no view, and onViewCreated fires the notifier so onViewChanged
 * assigns the five views and calls afterViews. After that, loading, reloading, searching and
 * cursor closing go to a background executor, and list refresh and item selection go to the
 * UI-thread executor. The static helpers let those task classes reach the private super calls, so
 * each task runs the parent's method.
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
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that runs data loading, searching and cursor closing on background threads, and list
 * refresh and selection on the UI thread. Tasks reach the original methods through the static
 * helpers below.
 */
public final class GroupSingleSelectIndexedFragment_
    extends GroupSingleSelectIndexedFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Stays null until onCreateView runs; findViewById returns null before that.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // 供后台任务和UI任务调用父类实现
    static void applyCursor(GroupSingleSelectIndexedFragment_ fragment, Cursor cursor, boolean isSearching) {
        // Runs the parent's refreshListUi; calling refreshListUi here would queue another UI task.
        fragment.superRefreshListUi(cursor, isSearching);
    }

    static void applyAccount(GroupSingleSelectIndexedFragment_ fragment, ContactAccount account) {
        fragment.superSelectItem(account);
    }

    static void refreshData(GroupSingleSelectIndexedFragment_ fragment) {
        fragment.superReloadData();
    }

    static void searchByQuery(GroupSingleSelectIndexedFragment_ fragment, String key) {
        fragment.superGetContactSerched(key);
    }

    static void updateCursor(GroupSingleSelectIndexedFragment_ fragment, Cursor backCursor) {
        fragment.superCloseCursor(backCursor);
    }

    static void loadData(GroupSingleSelectIndexedFragment_ fragment) {
        fragment.superPrepareDataSource();
    }

    @Override
    public final void closeCursor(Cursor backCursor) {
        // Closing runs in the background, so onDestroy returns before the cursors are closed.
        BackgroundExecutor.execute(new GroupSingleSelectIndexedCursorTask(this, "", "", backCursor));
    }

    public final View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public final void getContactSerched(String key) {
        BackgroundExecutor.execute(new GroupSingleSelectIndexedStringTask(this, "", "", key));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so only this fragment's notifier
        // is active while this fragment registers as its listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's onCreateView is tried first; the layout is inflated only if it returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.group_single_select, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Views must be assigned before afterViews, which uses all of them right away.
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.title_name));
        emptyView = ((APRelativeLayout) hasViews.internalFindViewById(R.id.emptyResults));
        contacts_letters_list = ((CustomBladeView) hasViews.internalFindViewById(R.id.contacts_letters_list));
        account_contacts_list = ((APListView) hasViews.internalFindViewById(R.id.account_contacts_list));
        searchBar = ((AUSearchInputBox) hasViews.internalFindViewById(R.id.searchBar));
        afterViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void prepareDataSource() {
        // Loading is asynchronous, so afterViews returns before the cursor exists, and its
        // refreshListUi call is queued back to the UI thread.
        BackgroundExecutor.execute(new GroupSingleSelectIndexedLoadTask(this, "", ""));
    }

    @Override
    public final void refreshListUi(Cursor cursor, boolean isSearching) {
        // Posted even when called from the UI thread, so every adapter and view change happens on
        // that thread.
        UiThreadExecutor.runTask("", new GroupSingleSelectIndexedCursorRunnable(this, cursor, isSearching), 0);
    }

    @Override
    public final void reloadData() {
        BackgroundExecutor.execute(new GroupSingleSelectIndexedRefreshTask(this, "", ""));
    }

    @Override
    public final void selectItem(ContactAccount account) {
        UiThreadExecutor.runTask("", new GroupSingleSelectIndexedAccountRunnable(this, account), 0);
    }

    /**
     * Private super calls are the only path from the static helpers to the parent's methods, whose
     * overrides here only dispatch.
     */
    private void superRefreshListUi(Cursor cursor, boolean isSearching) {
        super.refreshListUi(cursor, isSearching);
    }

    private void superSelectItem(ContactAccount account) {
        super.selectItem(account);
    }

    private void superReloadData() {
        super.reloadData();
    }

    private void superGetContactSerched(String key) {
        super.getContactSerched(key);
    }

    private void superCloseCursor(Cursor backCursor) {
        super.closeCursor(backCursor);
    }

    private void superPrepareDataSource() {
        super.prepareDataSource();
    }

    /**
     * Resolves through this fragment's content view, which the notifier uses when onViewChanged
     * binds the fields.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
