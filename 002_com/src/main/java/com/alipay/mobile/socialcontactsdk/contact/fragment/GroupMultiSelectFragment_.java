/*
 * Subclass that binds views and moves calls onto the right threads. closeCursor, getContactSerched
 * and prepareDataSource run on a background executor, while selectItem and refreshListUi are
 * posted to the UI thread. Each runs as a task object that calls back through the static callSuper
 * helpers into the private super methods, reaching the parent implementation without re-entering
 * these overrides. onCreate registers the fragment with its own notifier. onViewCreated then fires
 * onViewChanged, which looks up the views and calls afterViews.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that binds the views and runs work on background and UI threads.
 */
public final class GroupMultiSelectFragment_ extends GroupMultiSelectFragment implements HasViews, OnViewChangedListener {

    /**
     * Set in onCreateView; findViewById returns null until then.
     */
    private View rootView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Entry points for the task classes to reach the superclass implementations.
    static void callSuperRefreshListUi(GroupMultiSelectFragment_ fragment, Cursor searchResult, boolean updateOnly) {
        fragment.superRefreshListUi(searchResult, updateOnly);
    }

    static void callSuperSelectItem(GroupMultiSelectFragment_ fragment, ContactAccount accountContact) {
        fragment.superSelectItem(accountContact);
    }

    static void callSuperPrepareDataSource(GroupMultiSelectFragment_ fragment) {
        fragment.superPrepareDataSource();
    }

    static void callSuperCloseCursor(GroupMultiSelectFragment_ fragment, Cursor cursor) {
        fragment.superCloseCursor(cursor);
    }

    static void callSuperGetContactSerched(GroupMultiSelectFragment_ fragment, String keyword) {
        fragment.superGetContactSerched(keyword);
    }

    public final View findViewById(int id) {
        return ((rootView_ == null)?null:rootView_.findViewById(id));
    }

    @Override
    public final void closeCursor(final Cursor asyncResult) {
        // The parent's onDestroy calls closeCursor, which dispatches here, so cursors are closed
        // in the background after destroy has moved on.
        BackgroundExecutor.execute(new GroupMultiSelectCursorTask(this, "", "", asyncResult));
    }

    @Override
    public final void selectItem(final ContactAccount accountContact) {
        // Posted with zero delay, so the caller returns before the selection is applied.
        UiThreadExecutor.runTask("", new GroupMultiSelectAccountRunnable(this, accountContact), 0L);
    }

    @Override
    public final void getContactSerched(final String asyncResult) {
        BackgroundExecutor.execute(new GroupMultiSelectStringTask(this, "", "", asyncResult));
    }

    @Override
    public final void refreshListUi(final Cursor searchResult, final boolean updateOnly) {
        // Loader results arrive off the UI thread, and this posts the view update to the UI
        // thread.
        UiThreadExecutor.runTask("", new GroupMultiSelectCursorRunnable(this, searchResult, updateOnly), 0L);
    }

    @Override
    public final void prepareDataSource() {
        BackgroundExecutor.execute(new GroupMultiSelectLoadTask(this, "", ""));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only around super.onCreate, so this registration goes to this
        // fragment's own notifier, and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it returns one; otherwise inflates the group_multi_select
        // layout.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.group_multi_select, container, false);
        }
        return rootView_;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the listener registered in onCreate, which is this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // All four views must be assigned before afterViews, which uses titleBar, listView and
        // friendsChooseWidget.
        searchInputBox = ((AUSearchInputBox) hasViews.internalFindViewById(R.id.searchBar));
        listView = ((APListView) hasViews.internalFindViewById(R.id.account_contacts_list));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.title_name));
        friendsChooseWidget = ((FriendsChooseWidget) hasViews.internalFindViewById(R.id.multi_choose_widget));
        afterViews();
    }

    private void superRefreshListUi(Cursor searchResult, boolean updateOnly) {
        // Calls the parent directly; calling refreshListUi here would post the task again and loop
        // without end.
        super.refreshListUi(searchResult, updateOnly);
    }

    private void superSelectItem(ContactAccount accountContact) {
        super.selectItem(accountContact);
    }

    private void superPrepareDataSource() {
        super.prepareDataSource();
    }

    private void superCloseCursor(Cursor cursor) {
        super.closeCursor(cursor);
    }

    private void superGetContactSerched(String keyword) {
        super.getContactSerched(keyword);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException at the caller's
        // assignment.
        return (T) findViewById(id);
    }
}
