/*
 * Subclass of SocialRewardActivity that routes its reward operations onto the right thread and
 * binds its views. Requesting, reporting and cancelling are wrapped in tasks for
 * BackgroundExecutor. Handling a prepare response and returning to the caller are posted to the UI
 * thread, where the runnables skip the work once the activity is finishing. Each task reaches the
 * base method through a static access method and a private super method, so the override does not
 * schedule itself again. Views are bound through an OnViewChangedNotifier whenever setContentView
 * runs.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mcomment.biz.lfc.rpc.vo.PrepareRewardRespVO;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialchatsdk.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SocialRewardActivity_ extends SocialRewardActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Notifier for this activity; onCreate registers this listener with it, and each setContentView
   * override fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  // Accessors that let the scheduled tasks run the superclass implementation
  static void accessReturnToCaller(SocialRewardActivity_ paramSocialRewardActivity_)
  {
    paramSocialRewardActivity_.superReturnToCaller();
  }

  static void accessProcessPrepareRewardResp(SocialRewardActivity_ paramSocialRewardActivity_, PrepareRewardRespVO paramPrepareRewardRespVO)
  {
    paramSocialRewardActivity_.superProcessPrepareRewardResp(paramPrepareRewardRespVO);
  }

  static void accessCancelTransfer(SocialRewardActivity_ paramSocialRewardActivity_, String paramString)
  {
    paramSocialRewardActivity_.superCancelTransfer(paramString);
  }

  static void accessRequestPrepareReward(SocialRewardActivity_ paramSocialRewardActivity_)
  {
    paramSocialRewardActivity_.superRequestPrepareReward();
  }

  static void accessReportFinishReward(SocialRewardActivity_ paramSocialRewardActivity_)
  {
    paramSocialRewardActivity_.superReportFinishReward();
  }

  /**
   * May be called from any thread. The response is handed to a RewardResultRunnable and processed
   * on the UI thread with zero delay, or not at all if the activity is finishing by then.
   */
  @Override
  public final void processPrepareRewardResp(PrepareRewardRespVO paramPrepareRewardRespVO)
  {
    UiThreadExecutor.runTask("", new RewardResultRunnable(this, paramPrepareRewardRespVO), 0L);
  }

  /**
   * The string is captured now and passed unchanged to the base cancelTransfer on a background
   * thread.
   */
  @Override
  public final void cancelTransfer(String paramString)
  {
    BackgroundExecutor.execute(new RewardTextTask(this, "", "", paramString));
  }

  @Override
  public final void requestPrepareReward()
  {
    BackgroundExecutor.execute(new RewardInfoTask(this, "", ""));
  }

  /**
   * Posting makes returnToCaller return before any work is done; RetryRewardListener reaches this
   * method when its activity is a SocialRewardActivity_.
   */
  @Override
  public final void returnToCaller()
  {
    UiThreadExecutor.runTask("", new RewardRefreshRunnable(this), 0L);
  }

  @Override
  public final void reportFinishReward()
  {
    BackgroundExecutor.execute(new ResetRewardTask(this, "", ""));
  }

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    // Swapping in this activity's notifier before registering puts the listener into
    // onViewChangedNotifier_; the old notifier is restored after super.onCreate.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Setting the layout last fires the notifier, which binds the views and calls initViews.
    setContentView(R.layout.social_reward);
  }

  /**
   * Runs on every setContentView call; an id missing from the current layout leaves its field
   * null.
   */
  public final void onViewChanged(HasViews paramHasViews)
  {
    this.avatarView = ((APRoundAngleImageView)paramHasViews.internalFindViewById(R.id.reward_receiverHeadImg));
    this.randomAmountText = ((APTextView)paramHasViews.internalFindViewById(R.id.reward_randomMoneyText));
    this.customAmountLayout = ((APLinearLayout)paramHasViews.internalFindViewById(R.id.reward_randomMoneyLayout));
    this.submitButton = ((APImageView)paramHasViews.internalFindViewById(R.id.reward_confirmButton));
    this.closeIcon = ((AUIconView)paramHasViews.internalFindViewById(R.id.au_icon_reward_closeButton));
    this.amountInput = ((APEditText)paramHasViews.internalFindViewById(R.id.reward_moneyInputBox));
    this.switchAmountText = ((APTextView)paramHasViews.internalFindViewById(R.id.reward_modifyOtherMoneyText));
    this.topBarLayout = ((APRelativeLayout)paramHasViews.internalFindViewById(R.id.reward_contentView));
    this.amountLabel = ((APTextView)paramHasViews.internalFindViewById(R.id.reward_outMaxTip));
    this.closeLayout = ((APLinearLayout)paramHasViews.internalFindViewById(R.id.reward_outView));
    this.refreshIcon = ((AUIconView)paramHasViews.internalFindViewById(R.id.au_reward_randomMoneyImg));
    this.fixedAmountLayout = ((APLinearLayout)paramHasViews.internalFindViewById(R.id.reward_moneyInputLayout));
    this.genderView = ((APImageView)paramHasViews.internalFindViewById(R.id.reward_sexFlagImage));
    this.bottomTipText = ((APTextView)paramHasViews.internalFindViewById(R.id.reward_bottomTip));
    // initViews() runs only after all fourteen fields are assigned.
    initViews();
  }

  @Override
  public final void setContentView(int paramInt)
  {
    // The base call goes first so that the lookups in onViewChanged find the views of the new
    // layout.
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
   * Private bridges to the base methods. The static accessors use them because super cannot be
   * called on another instance, and calling the public override would only post or schedule a new
   * task.
   */
  private void superReturnToCaller()
  {
    super.returnToCaller();
  }

  private void superProcessPrepareRewardResp(PrepareRewardRespVO paramPrepareRewardRespVO)
  {
    super.processPrepareRewardResp(paramPrepareRewardRespVO);
  }

  private void superCancelTransfer(String paramString)
  {
    super.cancelTransfer(paramString);
  }

  private void superRequestPrepareReward()
  {
    super.requestPrepareReward();
  }

  private void superReportFinishReward()
  {
    super.reportFinishReward();
  }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatch between a field type and its view shows up only as
        // a ClassCastException at the assignment in onViewChanged.
        return (T) findViewById(id);
    }
}
