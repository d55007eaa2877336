/*
 * Subclass that binds this page's views and moves its work onto threads with the
 * androidannotations executors: prepareDataSource, getContactSerched and closeCursor run on
 * BackgroundExecutor, while selectItem and refreshListUi are posted to the UI thread. Each
 * override wraps the call in a task object holding this fragment, and the static callSuper methods
 * let same-package code run the parent versions through private superX methods. onCreate registers
 * this fragment for view notifications, onCreateView inflates the layout, and onViewCreated
 * triggers onViewChanged. That method fills listView, titleBar and searchInputBox before calling
 * afterViews, so the parent never sees these fields unset.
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
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupSingleSelectFragment_ extends GroupSingleSelectFragment implements HasViews,
        OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Same-package entry points to the parent implementations, bypassing the thread-switching
     * overrides below.
     */
    static void callSuperSelectItem(GroupSingleSelectFragment_ fragment, ContactAccount item) {
        fragment.superSelectItem(item);
    }

    static void callSuperRefreshListUi(GroupSingleSelectFragment_ fragment, Cursor newCursor, boolean sActive) {
        fragment.superRefreshListUi(newCursor, sActive);
    }

    static void callSuperPrepareDataSource(GroupSingleSelectFragment_ fragment) {
        fragment.superPrepareDataSource();
    }

    static void callSuperGetContactSerched(GroupSingleSelectFragment_ fragment, String pinyin) {
        fragment.superGetContactSerched(pinyin);
    }

    static void callSuperCloseCursor(GroupSingleSelectFragment_ fragment, Cursor paramCursor) {
        fragment.superCloseCursor(paramCursor);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent is used if present; otherwise the group_single_select layout is
        // inflated.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null)
            rootView = inflater.inflate(R.layout.group_single_select, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so the lookups in onViewChanged can succeed.
        viewChangedNotifier.notifyViewChanged(this);
    }

    public final void onViewChanged(HasViews hasViews) {
        // The fields must be assigned before afterViews, which uses all three.
        this.listView = ((APListView) hasViews.internalFindViewById(R.id.account_contacts_list));
        this.titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.title_name));
        this.searchInputBox = ((AUSearchInputBox) hasViews.internalFindViewById(R.id.searchBar));
        afterViews();
    }

    public final View findViewById(int paramInt) {
        // Before onCreateView there is no view to search, so lookups return null.
        if (rootView == null)
            return null;
        return rootView.findViewById(paramInt);
    }

    @Override
    public final void selectItem(ContactAccount item) {
        // Posted to the UI thread because the parent hides the keyboard and may navigate.
        UiThreadExecutor.runTask("", new GroupSingleSelectAccountRunnable(this, item), 0L);
    }

    @Override
    public final void prepareDataSource() {
        // The database queries run on a background thread instead of the UI thread.
        BackgroundExecutor.execute(new GroupSingleSelectLoadTask(this, "", ""));
    }

    @Override
    public final void closeCursor(Cursor paramCursor) {
        // Closing happens in the background, so onDestroy returns before the cursors are closed.
        BackgroundExecutor.execute(new GroupSingleSelectFragmentCursorTask(this, "", "", paramCursor));
    }

    @Override
    public final void getContactSerched(String pinyin) {
        BackgroundExecutor.execute(new GroupSingleSelectFragmentStringTask(this, "", "",pinyin));
    }

    @Override
    public final void refreshListUi(Cursor newCursor, boolean sActive) {
        // Adapter and view changes are posted to the UI thread, because background loads and
        // searches reach this method.
        UiThreadExecutor.runTask("", new GroupSingleSelectCursorRunnable(this, newCursor, sActive), 0L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // This fragment's notifier is installed while super.onCreate runs, so the listener
        // registration lands in it; the previous notifier is then restored.
        OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    }

    private void superSelectItem(ContactAccount item) {
        super.selectItem(item);
    }

    private void superRefreshListUi(Cursor newCursor, boolean sActive) {
        super.refreshListUi(newCursor, sActive);
    }

    private void superPrepareDataSource() {
        super.prepareDataSource();
    }

    private void superGetContactSerched(String pinyin) {
        super.getContactSerched(pinyin);
    }

    private void superCloseCursor(Cursor paramCursor) {
        super.closeCursor(paramCursor);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
