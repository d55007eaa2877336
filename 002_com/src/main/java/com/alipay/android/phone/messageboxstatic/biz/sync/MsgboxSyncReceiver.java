/*
 * Receives long-link sync messages for the message-box topics and hands their processing to an
 * executor. Each message is wrapped in a SyncMessageTask and submitted, under a key built from the
 * message id, to an ordered executor from the task schedule service. The message is then
 * acknowledged to the sync service.
 */
package com.alipay.android.phone.messageboxstatic.biz.sync;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class MsgboxSyncReceiver
  implements ISyncCallback
{
  /**
   * Static and assigned in the private constructor, so it is null until getInstance has run once;
   * SyncInitTask relies on that order.
   */
  static SyncProcessor processor;
  private static MsgboxSyncReceiver instance;

  private MsgboxSyncReceiver()
  {
    processor = new SyncProcessor();
  }

  public static MsgboxSyncReceiver getInstance()
  {
    // Takes the class lock on every call, not just the first.
    synchronized (MsgboxSyncReceiver.class)
    {
      if (instance == null) {
        instance = new MsgboxSyncReceiver();
      }
      return instance;
    }
  }

  /**
   * Commands are ignored.
   */
  public void onReceiveCommand(SyncCommand syncCommand) {}

  public void onReceiveMessage(SyncMessage syncMessage)
  {
    LogCatLog.i("MsgBoxStatic_MsgboxSyncReceiver", "onReceiveMessage,syncMessage  =  " + syncMessage);
    if (syncMessage != null)
    {
      SyncProcessor syncProcessor = processor;
      if (syncMessage == null)
      {
        LogCatUtil.info("MsgBoxStatic_SyncProcessor", "process syncMsg is null");
        return;
      }
      // If the sync service cannot be obtained, the method returns before the try, so neither
      // scheduling nor the acknowledgement happens.
      LongLinkSyncService syncService = syncProcessor.getSyncService();
      if (syncService == null)
      {
        LogCatUtil.info("MsgBoxStatic_SyncProcessor", "longLinkSyncService is null");
        return;
      }
      LogCatUtil.info("MsgBoxStatic_SyncProcessor", "syncMessage = " + syncMessage);
      try
      {
        TaskScheduleService scheduleService = null;
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        if (microApplicationContext != null) {
          scheduleService = (TaskScheduleService)microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
        }
        // A missing schedule service or executor is only logged, and the message is then
        // acknowledged without being processed.
        if (scheduleService == null)
        {
          LogCatUtil.info("MsgBoxStatic_SyncProcessor", "scheduleService is null");
        }
        else
        {
          OrderedExecutor executor = scheduleService.acquireOrderedExecutor();
          if (executor == null) {
            LogCatUtil.info("MsgBoxStatic_SyncProcessor", "executor is null");
          } else {
            // The task key is the class simple name plus the message id; for example, id "42"
            // gives "MsgboxSyncReceiver42".
            executor.submit(MsgboxSyncReceiver.class.getSimpleName() + syncMessage.id, new SyncMessageTask(syncProcessor, syncMessage));
          }
        }
      }
      catch (Exception e)
      {
        LogCatUtil.error("MsgBoxStatic_SyncProcessor", e);
      }
      finally
      {
        // Acknowledge the message whatever the outcome of scheduling
        syncService.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
      }
    }
  }
}
