/*
 * Registers the singleton MsgboxSyncReceiver with the long-link sync service for every business
 * type in the message app registry, plus MSG-CANCEL, so sync pushes for those types reach it. If
 * the sync service cannot be obtained, nothing is registered, but both log lines still run.
 */
package com.alipay.android.phone.messageboxstatic.biz.sync;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mbxsgsg.app.MessageAppRegistry;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

import java.util.Iterator;

public class SyncInitTask
  implements Runnable
{
  public SyncInitTask()
  {
    // never executed; only references ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  @Override
  public void run()
  {
    // Obtained first so every registration below passes the same instance; its first creation also
    // creates the shared SyncProcessor.
    MsgboxSyncReceiver syncReceiver = MsgboxSyncReceiver.getInstance();
    LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.sync.SyncInitTask", "开始注册sync监听消息: msgboxSyncReceiver.register ");
    LogCatLog.i("com.alipay.android.phone.messageboxstatic.biz.sync.MsgboxSyncReceiver", "开始执行syncProcessor.obtainLongLinkSyncService() ");
    LongLinkSyncService syncService = SyncProcessor.getLongLinkSyncService();
    LogCatLog.i("com.alipay.android.phone.messageboxstatic.biz.sync.MsgboxSyncReceiver", "longLinkSyncService =  " + syncService);
    if (syncService != null)
    {
      MessageAppRegistry.getInstance();
      Iterator iterator = MessageAppRegistry.appsByType.keySet().iterator();
      while (iterator.hasNext()) {
        syncService.registerBizCallback((String)iterator.next(), syncReceiver);
      }
      // MSG-CANCEL is registered separately; MessageHandler routes its deletes and its friends-tab
      // refresh to MSG-BOX.
      syncService.registerBizCallback("MSG-CANCEL", syncReceiver);
    }
    LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.sync.SyncInitTask", "完成注册sync监听消息: msgboxSyncReceiver.register ");
  }
}
