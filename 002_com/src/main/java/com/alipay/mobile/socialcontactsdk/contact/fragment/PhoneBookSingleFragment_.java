/*
 * Binds this fragment's views by resource id and moves three superclass operations onto other
 * threads. `closeCursor` and `getContactSearched` are queued as task objects on
 * `BackgroundExecutor`, and `showSelectItem` is posted to the UI thread. The lifecycle order
 * matters: `onCreate` registers this fragment with its own notifier, `onCreateView` stores the
 * root that `findViewById` searches, and `onViewCreated` fires the notifier. That reaches
 * `onViewChanged`, which fills the view fields and then calls `init()`. The static `callSuper*`
 * methods are the only way code outside this class can reach the superclass bodies, because the
 * overrides here would otherwise dispatch again.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.personalbase.view.CustomBladeView;
import com.alipay.mobile.socialcommonsdk.api.widget.InfiniteScrollListView;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhoneBookSingleFragment_ extends PhoneBookSingleFragment implements HasViews, OnViewChangedListener {
    /**
     * Owned by this instance. It is installed as the current notifier only for the duration of
     * `onCreate`.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Stays null until `onCreateView` runs, and `findViewById` returns null until then.
     */
    private View rootView;

    @Override
    public final void closeCursor(Cursor cursor) {
        // Returns as soon as the task is queued. The cursor is handed to the task, and both label
        // strings are empty.
        BackgroundExecutor.execute(new PhoneBookSingleLoadTask(this, "", "", cursor));
    }

    public final View findViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public final void getContactSearched(String searchString) {
        BackgroundExecutor.execute(new PhoneBookSingleQueryTask(this, "", "", searchString));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swap in this notifier, register with it, let the superclass create, then put the
        // previous notifier back. Without the swap, the registration would land on whatever
        // notifier happened to be current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            // Falls back to the layout only when the superclass gives no view. `attachToRoot` is
            // false, so `container` supplies only the layout params.
            this.rootView = inflater.inflate(com.alipay.mobile.socialcontactsdk.R.layout.phone_book_single_layout, container, false);
        }
        return this.rootView;
    }

    public final void onViewChanged(HasViews hasViews) {
        this.permissionButton = (AUButton) hasViews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.empty_tips_button);
        this.emptyLayout = (APLinearLayout) hasViews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.empty_content);
        this.searchEmptyText = (APTextView) hasViews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.empty_text);
        this.titleBar = (APTitleBar) hasViews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.phone_title);
        this.searchInputBox = (AUSearchInputBox) hasViews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.phonebook_searchBar);
        this.indexBladeView = (CustomBladeView) hasViews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.phonebook_letters_list);
        this.permissionTitleText = (APTextView) hasViews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.empty_tips_title);
        this.permissionContentText = (APTextView) hasViews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.empty_tips_desc);
        this.permissionLayout = (APLinearLayout) hasViews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.empty_tips_layout);
        this.contactListView = (InfiniteScrollListView) hasViews.internalFindViewById(com.alipay.mobile.socialcontactsdk.R.id.phonebook_list);
        // Every field is assigned before `init()` runs, so `init()` can use all ten views.
        init();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has seen the view, and this triggers `onViewChanged`.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void showSelectItem(String tFriendsNums, List inviteFriendsNames) {
        // Posted with zero delay, so the superclass body runs on the UI thread even when the
        // caller is on another thread.
        UiThreadExecutor.runTask("", new PhoneBookSingleFragmentResultRunnable(this, tFriendsNums, inviteFriendsNames), 0L);
    }

    // Entry points that let the task classes run the superclass implementations.
    static void callSuperShowSelectItem(PhoneBookSingleFragment_ fragment, String tFriendsNums, List inviteFriendsNames) {
        fragment.superShowSelectItem(tFriendsNums, inviteFriendsNames);
    }

    /**
     * A `super.` call can only be made inside this class, so the static methods delegate through
     * these private wrappers.
     */
    private void superShowSelectItem(String tFriendsNums, List inviteFriendsNames) {
        super.showSelectItem(tFriendsNums, inviteFriendsNames);
    }

    static void callSuperCloseCursor(PhoneBookSingleFragment_ fragment, Cursor cursor) {
        fragment.superCloseCursor(cursor);
    }

    private void superCloseCursor(Cursor cursor) {
        super.closeCursor(cursor);
    }

    static void callSuperGetContactSearched(PhoneBookSingleFragment_ fragment, String searchString) {
        fragment.superGetContactSearched(searchString);
    }

    private void superGetContactSearched(String searchString) {
        super.getContactSearched(searchString);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A wrong id type fails with `ClassCastException` where the caller
        // assigns the result.
        return (T) findViewById(id);
    }
}
