/*
 * Animates the payment screen between its two modes, but only when the requested state differs
 * from isFlipped. Entering the flipped mode disables the title bar buttons, text actions and
 * banner. It fades the title, business area and footers out and dims the other controls to 0.4.
 * Leaving that mode re-enables the controls and fades everything back in. In both directions the
 * tip, money and memo texts replay their entrance animation, and all ten animators run together as
 * one set with a shared listener.
 */
package com.alipay.mobile.payee.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.alipay.mobile.payee.util.ViewUtils;

final class ToggleModeAnimation
  implements Runnable
{
  /**
   * Target mode; true means flipped.
   */
  final boolean expanded;
  final PayeeQRActivity activity;
  
  ToggleModeAnimation(PayeeQRActivity activity, boolean expanded)
  {
    this.activity = activity;
    this.expanded = expanded;
  }
  
  public final void run()
  {
    // Skips requests that match the current mode and skips finishing activities, so repeated runs
    // with the same target do nothing.
    if ((this.expanded != this.activity.isFlipped) && (!this.activity.isFinishing()))
    {
      // The state is updated before animating, so a second run with the same target is ignored
      // while this one plays.
      this.activity.isFlipped = this.expanded;
      PayeeQRActivity qrActivity = this.activity;
      AnimatorSet animatorSet = new AnimatorSet();
      ObjectAnimator titleAnimator;
      ObjectAnimator saveTextAnimator;
      ObjectAnimator modifyTextAnimator;
      ObjectAnimator bannerAnimator;
      AnimatorSet tipSet;
      AnimatorSet moneySet;
      AnimatorSet memoSet;
      ObjectAnimator bizAnimator;
      ObjectAnimator listFooterAnimator;
      ObjectAnimator footerAnimator;
      if (qrActivity.isFlipped)
      {
        // Controls are disabled immediately, before their fade starts, so they can't be tapped
        // during the transition.
        qrActivity.titleBar.getBackButton().setEnabled(false);
        qrActivity.titleBar.getRightButton().setEnabled(false);
        qrActivity.saveQrCodeText.setEnabled(false);
        qrActivity.modifyMoneyText.setEnabled(false);
        ViewUtils.setEnabledRecursively(qrActivity.bannerContainer, false);
        titleAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.titleBar, 1.0F, 0.0F);
        saveTextAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.saveQrCodeText, 1.0F, 0.4F);
        modifyTextAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.modifyMoneyText, 1.0F, 0.4F);
        bannerAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.bannerContainer, 1.0F, 0.4F);
        // Called before the entrance animators are built, in both directions.
        qrActivity.initAnimationState();
        tipSet = PayeeQRActivity.createEntranceAnimator(qrActivity.payTipText);
        moneySet = PayeeQRActivity.createEntranceAnimator(qrActivity.payMoneyText);
        memoSet = PayeeQRActivity.createEntranceAnimator(qrActivity.payMemoText);
        bizAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.bizContainer, 1.0F, 0.0F);
        // This listener runs on the business fade. The opposite direction attaches
        // RefreshAnimatorListener instead.
        bizAnimator.addListener(new HideViewAnimatorListener(qrActivity));
        listFooterAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.listFooter, 1.0F, 0.0F);
        footerAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.footerLayout, 1.0F, 0.0F);
      }
      else
      {
        // Re-enabled as the fade-in begins, while the views may still be transparent.
        qrActivity.titleBar.getBackButton().setEnabled(true);
        qrActivity.titleBar.getRightButton().setEnabled(true);
        qrActivity.saveQrCodeText.setEnabled(true);
        qrActivity.modifyMoneyText.setEnabled(true);
        ViewUtils.setEnabledRecursively(qrActivity.bannerContainer, true);
        titleAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.titleBar, 0.0F, 1.0F);
        saveTextAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.saveQrCodeText, 0.4F, 1.0F);
        modifyTextAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.modifyMoneyText, 0.4F, 1.0F);
        bannerAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.bannerContainer, 0.4F, 1.0F);
        qrActivity.initAnimationState();
        tipSet = PayeeQRActivity.createEntranceAnimator(qrActivity.payTipText);
        moneySet = PayeeQRActivity.createEntranceAnimator(qrActivity.payMoneyText);
        memoSet = PayeeQRActivity.createEntranceAnimator(qrActivity.payMemoText);
        bizAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.bizContainer, 0.0F, 1.0F);
        bizAnimator.addListener(new RefreshAnimatorListener(qrActivity));
        listFooterAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.listFooter, 0.0F, 1.0F);
        footerAnimator = PayeeQRActivity.createAlphaAnimator(qrActivity.footerLayout, 0.0F, 1.0F);
      }
      // Order in the array doesn't matter, since playTogether starts all ten at once.
      animatorSet.playTogether(new Animator[] { titleAnimator, saveTextAnimator, bizAnimator, modifyTextAnimator, bannerAnimator, tipSet, moneySet, memoSet, listFooterAnimator, footerAnimator });
      // Attached to the whole set rather than to a single animator, in both directions.
      animatorSet.addListener(new FooterAnimatorListener(qrActivity));
      animatorSet.start();
    }
  }
}
