/*
 * Subclass of the group member multi-select fragment that wires its views and decides which thread
 * each step runs on. onCreate registers it with an OnViewChangedNotifier; onViewCreated fires that
 * notifier, which binds the view fields and then calls afterViews. prepareDataSource,
 * getContactSerched and closeCursor are sent to BackgroundExecutor, while refreshListUi,
 * selectItem and updateSelectAllStatus are posted to the UI thread. The posted task objects reach
 * the parent's code through the static callSuper methods.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 分类型群成员多选器
 *
 */
public final class GroupMultiSelectIndexedFragment_
        extends GroupMultiSelectIndexedFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The root view from onCreateView; findViewById searches only this view and returns null
     * before it exists.
     */
    private View contentView_;

    public final View findViewById(int id) {
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public final void onCreate(
            Bundle savedInstanceState) {
        // This fragment's notifier is swapped in only while super.onCreate runs, so the
        // registration goes to it, and the previous notifier is then restored.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // If the parent supplies no view, the group_multi_select layout is inflated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.group_multi_select, container, false);
        }
        return contentView_;
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Every view field must be bound before afterViews, which uses the title bar, list,
        // widget, letter bar and select-all hint.
        this.searchInputBox = (AUSearchInputBox) hasViews.internalFindViewById(R.id.searchBar);
        this.listView = (APListView) hasViews.internalFindViewById(R.id.account_contacts_list);
        this.titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.title_name);
        this.selectAllArea = (APRelativeLayout) hasViews.internalFindViewById(R.id.select_all_area);
        this.selectAllCheckBox = (APCheckBox) hasViews.internalFindViewById(R.id.cb_select_all);
        this.friendsChooseWidget = (FriendsChooseWidget) hasViews.internalFindViewById(R.id.multi_choose_widget);
        this.bladeView = (CustomBladeView) hasViews.internalFindViewById(R.id.contacts_letters_list);
        this.selectAllHint = (APTextView) hasViews.internalFindViewById(R.id.select_all_hint);
        afterViews();
    }

    @Override
    public final void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier here runs onViewChanged, and through it afterViews, once the view
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void getContactSerched(String input) {
        // The search runs on a background thread.
        BackgroundExecutor.execute(new GroupMultiSelectIndexedStringTask(this, "", "", input));
    }

    @Override
    public final void closeCursor(final Cursor cursor) {
        // Cursors are closed off the UI thread.
        BackgroundExecutor.execute(new GroupMultiSelectIndexedCursorTask(this, "", "", cursor));
    }

    @Override
    public final void prepareDataSource() {
        // Member loading runs on a background thread.
        BackgroundExecutor.execute(new GroupMultiSelectIndexedLoadTask(this, "", ""));
    }

    @Override
    public final void refreshListUi(final Cursor accountCursor, final boolean isSerchResult) {
        // The list update is posted to the UI thread with no delay.
        UiThreadExecutor.runTask("", new GroupMultiSelectIndexedCursorRunnable(this, accountCursor, isSerchResult), 0L);
    }

    @Override
    public final void selectItem(final ContactAccount bean) {
        // Item toggles run on the UI thread, where the adapter and widgets are changed.
        UiThreadExecutor.runTask("", new GroupMultiSelectIndexedAccountRunnable(this, bean), 0L);
    }

    @Override
    public final void updateSelectAllStatus() {
        // The select-all box is updated on the UI thread.
        UiThreadExecutor.runTask("", new UpdateSelectAllStatusTask(this), 0L);
    }

    // Entry points that let the task classes run the superclass implementations.
    static void callSuperSelectItem(GroupMultiSelectIndexedFragment_ fragment, final ContactAccount bean) {
        fragment.superSelectItem(bean);
    }

    private void superSelectItem(final ContactAccount bean) {
        // The super call reaches the parent's code; calling selectItem here would hit the override
        // above and just post another task.
        super.selectItem(bean);
    }

    static void callSuperRefreshListUi(GroupMultiSelectIndexedFragment_ fragment, final Cursor accountCursor, final boolean isSerchResult) {
        fragment.superRefreshListUi(accountCursor, isSerchResult);
    }

    private void superRefreshListUi(final Cursor accountCursor, final boolean isSerchResult) {
        // Reaches the parent's refresh, which, unlike the override, does the work directly.
        super.refreshListUi(accountCursor, isSerchResult);
    }

    static void callSuperPrepareDataSource(GroupMultiSelectIndexedFragment_ fragment) {
        fragment.superPrepareDataSource();
    }

    private void superPrepareDataSource() {
        // Runs the parent's data preparation on the thread that calls it.
        super.prepareDataSource();
    }

    static void callSuperGetContactSerched(GroupMultiSelectIndexedFragment_ fragment, String input) {
        fragment.superGetContactSerched(input);
    }

    private void superGetContactSerched(String input) {
        super.getContactSerched(input);
    }

    static void callSuperCloseCursor(GroupMultiSelectIndexedFragment_ fragment, Cursor cursor) {
        fragment.superCloseCursor(cursor);
    }

    private void superCloseCursor(Cursor cursor) {
        super.closeCursor(cursor);
    }

    static void callSuperUpdateSelectAllStatus(GroupMultiSelectIndexedFragment_ fragment) {
        fragment.superUpdateSelectAllStatus();
    }

    private void superUpdateSelectAllStatus() {
        super.updateSelectAllStatus();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to the caller's view type is unchecked, so a wrong type fails at the caller's
        // use.
        return (T) findViewById(id);
    }
}
