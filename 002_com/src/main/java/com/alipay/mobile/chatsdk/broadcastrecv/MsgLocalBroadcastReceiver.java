/*
 * Turns chat-list action broadcasts into local storage updates, requests to MsgIntentService, or
 * an unfollow confirmation dialog. onReceive matches the intent action and checks the itemType and
 * itemId extras. VIP and normal public items go to startIntentService, which packs the action and
 * item id into a service intent. The aggregated public and subscription entries are handled here
 * through NotifyCenter and StorageUtils. A launcher tab change to one tab id starts a throttled
 * ReTryHelper retry, reads an entrance config once into configEntry, and logs a lifebox exposure.
 */
package com.alipay.mobile.chatsdk.broadcastrecv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.publicplatform.common.api.ContextUtils;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.publicplatform.common.SpmLogUtil;
import com.alipay.mobile.publicplatform.relation.StorageUtils;
import com.alipay.mobile.publicsvc.common.R;

public class MsgLocalBroadcastReceiver
  extends BroadcastReceiver
{
  private static final String TAG = "MsgLocalBroadcastReceiver";
  /**
   * KEY_ACTION and KEY_ITEM_ID name the extras that startIntentService puts on the service intent;
   * incoming broadcasts carry itemType and itemId under the same strings.
   */
  public static final String KEY_ACTION = "action";
  public static final String KEY_ITEM_TYPE = "itemType";
  public static final String KEY_ITEM_ID = "itemId";
  /**
   * onReceive compares the first four of these actions case-insensitively and the rest exactly; it
   * uses the literal values rather than these constants.
   */
  public static final String TAB_TOP_CHAT = "com.alipay.socialsdk.recentmarktop";
  public static final String TAB_UNTOP_CHAT = "com.alipay.socialsdk.recentmarkuntop";
  public static final String TAB_READED_CHAT = "com.alipay.socialsdk.recentmarkread";
  public static final String TAB_UNREADED_CHAT = "com.alipay.socialsdk.recentmarkunread";
  public static final String TAB_REMOVE_CHAT = "com.alipay.socialsdk.recentdelete";
  public static final String TAB_CANCEL_VIP = "com.alipay.socialsdk.recentCancelVip";
  public static final String TAB_CANCEL_FOLLOW = "com.alipay.socialsdk.recentUnfollow";
  public static final String TAB_STYLE_CHANGE = "com.alipay.socialsdk.friendtabStyleChange";
  /**
   * Stays null until the first matching tab change, then holds the config value, or "false" when
   * the service or key is missing, so the lookup is not repeated on this instance.
   */
  private String configEntry = null;
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    LoggerFactory.getTraceLogger().info("MsgLocalBroadcastReceiver", " on receive: " + intent.toString());
    String action = intent.getAction();
    // The user id is read once for every action; most branches drop the request when it is blank.
    String userId = PublicServiceUtil.getUserId();
    try
    {
      if (StringUtils.equalsIgnoreCase(action, "com.alipay.socialsdk.recentdelete"))
      {
        LoggerFactory.getTraceLogger().info("MsgLocalBroadcastReceiver", " on receive com.alipay.socialsdk.recentdelete");
        String itemType = intent.getStringExtra("itemType");
        String itemId = intent.getStringExtra("itemId");
        // A blank user or item id makes the delete request a silent no-op.
        if ((StringUtils.isNotBlank(userId)) && (StringUtils.isNotBlank(itemId)))
        {
          // VIP items, typed either "public_vip" or "107", are removed by the service, not by this
          // receiver.
          if ((TextUtils.equals("public_vip", itemType)) || (TextUtils.equals("107", itemType)))
          {
            startIntentService(context, action, itemId);
            return;
          }
          // The aggregated public entry is matched only when its id is exactly "publicEntryId";
          // its stored record is cleared and its pinned flag switched off.
          if ((StringUtils.equals("public", itemType)) && (StringUtils.equals("publicEntryId", itemId)))
          {
            NotifyCenter.getInstance().clearRecordItem(userId, itemId);
            StorageUtils.savePublicTopInfo(userId, false);
            return;
          }
          if ((StringUtils.equals("subscription", itemType)) && (StringUtils.equals("subscriptionEntryId", itemId)))
          {
            NotifyCenter.getInstance().clearRecordItem(userId, itemId);
            StorageUtils.saveSubscriptionTopInfo(userId, false);
            return;
          }
          // Normal public items are also forwarded; any other item type is ignored.
          if (TextUtils.equals("public_normal", itemType)) {
            startIntentService(context, action, itemId);
          }
          return;
        }
        return;
      }
      if (StringUtils.equalsIgnoreCase(action, "com.alipay.socialsdk.recentmarkread"))
      {
        LoggerFactory.getTraceLogger().info("MsgLocalBroadcastReceiver", " on receive com.alipay.socialsdk.recentmarkread");
        String itemType = intent.getStringExtra("itemType");
        String itemId = intent.getStringExtra("itemId");
        // Mark-read goes ahead only for "public_vip" items with a known user; unlike delete, type
        // "107" is not accepted here.
        if ((!StringUtils.equals("public_vip", itemType)) || (!StringUtils.isNotBlank(userId))) {
          return;
        }
        if (StringUtils.isNotBlank(itemId)) {
          startIntentService(context, action, itemId);
        }
        return;
      }
      if (StringUtils.equalsIgnoreCase(action, "com.alipay.socialsdk.recentmarkunread"))
      {
        LoggerFactory.getTraceLogger().info("MsgLocalBroadcastReceiver", " on receive com.alipay.socialsdk.recentmarkread");
        String itemType = intent.getStringExtra("itemType");
        String itemId = intent.getStringExtra("itemId");
        // Mark-unread uses exactly the same filter as mark-read and forwards its own action to the
        // service.
        if ((!StringUtils.equals("public_vip", itemType)) || (!StringUtils.isNotBlank(userId))) {
          return;
        }
        if (StringUtils.isNotBlank(itemId)) {
          startIntentService(context, action, itemId);
        }
        return;
      }
      if (StringUtils.equalsIgnoreCase(action, "com.alipay.socialsdk.recentmarktop"))
      {
        LoggerFactory.getTraceLogger().info("MsgLocalBroadcastReceiver", " on receive com.alipay.socialsdk.recentmarktop");
        String itemType = intent.getStringExtra("itemType");
        String itemId = intent.getStringExtra("itemId");
        if ((StringUtils.isNotBlank(userId)) && (StringUtils.isNotBlank(itemId)))
        {
          if ((TextUtils.equals("public_vip", itemType)) || (TextUtils.equals("107", itemType)))
          {
            startIntentService(context, action, itemId);
            return;
          }
          // Unlike delete and untop, pinning accepts any item id for the public and subscription
          // types; only the public entry also stores the pin time.
          if (StringUtils.equals("public", itemType))
          {
            NotifyCenter.getInstance().clearRecordItem(userId, itemId);
            StorageUtils.savePublicTopInfo(userId, true);
            StorageUtils.savePublicTopTime(userId, System.currentTimeMillis());
            return;
          }
          if (StringUtils.equals("subscription", itemType))
          {
            NotifyCenter.getInstance().clearRecordItem(userId, itemId);
            StorageUtils.saveSubscriptionTopInfo(userId, true);
            return;
          }
          if (TextUtils.equals("public_normal", itemType)) {
            startIntentService(context, action, itemId);
          }
          return;
        }
        return;
      }
      if (StringUtils.equalsIgnoreCase(action, "com.alipay.socialsdk.recentmarkuntop"))
      {
        LoggerFactory.getTraceLogger().info("MsgLocalBroadcastReceiver", " on receive com.alipay.socialsdk.recentmarkuntop");
        String itemType = intent.getStringExtra("itemType");
        String itemId = intent.getStringExtra("itemId");
        // Untop follows the same branches as delete, so both end with the entry's pinned flag set
        // to false.
        if ((StringUtils.isNotBlank(userId)) && (StringUtils.isNotBlank(itemId)))
        {
          if ((TextUtils.equals("public_vip", itemType)) || (TextUtils.equals("107", itemType)))
          {
            startIntentService(context, action, itemId);
            return;
          }
          if ((StringUtils.equals("public", itemType)) && (StringUtils.equals("publicEntryId", itemId)))
          {
            NotifyCenter.getInstance().clearRecordItem(userId, itemId);
            StorageUtils.savePublicTopInfo(userId, false);
            return;
          }
          if ((StringUtils.equals("subscription", itemType)) && (StringUtils.equals("subscriptionEntryId", itemId)))
          {
            NotifyCenter.getInstance().clearRecordItem(userId, itemId);
            StorageUtils.saveSubscriptionTopInfo(userId, false);
            return;
          }
          if (TextUtils.equals("public_normal", itemType)) {
            startIntentService(context, action, itemId);
          }
          return;
        }
        return;
      }
      if (StringUtils.equals(action, "com.alipay.socialsdk.recentCancelVip"))
      {
        LoggerFactory.getTraceLogger().info("MsgLocalBroadcastReceiver", " on receive com.alipay.socialsdk.recentCancelVip");
        String itemType = intent.getStringExtra("itemType");
        String itemId = intent.getStringExtra("itemId");
        // Cancel-VIP filters on the item type only; userId and itemId are not checked, so a blank
        // itemId can reach the service.
        if ((!TextUtils.equals("public_vip", itemType)) && (!TextUtils.equals("107", itemType))) {
          return;
        }
        startIntentService(context, action, itemId);
        return;
      }
      if (StringUtils.equals(action, "com.alipay.socialsdk.recentUnfollow"))
      {
        LoggerFactory.getTraceLogger().info("MsgLocalBroadcastReceiver", " on receive com.alipay.socialsdk.recentUnfollow");
        // Missing extras default to index 0 and isVip true, so executeUnfollow skips all its SPM
        // logging unless the sender sets isVip to false.
        String publicId = intent.getStringExtra("itemId");
        String displayName = intent.getStringExtra("displayName");
        String isNewBox = intent.getStringExtra("isNewBox");
        int index = intent.getIntExtra("itemIndex", 0);
        boolean isVip = intent.getBooleanExtra("isVip", true);
        executeUnfollow(context, action, publicId, displayName, isNewBox, index, isVip);
        return;
      }
      // Any action other than the launcher tab change ends here; of these, only the friend-tab
      // style change does work, by rebuilding the tab state.
      if (!StringUtils.equals(action, "com.alipay.mobile.LAUNCHER_TAB_CHANGED"))
      {
        if (TextUtils.equals(action, "com.alipay.socialsdk.friendtabStyleChange"))
        {
          LogCatUtil.info("MsgLocalBroadcastReceiver", "action = com.alipay.socialsdk.friendtabStyleChange, need refresh all");
          LogCatUtil.info("MsgLocalBroadcastReceiver", "friendtabStyleChange: useNewFriendTab = [" + intent.getStringExtra("useNewFriendTab"));
          NotifyCenter.getInstance().initTab();
        }
        return;
      }
      String tabId = intent.getStringExtra("data");
      // Changes to any other tab return before the retry and the exposure logging.
      if (!StringUtils.equals("20000217", tabId)) {
        return;
      }
      LogCatUtil.info("MsgLocalBroadcastReceiver", " launcher tab changed current tab Id =" + tabId);
      // ReTryHelper throttles this call itself, so switching back to the tab often does not reload
      // each time.
      ReTryHelper.getInstance().retry(userId);
      // the entrance config is read once and cached for later tab changes
      if (configEntry == null)
      {
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        ConfigService configService = (ConfigService)microApplicationContext.findServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
          configEntry = configService.getConfig("PUBLICPLATFORM_ENTRANCE_NEW");
        }
        if (configEntry == null) {
          configEntry = "false";
        }
      }
    }
    catch (Exception exception)
    {
      // A failure anywhere in the dispatch is logged and ends the call, so the exposure logging
      // below is skipped.
      LogCatUtil.error("MsgLocalBroadcastReceiver", exception);
      return;
    }
    try
    {
      // Only the tab-change path gets here, because every other branch has already returned;
      // "true" logs the exposure as solution2, and anything else, including the defaulted "false",
      // logs solution1.
      if (StringUtils.equals(configEntry, "true"))
      {
        SpmLogUtil.exposureLifeBox(context, "solution2");
        return;
      }
      SpmLogUtil.exposureLifeBox(context, "solution1");
    }
    catch (Exception exception)
    {
      LogCatUtil.error("MsgLocalBroadcastReceiver", exception);
    }
  }
  
  /**
   * Shows a confirm dialog; the unfollow is sent to the service only when the user picks the
   * positive button, and cancelling only logs.
   */
  private void executeUnfollow(final Context context, final String action, final String publicId, String displayName, final String isNewBox, final int index, final boolean isVip)
  {
    // The dialog is built on the framework's current top activity rather than on the receiver's
    // context.
    Context topActivity = (Context)AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get();
    // The message is the cancel-follow description resource formatted with the display name, so a
    // null name is formatted as-is into the text.
    AUNoticeDialog dialog = new AUNoticeDialog(topActivity, "", ContextUtils.getResources().getString(R.string.cancel_follow_public_account_desc, new Object[] { displayName }), ContextUtils.getResources().getString(R.string.cancel_follow), ContextUtils.getResources().getString(R.string.cancel), true);
    dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener()
    {
      public void onClick()
      {
        // Click logging covers non-VIP items only, with the list index and the new-box flag from
        // the broadcast.
        if (!isVip) {
          SpmLogUtil.clickPublicPlatformListItemDialogUnfollow(context, index, publicId, isNewBox);
        }
        MsgLocalBroadcastReceiver.this.startIntentService(context, action, publicId);
      }
    });
    dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener()
    {
      public void onClick()
      {
        if (!isVip) {
          SpmLogUtil.clickPublicPlatformListItemDialogCancel(context, index, publicId, isNewBox);
        }
      }
    });
    dialog.show();
    // Exposure events for both buttons are logged right after show, and again only for non-VIP
    // items.
    if (!isVip)
    {
      SpmLogUtil.exposurePublicPlatformListItemDialogCancel(context, index, publicId, isNewBox);
      SpmLogUtil.exposurePublicPlatformListItemDialogUnfollow(context, index, publicId, isNewBox);
    }
    LogCatUtil.debug("MsgLocalBroadcastReceiver", "executeUnfollow: show notice dialog");
  }
  
  /**
   * Forwards an action and an item id to MsgIntentService, which carries out the change; the item
   * type is not passed on.
   */
  final void startIntentService(Context context, String action, String itemId)
  {
    LogCatUtil.debug("MsgLocalBroadcastReceiver", "startIntentService()");
    try
    {
      Intent serviceIntent = new Intent(context, MsgIntentService.class);
      serviceIntent.putExtra("action", action);
      serviceIntent.putExtra("itemId", itemId);
      context.startService(serviceIntent);
      return;
    }
    catch (Exception exception)
    {
      // A failed service start is only logged at debug level, so the request is dropped without
      // the receiver throwing.
      LogCatUtil.debug("MsgLocalBroadcastReceiver", "will not crash: " + exception);
    }
  }
}
