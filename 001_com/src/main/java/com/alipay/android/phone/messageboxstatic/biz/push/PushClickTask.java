/*
 * Runs off the main thread after a notification click and marks the clicked message as read for
 * the current user. If the message is already stored, it is marked read and every friends-tab
 * entry is refreshed. Otherwise a read record is stored, and MessageHandler later uses it to
 * insert the synced message already READ. The task uses the DAO and friends-tab service owned by
 * the receiver that created it.
 */
package com.alipay.android.phone.messageboxstatic.biz.push;

import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.biz.ServiceLocator;
import com.alipay.android.phone.messageboxstatic.biz.db.ReadMessageInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.Date;

final class PushClickTask
  implements Runnable
{
  final Intent intent;
  final PushMsgBroadcastReceiver receiver;
  
  PushClickTask(PushMsgBroadcastReceiver receiver, Intent intent)
  {
    this.receiver = receiver;
    this.intent = intent;
    // never executed; only references ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  @Override
  public final void run()
  {
    // The click intent carries the message id in its msgId extra.
    String msgId = this.intent.getStringExtra("msgId");
    UserInfo userInfo = ServiceLocator.getAuthService().getUserInfo();
    String userId = userInfo == null ? null : userInfo.getUserId();
    LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.push.PushMsgBroadcastReceiver", "userId = " + userId + ", msgId = " + msgId);
    // Without both a message id and a logged-in user, nothing is recorded.
    if ((StringUtils.isBlank(msgId)) || (StringUtils.isBlank(userId))) {
      return;
    }
    try
    {
      // A positive count takes the refresh path; zero falls through to storing a read record.
      int count = this.receiver.messageBoxDao.readByMsgId(msgId, userId);
      LoggerFactory.getTraceLogger().error("com.alipay.android.phone.messageboxstatic.biz.push.PushMsgBroadcastReceiver", "count = " + count);
      if (count > 0)
      {
        this.receiver.friendstabService.updateAllFriendsExternal();
        return;
      }
      // message not stored yet: remember it as read
      ReadMessageInfo readMessageInfo = new ReadMessageInfo();
      readMessageInfo.userId = userId;
      readMessageInfo.msgId = msgId;
      readMessageInfo.gmtCreate = new Date().getTime();
      // The read record expires 90 days (in milliseconds) after gmtCreate.
      readMessageInfo.gmtValid = (readMessageInfo.gmtCreate + 7776000000L);
      this.receiver.messageBoxDao.insertReadMsg(readMessageInfo);
      return;
    }
    catch (Exception e)
    {
      // Any DAO failure is logged and the click is dropped.
      LoggerFactory.getTraceLogger().error("", e);
    }
  }
}
