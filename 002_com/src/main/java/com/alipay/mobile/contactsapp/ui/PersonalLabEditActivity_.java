/*
 * Reroutes PersonalLabEditActivity's label operations onto other threads and binds its views once
 * the layout is set. Search, load, refresh and save calls are wrapped in task objects and handed
 * to BackgroundExecutor, while showAllLabels and syncLabels are posted to the UI thread through
 * UiThreadExecutor; the static callSuper bridges let those objects reach the base bodies. onCreate
 * registers this activity with its own OnViewChangedNotifier, so the later setContentView call
 * fires onViewChanged, which fills the base view fields and then calls initViews.
 */
package com.alipay.mobile.contactsapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.socialcommonsdk.api.widget.FlowLayout;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalLabEditActivity_
  extends PersonalLabEditActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Per-instance notifier; it holds this activity as its listener after onCreate and is fired by
   * every setContentView overload.
   */
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  // Static bridges that let the task classes reach the base implementations; calling the
  // overridden methods instead would only queue the work again.
  static void callSuperSearchLabels(PersonalLabEditActivity_ activity, String paramString)
  {
    activity.superSearchLabels(paramString);
  }

  private void superSearchLabels(String paramString)
  {
    super.searchLabels(paramString);
  }

  static void callSuperShowAllLabels(PersonalLabEditActivity_ activity, List paramList)
  {
    activity.superShowAllLabels(paramList);
  }

  private void superShowAllLabels(List paramList)
  {
    super.showAllLabels(paramList);
  }

  static void callSuperSyncLabels(PersonalLabEditActivity_ activity, List paramList1, List paramList2)
  {
    activity.superSyncLabels(paramList1, paramList2);
  }

  private void superSyncLabels(List paramList1, List paramList2)
  {
    super.syncLabels(paramList1, paramList2);
  }

  static void callSuperLoadAllLabels(PersonalLabEditActivity_ activity)
  {
    activity.superLoadAllLabels();
  }

  private void superLoadAllLabels()
  {
    super.loadAllLabels();
  }

  static void callSuperSaveLabelsToServer(PersonalLabEditActivity_ activity, List paramList)
  {
    activity.superSaveLabelsToServer(paramList);
  }

  private void superSaveLabelsToServer(List paramList)
  {
    super.saveLabelsToServer(paramList);
  }

  static void callSuperRefreshLabelsFromServer(PersonalLabEditActivity_ activity)
  {
    activity.superRefreshLabelsFromServer();
  }

  private void superRefreshLabelsFromServer()
  {
    super.refreshLabelsFromServer();
  }

  static void callSuperLoadUserLabels(PersonalLabEditActivity_ activity)
  {
    activity.superLoadUserLabels();
  }

  private void superLoadUserLabels()
  {
    super.loadUserLabels();
  }


  @Override
  public final void searchLabels(String paramString)
  {
    // Returns at once and the search runs later off the calling thread, so callers must not expect
    // results when this returns.
    BackgroundExecutor.execute(new PersonalLabAddTagTask(this, "", "", paramString));
  }

  @Override
  public final void showAllLabels(List paramList)
  {
    // Posted with a zero delay, so the list is shown on the UI thread even when this is called
    // from a background task.
    UiThreadExecutor.runTask("", new PersonalLabAddListRunnable(this, paramList), 0L);
  }

  @Override
  public final void syncLabels(List paramList1, List paramList2)
  {
    // Same UI-thread posting as showAllLabels, carrying both lists to the runnable.
    UiThreadExecutor.runTask("", new PersonalLabListRunnable(this, paramList1, paramList2), 0L);
  }

  @Override
  public final void loadAllLabels()
  {
    // Each loading or saving override here follows this pattern: it only builds a task holding
    // this activity and any argument, and queues it on BackgroundExecutor.
    BackgroundExecutor.execute(new PersonalLabRefreshTask(this, "", ""));
  }

  @Override
  public final void saveLabelsToServer(List paramList)
  {
    BackgroundExecutor.execute(new PersonalLabSaveListTask(this, "", "", paramList));
  }

  @Override
  public final void refreshLabelsFromServer()
  {
    BackgroundExecutor.execute(new PersonalLabClearTask(this, "", ""));
  }

  @Override
  public final void loadUserLabels()
  {
    BackgroundExecutor.execute(new PersonalLabLoadTask(this, "", ""));
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // Makes this instance's notifier the current one, so the registration on the next line
    // attaches this activity to it rather than to whichever notifier was current before.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    // Puts the previous notifier back after super.onCreate, so registrations made elsewhere are
    // not sent to this activity's notifier.
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Setting the layout here fires the notifier, so onViewChanged runs during onCreate and the
    // view fields are bound before onCreate returns.
    setContentView(R.layout.personal_labedit_activity);
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    // The casts assume the layout holds views of these types under these ids; a missing id leaves
    // its field null, since findViewById returns null.
    this.selectedLabelsLayout = ((FlowLayout)paramHasViews.internalFindViewById(R.id.flow_layout));
    this.listView = ((APListView)paramHasViews.internalFindViewById(R.id.list_view));
    this.titleBar = ((APTitleBar)paramHasViews.internalFindViewById(R.id.personal_label_title_bar));
    this.scrollView = ((APScrollView)paramHasViews.internalFindViewById(R.id.all_label_scroll));
    this.allLabelsLayout = ((FlowLayout)paramHasViews.internalFindViewById(R.id.all_label_flow_layout));
    // Runs only after all five fields are assigned, so initViews can use any of them.
    initViews();
  }

  @Override
  public final void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Notifying after super.setContentView means the views already exist when onViewChanged looks
    // them up.
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) findViewById(id);
    }
}
