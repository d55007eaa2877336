/*
 * Binds a search page's views after the fragment is created and moves its work onto other threads.
 * onCreate registers the page with its own notifier. onViewCreated then fires onViewChanged, which
 * looks up six views into inherited fields and calls init. Methods that update the display are
 * queued on the UI thread, while search and list loading go to a background executor. Each queued
 * task gets this page and can reach the superclass logic through the static entry points and the
 * private super bridges.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddFriendSearchPage_ extends AddFriendSearchPage implements HasViews, OnViewChangedListener {
    /**
     * Holds the listeners registered during onCreate, this page among them, and notifies them once
     * in onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Stays null until onCreateView runs, so view lookups made before then return null instead of
     * throwing.
     */
    private View rootView;

    // Entry points that let the task classes run the superclass implementations.
    static void callSuperShowSelectAccount(AddFriendSearchPage_ page, List list) {
        // Being static and package-visible, these helpers let other classes in this package reach
        // the private bridges below, which they cannot call directly.
        page.superShowSelectAccount(list);
    }

    static void callSuperProcessSearchErr(AddFriendSearchPage_ page, String str) {
        page.superProcessSearchErr(str);
    }

    static void callSuperShowProgressDialog(AddFriendSearchPage_ page) {
        page.superShowProgressDialog();
    }

    static void callSuperSearchErrorPage(AddFriendSearchPage_ page, boolean isVisible) {
        page.superSearchErrorPage(isVisible);
    }

    static void callSuperDismissProgressDialog(AddFriendSearchPage_ page) {
        page.superDismissProgressDialog();
    }

    static void callSuperSearchTipPage(AddFriendSearchPage_ page, boolean show) {
        page.superSearchTipPage(show);
    }

    static void callSuperShowSelectItem(AddFriendSearchPage_ page, List list) {
        page.superShowSelectItem(list);
    }

    static void callSuperLoadFriendList(AddFriendSearchPage_ page) {
        page.superLoadFriendList();
    }

    static void callSuperSearchFromLocal(AddFriendSearchPage_ page, String searchKey) {
        page.superSearchFromLocal(searchKey);
    }

    static void callSuperSearchContact2(AddFriendSearchPage_ page, String searchKey) {
        page.superSearchContact2(searchKey);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installs this page's notifier only while super.onCreate runs, so any listener registered
        // in that window lands here, and the previous notifier is restored afterwards so later
        // registrations elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass may supply no view, and only then does the page inflate its own layout
        // without attaching it to the container.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.add_friend_search_page, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, when rootView is already set, so onViewChanged can
        // resolve every view id.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public final View findViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public final void onViewChanged(HasViews hasViews) {
        // Each lookup goes through findViewById on rootView, so a missing id leaves the field null
        // rather than failing here.
        this.errorView = (APTextView) hasViews.internalFindViewById(R.id.search_failed);
        this.resultContainer = (APLinearLayout) hasViews.internalFindViewById(R.id.list_tip);
        this.searchTipText = (APTextView) hasViews.internalFindViewById(R.id.leftText);
        this.listView = (APListView) hasViews.internalFindViewById(R.id.search_contacts_list);
        this.searchBar = (APSocialSearchBar) hasViews.internalFindViewById(R.id.add_friend_searchArea);
        this.searchTipLayout = (APRelativeLayout) hasViews.internalFindViewById(R.id.search_tip_TableView);
        // Called only after all six fields are assigned; moving it earlier would let init see
        // unset views.
        this.init();
    }

    @Override
    public final void dismissProgressDialog() {
        // A delay of 0 queues the task on the UI thread at once; the override itself never calls
        // the superclass method, so a caller on any thread returns without touching views.
        UiThreadExecutor.runTask("", new DismissProgressTask(this), 0);
    }

    @Override
    public final void loadFriendList() {
        // Loading runs on a background thread with empty id and serial strings, so the caller does
        // not wait for the friend list.
        BackgroundExecutor.execute(new AddFriendRefreshTask(this, "", ""));
    }

    @Override
    public final void processSearchErr(String str) {
        UiThreadExecutor.runTask("", new AddFriendStringRunnable(this, str), 0);
    }

    @Override
    public final void searchContact2(String searchKey) {
        // The search key is handed to the task unchanged, with null and empty keys included.
        BackgroundExecutor.execute(new AddFriendSearchTask(this, "", "", searchKey));
    }

    @Override
    public final void searchErrorPage(boolean isVisible) {
        UiThreadExecutor.runTask("", new AddFriendBooleanRunnable(this, isVisible), 0);
    }

    @Override
    public final void searchFromLocal(String searchKey) {
        // A local search also runs off the UI thread, using the same empty id and serial strings
        // as the remote search.
        BackgroundExecutor.execute(new AddFriendQueryTask(this, "", "", searchKey));
    }

    @Override
    public final void searchTipPage(boolean show) {
        UiThreadExecutor.runTask("", new AddFriendToggleRunnable(this, show), 0);
    }

    @Override
    public final void showProgressDialog() {
        UiThreadExecutor.runTask("", new ShowProgressTask(this), 0);
    }

    @Override
    public final void showSelectAccount(List result) {
        UiThreadExecutor.runTask("", new AddFriendListRunnable(this, result), 0);
    }

    @Override
    public final void showSelectItem(List result) {
        UiThreadExecutor.runTask("", new AddFriendResultsRunnable(this, result), 0);
    }

    private void superShowSelectAccount(List result) {
        // A plain super call skips this class's final override; calling showSelectAccount here
        // instead would queue the task again and never reach the superclass code.
        super.showSelectAccount(result);
    }

    private void superProcessSearchErr(String str) {
        super.processSearchErr(str);
    }

    private void superShowProgressDialog() {
        super.showProgressDialog();
    }

    private void superSearchErrorPage(boolean isVisible) {
        super.searchErrorPage(isVisible);
    }

    private void superDismissProgressDialog() {
        super.dismissProgressDialog();
    }

    private void superSearchTipPage(boolean show) {
        super.searchTipPage(show);
    }

    private void superShowSelectItem(List result) {
        super.showSelectItem(result);
    }

    private void superLoadFriendList() {
        super.loadFriendList();
    }

    private void superSearchFromLocal(String searchKey) {
        super.searchFromLocal(searchKey);
    }

    private void superSearchContact2(String searchKey) {
        super.searchContact2(searchKey);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) findViewById(id);
    }
}
