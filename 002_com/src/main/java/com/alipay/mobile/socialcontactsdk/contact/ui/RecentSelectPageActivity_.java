/*
 * Subclass that binds the views and moves the parent's work onto threads. loadData,
 * searchFriendsAndGroups and releaseCursors are queued on BackgroundExecutor, and showCursorResult
 * is queued on the UI thread. The task objects reach the parent bodies through the static
 * callSuper helpers. onCreate routes view-change registration to this activity's own notifier, and
 * setContentView then triggers onViewChanged. onViewChanged binds the five view fields before
 * calling setupViews.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.database.Cursor;
import android.os.Bundle;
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

public final class RecentSelectPageActivity_
  extends RecentSelectPageActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds this activity as its listener and calls onViewChanged whenever a content view is set.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  // Let the task classes run the parent implementations.
  static void callSuperLoadData(RecentSelectPageActivity_ activity) {
    activity.superLoadData();
  }

  static void callSuperReleaseCursors(RecentSelectPageActivity_ activity, Cursor cursor) {
    activity.superReleaseCursors(cursor);
  }

  static void callSuperShowCursorResult(RecentSelectPageActivity_ activity, Cursor cursor, boolean isSearch, int lastIdx, boolean isKeyChange) {
    activity.superShowCursorResult(cursor, isSearch, lastIdx, isKeyChange);
  }

  static void callSuperSearchFriendsAndGroups(RecentSelectPageActivity_ activity, String keyword) {
    activity.superSearchFriendsAndGroups(keyword);
  }

  @Override
  public final void releaseCursors(Cursor curCursor) {
    BackgroundExecutor.execute(new RecentSelectCursorTask(this, "", "", curCursor));
  }

  
  @Override
  public final void showCursorResult(Cursor cursor, boolean isSearch, int lastIdx, boolean isKeyChange) {
    // A zero delay queues the update on the UI thread, so background loads and searches can safely
    // call showCursorResult.
    UiThreadExecutor.runTask("", new RecentSelectDataRunnable(this, cursor, isSearch, lastIdx, isKeyChange), 0L);
  }

  
  @Override
  public final void searchFriendsAndGroups(String keyword) {
    BackgroundExecutor.execute(new RecentSelectArgTask(this, "", "", keyword));
  }

  
  @Override
  public final void loadData() {
    BackgroundExecutor.execute(new RecentSelectRefreshTask(this, "", ""));
  }

  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The previous notifier is swapped out for super.onCreate and put back afterwards, so only
    // this activity's registration goes to its own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.recent_friend_single_select);
  }

  
  @Override
  public final void onViewChanged(HasViews hasViews) {
    emptyAccountText = ((APTextView) hasViews.internalFindViewById(R.id.emptyAccountContent));
    listView = ((APListView) hasViews.internalFindViewById(R.id.account_contacts_list));
    titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.title_name));
    emptyResultsLayout = ((APRelativeLayout) hasViews.internalFindViewById(R.id.emptyResults));
    searchInputBox = ((AUSearchInputBox) hasViews.internalFindViewById(R.id.searchBar));
    // setupViews runs only after all five fields are assigned, since it reads titleBar, listView
    // and the search views.
    setupViews();
  }

  
  @Override
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView variant re-notifies, so setting the content again rebinds the fields
    // and runs setupViews again.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  
  @Override
  public final void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  
  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * These private methods call the parent bodies directly; calling the public methods from a task
   * would hit the overrides here and queue the work again.
   */
  private void superLoadData() {
    super.loadData();
  }

  private void superReleaseCursors(Cursor cursor) {
    super.releaseCursors(cursor);
  }

  private void superShowCursorResult(Cursor cursor, boolean isSearch, int lastIdx, boolean isKeyChange) {
    super.showCursorResult(cursor, isSearch, lastIdx, isKeyChange);
  }

  private void superSearchFriendsAndGroups(String keyword) {
    super.searchFriendsAndGroups(keyword);
  }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; findViewById returns null for an id not in the
        // layout.
        return (T) findViewById(id);
    }
}
