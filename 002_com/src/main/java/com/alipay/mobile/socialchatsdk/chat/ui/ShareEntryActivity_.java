/*
 * Subclass of ShareEntryActivity that moves work between threads and binds views. Each overridden
 * operation wraps its arguments in a task. Loading, searching, sending, forwarding and closing
 * cursors go to BackgroundExecutor, while cursor updates and share results are posted to the UI
 * thread. The task later calls a static access method, which calls a private super method, so the
 * base implementation runs instead of the override and is not scheduled again. Views are bound
 * through an OnViewChangedNotifier each time setContentView is called.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareEntryActivity_ extends ShareEntryActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Notifier owned by this activity. onCreate installs it while registering this activity as the
   * listener, and each setContentView override fires it to run onViewChanged.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  // Accessors that let the scheduled tasks run the superclass implementation
  static void accessLoadData(ShareEntryActivity_ paramShareEntryActivity_)
  {
    paramShareEntryActivity_.superLoadData();
  }

  static void accessCloseCursors(ShareEntryActivity_ paramShareEntryActivity_, Cursor paramCursor)
  {
    paramShareEntryActivity_.superCloseCursors(paramCursor);
  }

  static void accessUpdateCursor(ShareEntryActivity_ paramShareEntryActivity_, Cursor paramCursor, boolean paramBoolean1, int paramInt, boolean paramBoolean2)
  {
    paramShareEntryActivity_.superUpdateCursor(paramCursor, paramBoolean1, paramInt, paramBoolean2);
  }

  static void accessShowOutShareResult(ShareEntryActivity_ paramShareEntryActivity_, ShareModel paramShareModel)
  {
    paramShareEntryActivity_.superShowOutShareResult(paramShareModel);
  }

  static void accessSendShare(ShareEntryActivity_ paramShareEntryActivity_, RecentSession paramRecentSession, ShareModel paramShareModel, String paramString)
  {
    paramShareEntryActivity_.superSendShare(paramRecentSession, paramShareModel, paramString);
  }

  static void accessSearchFriends(ShareEntryActivity_ paramShareEntryActivity_, String paramString)
  {
    paramShareEntryActivity_.superSearchFriends(paramString);
  }

  static void accessForwardMessages(ShareEntryActivity_ paramShareEntryActivity_, ArrayList paramArrayList, RecentSession paramRecentSession)
  {
    paramShareEntryActivity_.superForwardMessages(paramArrayList, paramRecentSession);
  }

  /**
   * Returns at once; the cursor is closed later by a CursorTask on a background thread, so callers
   * cannot rely on it being closed when this method returns.
   */
  @Override
  public final void closeCursors(Cursor paramCursor)
  {
    BackgroundExecutor.execute(new CursorTask(this, "", "", paramCursor));
  }

  @Override
  public final void updateCursor(Cursor paramCursor, boolean paramBoolean1, int paramInt, boolean paramBoolean2)
  {
    // Posted to the UI thread with zero delay. ShareEntryDeferredCursorTask decides whether the update
    // still applies, so it can be dropped after the call returns.
    UiThreadExecutor.runTask("", new ShareEntryDeferredCursorTask(this, paramCursor, paramBoolean1, paramInt, paramBoolean2), 0L);
  }

  @Override
  public final void showOutShareResult(ShareModel paramShareModel)
  {
    UiThreadExecutor.runTask("", new ShareModelRunnable(this, paramShareModel), 0L);
  }

  /**
   * Each call schedules its own SendShareTask, and the arguments are captured as references at
   * this point.
   */
  @Override
  public final void sendShare(RecentSession paramRecentSession, ShareModel paramShareModel, String paramString)
  {
    BackgroundExecutor.execute(new SendShareTask(this, "", "", paramRecentSession, paramShareModel, paramString));
  }

  @Override
  public final void searchFriends(String paramString)
  {
    BackgroundExecutor.execute(new SearchTextTask(this, "", "", paramString));
  }

  @Override
  public final void forwardMessages(ArrayList paramArrayList, RecentSession paramRecentSession)
  {
    BackgroundExecutor.execute(new SessionListTask(this, "", "", paramArrayList, paramRecentSession));
  }

  /**
   * Only schedules a RefreshContactsTask; the base loadData runs later on a background thread.
   */
  @Override
  public final void loadData()
  {
    BackgroundExecutor.execute(new RefreshContactsTask(this, "", ""));
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // replaceNotifier makes this activity's notifier current and hands back the previous one, so
    // the registration on the next line lands in onViewChangedNotifier_.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Because registration happens before super.onCreate, any setContentView call made there also
    // runs onViewChanged.
    super.onCreate(paramBundle);
    // Restoring the saved notifier limits the swap to super.onCreate. The layout is then set with
    // this activity's notifier already holding the listener.
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    setContentView(R.layout.layout_share_enty);
  }

  /**
   * Binds four views by id and then calls initViews, so initViews can rely on those fields. It
   * runs again on every setContentView, and a field is left null when its id is missing from the
   * current layout.
   */
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.contentLayout = ((APLinearLayout)paramHasViews.internalFindViewById(R.id.empty_content));
    this.titleBar = ((APTitleBar)paramHasViews.internalFindViewById(R.id.title));
    this.listView = ((APListView)paramHasViews.internalFindViewById(R.id.recent_contacts));
    this.searchInputBox = ((AUSearchInputBox)paramHasViews.internalFindViewById(R.id.searchBar));
    initViews();
  }

  @Override
  public final void setContentView(int paramInt)
  {
    // The base call must come first so that findViewById sees the new layout when the notifier
    // fires.
    super.setContentView(paramInt);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * The private super methods exist because the static accessors and task classes cannot call
   * super on another instance. Calling the public override instead would only schedule a new task
   * again.
   */
  private void superLoadData()
  {
    super.loadData();
  }

  private void superCloseCursors(Cursor paramCursor)
  {
    super.closeCursors(paramCursor);
  }

  private void superUpdateCursor(Cursor paramCursor, boolean paramBoolean1, int paramInt, boolean paramBoolean2)
  {
    super.updateCursor(paramCursor, paramBoolean1, paramInt, paramBoolean2);
  }

  // Called by ShareEntryDeferredCursorTask once it runs on the UI thread.
  static void updateCursor(ShareEntryActivity_ activity, Cursor paramCursor, boolean paramBoolean1, int paramInt, boolean paramBoolean2)
  {
    activity.superUpdateCursor(paramCursor, paramBoolean1, paramInt, paramBoolean2);
  }

  private void superShowOutShareResult(ShareModel paramShareModel)
  {
    super.showOutShareResult(paramShareModel);
  }

  private void superSendShare(RecentSession paramRecentSession, ShareModel paramShareModel, String paramString)
  {
    super.sendShare(paramRecentSession, paramShareModel, paramString);
  }

  private void superSearchFriends(String paramString)
  {
    super.searchFriends(paramString);
  }

  private void superForwardMessages(ArrayList paramArrayList, RecentSession paramRecentSession)
  {
    super.forwardMessages(paramArrayList, paramRecentSession);
  }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: the caller's type decides T, so a wrong view type fails with
        // ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }
}
