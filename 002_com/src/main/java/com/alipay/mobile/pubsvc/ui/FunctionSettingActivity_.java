package com.alipay.mobile.pubsvc.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Extends FunctionSettingActivity and binds its views through the AndroidAnnotations view
 * notifier. Loading and following run on a BackgroundExecutor thread; binding, the follow result
 * and the accept-message save are posted to the UI thread.
 */
public final class FunctionSettingActivity_ extends FunctionSettingActivity implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(LayoutIds.pub_function_setting_layout);
  }

  @Override
  public final void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view) {
    super.setContentView(view);
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.viewNotifier.notifyViewChanged(this);
  }

  /**
   * Binds every field by id. A field is null when the current layout has no view with that id.
   */
  public final void onViewChanged(HasViews hasViews)
  {
    this.titleBar = ((APTitleBar)hasViews.internalFindViewById(ViewIds.function_setting_title_bar));
    this.flowTipView = ((APFlowTipView)hasViews.internalFindViewById(ViewIds.function_setting_network_error));
    this.avatarView = ((APImageView)hasViews.internalFindViewById(ViewIds.function_setting_function_image));
    this.nameView = ((APTextView)hasViews.internalFindViewById(ViewIds.function_setting_function_name));
    this.statusView = ((APTextView)hasViews.internalFindViewById(ViewIds.function_setting_useable_icon));
    this.statusIcon = ((APImageView)hasViews.internalFindViewById(ViewIds.function_setting_status_icon));
    this.descView = ((APTextView)hasViews.internalFindViewById(ViewIds.function_setting_function_description));
    this.acceptMsgPanel = ((APLinearLayout)hasViews.internalFindViewById(ViewIds.function_setting_status_on_linearLayout));
    this.followNameView = ((APTextView)hasViews.internalFindViewById(ViewIds.function_setting_back));
    this.acceptMsgCheck = ((CheckedTextView)hasViews.internalFindViewById(ViewIds.function_setting_receive_news_check));
    this.followButton = ((APButton)hasViews.internalFindViewById(ViewIds.function_setting_function_on));
    this.unfollowButton = ((APButton)hasViews.internalFindViewById(ViewIds.function_setting_function_off));
    View clearView = hasViews.internalFindViewById(ViewIds.function_setting_clear_message_record);

    // Listeners are attached only to views that were found in the layout.
    if (this.acceptMsgCheck != null) {
      this.acceptMsgCheck.setOnClickListener(new AcceptMsgToggleListener(this));
    }
    if (clearView != null) {
      clearView.setOnClickListener(new ClearChatAlertListener(this));
    }
    if (this.acceptMsgPanel != null) {
      this.acceptMsgPanel.setOnClickListener(new NoOpClickListener(this));
    }
    // Runs last, once every field is bound and every listener attached.
    init();
  }

  @Override
  public final void loadSettings() {
    BackgroundExecutor.execute(new BackgroundTask(this, "", ""));
  }

  @Override
  final void requestFollow() {
    BackgroundExecutor.execute(new SecondBackgroundTask(this, "", ""));
  }

  @Override
  final void bindSetInfo() {
    UiThreadExecutor.runTask("", new RefreshRunnable(this), 0L);
  }

  @Override
  final void handleToggleResult(PublicResult r, boolean acceptMsg) {
    UiThreadExecutor.runTask("", new ResultRunnable(this, r, acceptMsg), 0L);
  }

  @Override
  final void saveAcceptMsg(boolean accept, boolean sync) {
    UiThreadExecutor.runTask("", new SettingsRunnable(this, accept, sync), 0L);
  }

  // Entry points for the task and runnable classes to reach the superclass implementations.
  static void callSuperBackgroundTask(FunctionSettingActivity_ activity) {
    activity.superLoadSettings();
  }

  static void callSuperSecondBackgroundTask(FunctionSettingActivity_ activity) {
    activity.superRequestFollow();
  }

  static void callSuperUiTask(FunctionSettingActivity_ activity) {
    activity.superBindSetInfo();
  }

  static void callSuperResultTask(FunctionSettingActivity_ activity, PublicResult result, boolean flag) {
    activity.superHandleToggleResult(result, flag);
  }

  static void callSuperSwitchTask(FunctionSettingActivity_ activity, boolean first, boolean second) {
    activity.superSaveAcceptMsg(first, second);
  }

  private void superLoadSettings() {
    super.loadSettings();
  }

  private void superRequestFollow() {
    super.requestFollow();
  }

  private void superBindSetInfo() {
    super.bindSetInfo();
  }

  private void superHandleToggleResult(PublicResult result, boolean flag) {
    super.handleToggleResult(result, flag);
  }

  private void superSaveAcceptMsg(boolean first, boolean second) {
    super.saveAcceptMsg(first, second);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }
}
