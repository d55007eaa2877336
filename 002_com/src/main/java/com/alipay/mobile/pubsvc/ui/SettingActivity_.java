/*
 * Subclass of SettingActivity that binds its views and moves its work onto the right threads.
 * onCreate swaps in this instance's OnViewChangedNotifier while super.onCreate runs, registers
 * itself, restores the previous notifier, and then sets the layout. Every setContentView override
 * fires the notifier, which calls onViewChanged. That method looks up each view field, attaches
 * click listeners, and calls initData. The four loader overrides queue task objects on
 * BackgroundExecutor, and the view-update overrides queue runnables on UiThreadExecutor with no
 * delay. The superclass body of each override stays reachable through a static callSuper method
 * and its private bridge.
 */
package com.alipay.mobile.pubsvc.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.tablelist.AULineBreakListItem;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.publicsvc.ppchat.proguard.R;
import com.alipay.publiccore.client.result.ApplyThirdAccountRes;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_ extends SettingActivity implements HasViews, OnViewChangedListener
{
  /**
   * Per-instance notifier. It holds this activity as a listener and is fired after each
   * setContentView.
   */
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier returns the notifier that was current, so the register call below adds this
    // activity to viewNotifier and not to whatever notifier another instance installed. Restoring
    // the previous notifier right after super.onCreate keeps the swap limited to this call.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the notifier is restored, and routed through the override below, so
    // onViewChanged binds the views and runs initData at the end of onCreate.
    setContentView(R.layout.activity_ppchat_setting);
  }

  @Override
  public final void setContentView(int layoutResID)
  {
    // The super call comes first so the view hierarchy exists before onViewChanged looks views up.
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
   * internalFindViewById returns null for an id that is absent from the current layout. The fields
   * simply keep null in that case, and only the views that get listeners are null-checked first.
   */
  public final void onViewChanged(HasViews hasViews)
  {
    this.msgDivider = hasViews.internalFindViewById(R.id.pub_new_message_switch_divider);
    this.contentView = hasViews.internalFindViewById(R.id.pub_content);
    this.unfollowButton = ((Button)hasViews.internalFindViewById(R.id.pub_set_follow_off));
    this.thirdAccountLayout = ((LinearLayout)hasViews.internalFindViewById(R.id.pub_third_account_container));
    this.followButton = ((Button)hasViews.internalFindViewById(R.id.pub_set_follow_on));
    this.gisLayout = ((RelativeLayout)hasViews.internalFindViewById(R.id.setting_location_switch_container));
    this.unusedDivider = hasViews.internalFindViewById(R.id.pub_account_info);
    this.qrCodeDivider = hasViews.internalFindViewById(R.id.pub_qrcode_divider);
    this.descText = ((TextView)hasViews.internalFindViewById(R.id.pub_desc));
    this.actionText = ((APTextView)hasViews.internalFindViewById(R.id.pub_button));
    this.titleBar = ((APTitleBar)hasViews.internalFindViewById(R.id.titlebar));
    this.addThirdDivider = hasViews.internalFindViewById(R.id.pub_third_account_add_divider);
    this.resultMsgText = ((TextView)hasViews.internalFindViewById(R.id.pub_set_frezee));
    this.gisHint = ((TextView)hasViews.internalFindViewById(R.id.setting_location_permission_notice));
    this.msgSwitch = ((CheckedTextView)hasViews.internalFindViewById(R.id.pub_new_message_switch));
    this.vipCheck = ((CheckedTextView)hasViews.internalFindViewById(R.id.pub_vip_switch));
    this.scopeItem = ((AULineBreakListItem)hasViews.internalFindViewById(R.id.business_scope));
    this.orgNameItem = ((AULineBreakListItem)hasViews.internalFindViewById(R.id.account_body));
    this.followCountText = ((TextView)hasViews.internalFindViewById(R.id.pub_follow_count));
    this.gisToggle = ((ToggleButton)hasViews.internalFindViewById(R.id.setting_location_switch));
    this.gisLabel = ((TextView)hasViews.internalFindViewById(R.id.setting_location_permission_button));
    this.vipDivider = hasViews.internalFindViewById(R.id.pub_vip_divider);
    this.avatarView = ((APImageView)hasViews.internalFindViewById(R.id.pub_avatar));
    this.flowTipView = ((APFlowTipView)hasViews.internalFindViewById(R.id.pub_network_error));
    this.descDivider = hasViews.internalFindViewById(R.id.pub_gap);
    this.topDivider = hasViews.internalFindViewById(R.id.pub_top_switch_divider);
    this.qrCodeEntry = ((APTextView)hasViews.internalFindViewById(R.id.pub_qrcode));
    this.thirdAccountContainer = ((LinearLayout)hasViews.internalFindViewById(R.id.pub_third_account_list));
    this.addThirdText = ((APTextView)hasViews.internalFindViewById(R.id.pub_third_account_add));
    this.topCheck = ((CheckedTextView)hasViews.internalFindViewById(R.id.pub_top_switch));
    this.addThirdLayout = hasViews.internalFindViewById(R.id.pub_third_account_add_container);
    this.nameText = ((TextView)hasViews.internalFindViewById(R.id.pub_name));

    if (this.addThirdText != null) {
      this.addThirdText.setOnClickListener(new UnfollowClickListener(this));
    }
    if (this.actionText != null) {
      this.actionText.setOnClickListener(new BrowserOpenClickListener(this));
    }
    if (this.msgSwitch != null) {
      this.msgSwitch.setOnClickListener(new ToggleClickListener(this));
    }

    if (this.qrCodeEntry != null) {
      this.qrCodeEntry.setOnClickListener(new RefreshClickListener(this));
    }

    if (this.vipCheck != null) {
      this.vipCheck.setOnClickListener(new SecondToggleClickListener(this));
    }

    if (this.gisToggle != null) {
      this.gisToggle.setOnClickListener(new SwitchClickListener(this));
    }

    if (this.topCheck != null) {
      this.topCheck.setOnClickListener(new TopToggleClickListener(this));
    }
    // Runs last, after every field and listener is set, and again on every later setContentView
    // call.
    initData();
  }

  /**
   * Returns at once after queuing SettingLoadTask. The superclass loadAccountSet is reached only
   * through callSuperLoadSettings.
   */
  @Override
  public final void loadAccountSet() {
    BackgroundExecutor.execute(new SettingLoadTask(this, "", ""));
  }

  /**
   * Queues SettingCleanupTask. The superclass loadLocalFollowInfo is reached through
   * callSuperCleanupSettings.
   */
  @Override
  public final void loadLocalFollowInfo() {
    BackgroundExecutor.execute(new SettingCleanupTask(this, "", ""));
  }

  /**
   * Queues SettingRefreshTask. The superclass applyThirdAccount is reached through
   * callSuperRefreshSettings.
   */
  @Override
  public final void applyThirdAccount() {
    BackgroundExecutor.execute(new SettingRefreshTask(this, "", ""));
  }

  /**
   * Queues SettingSyncTask. The superclass toggleFollow is reached through callSuperSyncSettings.
   */
  @Override
  public final void toggleFollow() {
    BackgroundExecutor.execute(new SettingSyncTask(this, "", ""));
  }

  @Override
  public final void updateView()
  {
    // Hands the work to UiThreadExecutor with an empty id and zero delay. The superclass
    // updateView is reached through callSuperRefreshSettingView.
    UiThreadExecutor.runTask("", new RefreshSettingRunnable(this), 0L);
  }

  @Override
  public final void updateTopState(FollowAccountShowModel arg1) {
    // The superclass updateTopState is reached through callSuperShowAccountModel. The model is
    // captured by the runnable.
    UiThreadExecutor.runTask("", new ShowModelRunnable(this, arg1), 0L);
  }

  @Override
  public final void updateVip(FollowAccountShowModel arg1)
  {
    // The superclass updateVip is reached through callSuperUpdateAccountModel.
    UiThreadExecutor.runTask("", new ShowModelUpdateRunnable(this, arg1), 0L);
  }

  @Override
  public final void onApplyThirdResult(ApplyThirdAccountRes arg1)
  {
    // The superclass onApplyThirdResult is reached through callSuperShowApplyThirdAccountResult.
    UiThreadExecutor.runTask("", new ApplyResultRunnable(this, arg1), 0L);
  }

  @Override
  public final void updateVipState(FollowAccountBaseInfo arg1)
  {
    // The superclass updateVipState is reached through callSuperShowBaseInfo.
    UiThreadExecutor.runTask("", new FollowInfoRunnable(this, arg1), 0L);
  }

  @Override
  public final void onFollowResult(PublicResult paramPublicResult, boolean paramBoolean)
  {
    // Both the result and the flag are captured by the runnable. The superclass onFollowResult is
    // reached through callSuperShowPublicResult.
    UiThreadExecutor.runTask("", new PublicResultRunnable(this, paramPublicResult, paramBoolean), 0L);
  }

  @Override
  public final void updateMsgSwitch(boolean paramBoolean1, boolean paramBoolean2)
  {
    // The superclass updateMsgSwitch is reached through callSuperSyncState, with the two flags in
    // the same order.
    UiThreadExecutor.runTask("", new StateSyncRunnable(this, paramBoolean1, paramBoolean2), 0L);
  }

  @Override
  public final void updateTopCheck(boolean paramBoolean1, boolean paramBoolean2)
  {
    // The superclass updateTopCheck is reached through callSuperUpdateAnimatedState.
    UiThreadExecutor.runTask("", new AnimatedStateRunnable(this, paramBoolean1, paramBoolean2), 0L);
  }

  @Override
  public final void updateGisSwitch(boolean paramBoolean1, boolean paramBoolean2)
  {
    // The superclass updateGisSwitch is reached through callSuperUpdateState.
    UiThreadExecutor.runTask("", new StateUpdateRunnable(this, paramBoolean1, paramBoolean2), 0L);
  }

  @Override
  public final void updateVipCheck(boolean paramBoolean1, boolean paramBoolean2)
  {
    // The superclass updateVipCheck is reached through callSuperChangeState.
    UiThreadExecutor.runTask("", new StateChangeRunnable(this, paramBoolean1, paramBoolean2), 0L);
  }

  // Entry points for the task and runnable classes to reach the superclass implementations.
  static void callSuperRefreshSettingView(SettingActivity_ activity) {
    activity.superRefreshSettingView();
  }

  /**
   * The helper names do not match the methods they reach. This one ends in super.updateVipState,
   * so match helpers to overrides by the bridge body, not by the name.
   */
  static void callSuperShowBaseInfo(SettingActivity_ activity, FollowAccountBaseInfo info) {
    activity.superShowBaseInfo(info);
  }

  static void callSuperShowAccountModel(SettingActivity_ activity, FollowAccountShowModel model) {
    activity.superShowAccountModel(model);
  }

  static void callSuperShowApplyThirdAccountResult(SettingActivity_ activity, ApplyThirdAccountRes res) {
    activity.superShowApplyThirdAccountResult(res);
  }

  static void callSuperShowPublicResult(SettingActivity_ activity, PublicResult result, boolean flag) {
    activity.superShowPublicResult(result, flag);
  }

  /**
   * The boolean arguments pass through unchanged in order, the first to the superclass
   * updateMsgSwitch's first parameter.
   */
  static void callSuperSyncState(SettingActivity_ activity, boolean first, boolean second) {
    activity.superSyncState(first, second);
  }

  static void callSuperLoadSettings(SettingActivity_ activity) {
    activity.superLoadSettings();
  }

  static void callSuperUpdateAccountModel(SettingActivity_ activity, FollowAccountShowModel model) {
    activity.superUpdateAccountModel(model);
  }

  static void callSuperUpdateAnimatedState(SettingActivity_ activity, boolean first, boolean second) {
    activity.superUpdateAnimatedState(first, second);
  }

  static void callSuperSyncSettings(SettingActivity_ activity) {
    activity.superSyncSettings();
  }

  static void callSuperChangeState(SettingActivity_ activity, boolean first, boolean second) {
    activity.superChangeState(first, second);
  }

  static void callSuperRefreshSettings(SettingActivity_ activity) {
    activity.superRefreshSettings();
  }

  static void callSuperUpdateState(SettingActivity_ activity, boolean first, boolean second) {
    activity.superUpdateState(first, second);
  }

  static void callSuperCleanupSettings(SettingActivity_ activity) {
    activity.superCleanupSettings();
  }

  /**
   * These private bridges are needed because a static helper cannot call super on another
   * instance. Calling activity.updateView() there instead would reach this class's
   * override and post the task again without end.
   */
  private void superRefreshSettingView() {
    super.updateView();
  }

  private void superShowBaseInfo(FollowAccountBaseInfo info) {
    super.updateVipState(info);
  }

  private void superShowAccountModel(FollowAccountShowModel model) {
    super.updateTopState(model);
  }

  private void superShowApplyThirdAccountResult(ApplyThirdAccountRes res) {
    super.onApplyThirdResult(res);
  }

  private void superShowPublicResult(PublicResult result, boolean flag) {
    super.onFollowResult(result, flag);
  }

  private void superSyncState(boolean first, boolean second) {
    super.updateMsgSwitch(first, second);
  }

  private void superLoadSettings() {
    super.loadAccountSet();
  }

  private void superUpdateAccountModel(FollowAccountShowModel model) {
    super.updateVip(model);
  }

  private void superUpdateAnimatedState(boolean first, boolean second) {
    super.updateTopCheck(first, second);
  }

  private void superSyncSettings() {
    super.toggleFollow();
  }

  private void superChangeState(boolean first, boolean second) {
    super.updateVipCheck(first, second);
  }

  private void superRefreshSettings() {
    super.applyThirdAccount();
  }

  private void superUpdateState(boolean first, boolean second) {
    super.updateGisSwitch(first, second);
  }

  private void superCleanupSettings() {
    super.loadLocalFollowInfo();
  }

    /**
     * The cast to T is unchecked. A view of the wrong type only fails with ClassCastException at
     * the caller's explicit cast, as in onViewChanged.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
