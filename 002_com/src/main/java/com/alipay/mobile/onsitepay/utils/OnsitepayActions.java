package com.alipay.mobile.onsitepay.utils;

import android.content.Context;

/**
 * The behaviour logs of the pay-code screens' one-off actions: each exposure or click is written
 * through BehaviorLogUtils under a seed named after the action, with the page (fragment, activity
 * or context) it happened on.
 */
public final class OnsitepayActions
{
  private static void exposure(Object page, String seedId, String... params)
  {
    BehaviorLogUtils.logExposure(page, seedId, null, params);
  }

  private static void click(Object page, String seedId, String... params)
  {
    BehaviorLogUtils.logClickView(page, seedId, null, params);
  }

  public static void onBusCodeBadgeShown(Object page)
  {
    exposure(page, "onsitepay_buscode_badge");
  }

  public static void onBusCodeTabAdded(Object page)
  {
    exposure(page, "onsitepay_buscode_tab");
  }

  public static void onBusCodeTabClicked(Object page)
  {
    click(page, "onsitepay_buscode_tab");
  }

  public static void onJumpOut(Object page)
  {
    click(page, "onsitepay_jump_out");
  }

  public static void handleBadgeClick(Object page)
  {
    click(page, "onsitepay_badge");
  }

  public static void handleClick(Object page)
  {
    click(page, "onsitepay_channel_reset");
  }

  public static void handleFacePaySwitchClosed(Object page)
  {
    exposure(page, "onsitepay_facepay_switch_closed");
  }

  public static void onVerifyPwdAlertShown(Object page)
  {
    exposure(page, "onsitepay_verify_pwd_alert");
  }

  public static void logPromoTextShow(Object page)
  {
    exposure(page, "onsitepay_shortcut_promo");
  }

  public static void onShortcutPromoShown(Object page)
  {
    exposure(page, "onsitepay_shortcut_promo");
  }

  public static void onShortcutChannelSwitched(Object page)
  {
    click(page, "onsitepay_shortcut_promo");
  }

  public static void onShortcutPromoSwitch(Object page)
  {
    click(page, "onsitepay_shortcut_promo");
  }

  public static void logGrayCodeTipsShow(Object page)
  {
    exposure(page, "onsitepay_gray_code_tips");
  }

  public static void onGrayCodeTipsShown(Object page)
  {
    exposure(page, "onsitepay_gray_code_tips");
  }

  public static void logChannelPriorityDialogShow(Object page)
  {
    exposure(page, "onsitepay_channel_priority_dialog");
  }

  public static void onChannelPriorityDialogShown(Object page)
  {
    exposure(page, "onsitepay_channel_priority_dialog");
  }

  public static void onChannelSwitchConfirmed(Object page)
  {
    click(page, "onsitepay_channel_priority_confirm");
  }

  public static void onPriorityDialogConfirm(Object page)
  {
    click(page, "onsitepay_channel_priority_confirm");
  }

  public static void onChannelSwitchCanceled(Object page)
  {
    click(page, "onsitepay_channel_priority_cancel");
  }

  public static void onPriorityDialogCancel(Object page)
  {
    click(page, "onsitepay_channel_priority_cancel");
  }

  public static void onOriginalCodeSelected(Object page)
  {
    click(page, "onsitepay_original_code");
  }

  public static void onSwitchToOriginal(Object page)
  {
    click(page, "onsitepay_original_code");
  }

  public static void onGestureGuideShow(String bizType, Context context)
  {
    exposure(context, "onsitepay_gesture_guide", bizType);
  }

  public static void onEnableGestureClick(String bizType, Context context)
  {
    click(context, "onsitepay_enable_gesture", bizType);
  }

  public static void onTurnOffClick(String bizType, Context context)
  {
    click(context, "onsitepay_turn_off", bizType);
  }

  public static void onStopConfirmClick(String bizType, Context context)
  {
    click(context, "onsitepay_close_hint_confirm", bizType);
  }

  public static void logInsuranceDialogExposure(String bizType, Context context)
  {
    exposure(context, "onsitepay_insurance_dialog", bizType);
  }

  public static void logGestureDialogExposure(String bizType, Context context)
  {
    exposure(context, "onsitepay_gesture_dialog", bizType);
  }

  public static void logEnableGestureClick(String bizType, Context context)
  {
    click(context, "onsitepay_enable_gesture", bizType);
  }

  public static void logGestureTurnOffClick(String bizType, Context context)
  {
    click(context, "onsitepay_turn_off", bizType);
  }

  public static void logCloseHintExposure(String bizType, Context context)
  {
    exposure(context, "onsitepay_close_hint", bizType);
  }

  public static void logCloseHintConfirmClick(String bizType, Context context)
  {
    click(context, "onsitepay_close_hint_confirm", bizType);
  }
}
