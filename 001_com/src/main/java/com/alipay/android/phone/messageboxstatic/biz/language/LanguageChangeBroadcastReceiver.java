/*
 * Listens for a language-change broadcast and hands the work to a LanguageChangeTask on a new
 * thread, which refreshes friend-tab entries. The task reaches back into this receiver through its
 * field to use the friends-tab service that the receiver owns.
 */
package com.alipay.android.phone.messageboxstatic.biz.language;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.api.FriendstabAccessService;
import com.alipay.android.phone.messageboxstatic.biz.friends.FriendstabAccessServiceImpl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

public class LanguageChangeBroadcastReceiver
  extends BroadcastReceiver
{
  /**
   * Package-visible so that LanguageChangeTask can call it through its receiver reference.
   */
  final FriendstabAccessService friendstabService = new FriendstabAccessServiceImpl();
  
  public LanguageChangeBroadcastReceiver()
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
    LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.language.LanguageChangeBroadcastReceiver", "解析intent的action，action = " + action);
    // Any other action is only logged. The work runs on its own thread, so starting it returns at
    // once and onReceive does not wait for it.
    if (StringUtils.equals(action, "com.alipay.mobile.language.CHANGE")) {
      new Thread(new LanguageChangeTask(this)).start();
    }
  }
}
