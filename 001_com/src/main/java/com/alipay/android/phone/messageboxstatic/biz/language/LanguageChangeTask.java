/*
 * Runs after a language change. For each registered message app that has a recent status entry in
 * the social contact service, it asks the receiver's friends-tab service to refresh that app's
 * entry. If the contact service cannot be found, it only logs a warning and returns.
 */
package com.alipay.android.phone.messageboxstatic.biz.language;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.biz.ServiceLocator;
import com.alipay.mbxsgsg.app.MessageAppInfo;
import com.alipay.mbxsgsg.app.MessageAppRegistry;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

import java.util.Iterator;

final class LanguageChangeTask
  implements Runnable
{
  /**
   * Gives access to the receiver's shared friends-tab service.
   */
  final LanguageChangeBroadcastReceiver receiver;
  
  LanguageChangeTask(LanguageChangeBroadcastReceiver receiver)
  {
    this.receiver = receiver;
    // never executed; only references ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  @Override
  public final void run()
  {
    SocialSdkContactService contactService = ServiceLocator.getSocialContactService();
    if (contactService == null)
    {
      LoggerFactory.getTraceLogger().warn("com.alipay.android.phone.messageboxstatic.biz.language.LanguageChangeBroadcastReceiver", "socialSdkContactService服务查找失败，socialSdkContactService == null");
      return;
    }
    // Its return value is unused; the app list comes from the static getAllApps.
    MessageAppRegistry.getInstance();
    Iterator iterator = MessageAppRegistry.getAllApps().iterator();
    while (iterator.hasNext())
    {
      MessageAppInfo appInfo = (MessageAppInfo)iterator.next();
      // Apps without a recent status entry are skipped, so only apps that already have one get an
      // update call.
      if (contactService.queryRecentStatusExternal(appInfo.friendItemType, appInfo.friendItemId) != null) {
        this.receiver.friendstabService.updateFriendsExternalByAppType(appInfo.msgAppType);
      }
    }
  }
}
