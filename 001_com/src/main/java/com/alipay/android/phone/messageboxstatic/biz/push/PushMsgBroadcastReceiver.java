/*
 * Receives notification-click broadcasts and, for the click action only, starts a PushClickTask
 * with the intent on a new thread. The DAO and the friends-tab service are created once per
 * receiver instance. They are shared with the task through package-visible fields.
 */
package com.alipay.android.phone.messageboxstatic.biz.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.api.FriendstabAccessService;
import com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDao;
import com.alipay.android.phone.messageboxstatic.biz.dao.MessageBoxDaoImpl;
import com.alipay.android.phone.messageboxstatic.biz.friends.FriendstabAccessServiceImpl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

public class PushMsgBroadcastReceiver
  extends BroadcastReceiver
{
  /**
   * Used by PushClickTask to refresh every friends-tab entry after a stored message is marked
   * read.
   */
  final FriendstabAccessService friendstabService = new FriendstabAccessServiceImpl();
  /**
   * Used by PushClickTask to mark messages read or to store read records.
   */
  final MessageBoxDao messageBoxDao = new MessageBoxDaoImpl();
  
  public PushMsgBroadcastReceiver()
  {
    // never executed; only references ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.push.PushMsgBroadcastReceiver", "解析intent的action，action = " + action);
    if (StringUtils.equals(action, "com.eg.android.AlipayGphone.action.CDP_CLICK_NOTIFY_VIEW_ACTION"))
    {
      LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.push.PushMsgBroadcastReceiver", "action = com.eg.android.AlipayGphone.action.CDP_CLICK_NOTIFY_VIEW_ACTION");
      // Database work is moved off the broadcast thread; other actions are only logged.
      new Thread(new PushClickTask(this, intent)).start();
    }
  }
}
