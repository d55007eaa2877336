/*
 * Binds SelectChatRoomActivity's views through AndroidAnnotations and moves its work onto
 * executors: loadGroups runs a SelectChatRoomTask on BackgroundExecutor, and showGroupList posts a
 * SelectChatRoomRunnable to the UI thread with no delay. Every setContentView overload fires this
 * instance's notifier, which calls onViewChanged to bind the title bar, list and empty-text views
 * and then run initViews, so initViews only runs once a layout is set.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.socialcontactsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectChatRoomActivity_ extends SelectChatRoomActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  @Override
  public final void loadGroups()
  {
    BackgroundExecutor.execute(new SelectChatRoomTask(this, "", ""));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // The instance notifier is installed only while super.onCreate runs, so this activity
    // registers as its listener; the previous notifier is then restored, and setContentView fires
    // the instance one afterwards.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    setContentView(R.layout.layout_share_select_chatroom);
  }

  public final void onViewChanged(HasViews paramHasViews)
  {
    this.titleBar = ((APTitleBar)paramHasViews.internalFindViewById(R.id.title));
    this.listView = ((APListView)paramHasViews.internalFindViewById(R.id.chatRoomList));
    this.emptyText = ((APTextView)paramHasViews.internalFindViewById(R.id.tips_no_chat_room));
    // initViews runs last, after all three view fields are bound.
    initViews();
  }

  @Override
  public final void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.notifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view)
  {
    super.setContentView(view);
    this.notifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.notifier.notifyViewChanged(this);
  }

  @Override
  public final void showGroupList()
  {
    UiThreadExecutor.runTask("", new SelectChatRoomRunnable(this), 0L);
  }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
