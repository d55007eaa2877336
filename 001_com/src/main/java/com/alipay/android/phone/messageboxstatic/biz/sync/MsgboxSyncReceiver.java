/*
 * Singleton callback for long-link sync pushes. Each received message is queued on an ordered
 * executor as a SyncMessageTask with the shared SyncProcessor, and its receipt is then reported
 * back to the sync service. Commands are ignored. If the sync service, the micro-application
 * context or the task schedule service is missing, the message is dropped with only a log line,
 * and no receipt is reported.
 */
package com.alipay.android.phone.messageboxstatic.biz.sync;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class MsgboxSyncReceiver
  implements ISyncCallback
{
  /**
   * Static and assigned by the constructor; the guard in getInstance lets the constructor run only
   * once.
   */
  private static SyncProcessor syncProcessor;
  private static MsgboxSyncReceiver instance;
  
  private MsgboxSyncReceiver()
  {
    syncProcessor = new SyncProcessor();
    // never executed; only references ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  /**
   * Locks on the class, so concurrent first calls create only one instance and one SyncProcessor.
   */
  public static MsgboxSyncReceiver getInstance()
  {
    MsgboxSyncReceiver receiver;
    synchronized (MsgboxSyncReceiver.class)
    {
      if (instance == null) {
        instance = new MsgboxSyncReceiver();
      }
      receiver = instance;
    }
    return receiver;
  }
  
  public void onReceiveCommand(SyncCommand command) {}
  
  public void onReceiveMessage(SyncMessage message)
  {
    LogCatLog.i("com.alipay.android.phone.messageboxstatic.biz.sync.MsgboxSyncReceiver", "onReceiveMessage,syncMessage  =  " + message);
    if (message != null)
    {
      SyncProcessor processor = syncProcessor;
      if (message != null)
      {
        LongLinkSyncService syncService = SyncProcessor.getLongLinkSyncService();
        if (syncService == null)
        {
          LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.sync.SyncProcessor", "longLinkSyncService is null");
          return;
        }
        LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.sync.SyncProcessor", "syncMessage = " + message);
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        TaskScheduleService taskScheduleService;
        if (microApplicationContext == null) {
          taskScheduleService = null;
        } else {
          // A null context and a missing service both end in the same early return below.
          taskScheduleService = (TaskScheduleService)microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
        }
        if (taskScheduleService == null)
        {
          LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.sync.SyncProcessor", "taskScheduleService is null");
          return;
        }
        // messages are handled one after another on an ordered executor
        taskScheduleService.acquireOrderedExecutor().submit(MsgboxSyncReceiver.class.getSimpleName() + message.id, new SyncMessageTask(processor, message));
        // The task key joins the class simple name and the message id. The receipt is reported as
        // soon as the task is queued, without waiting for it to finish.
        syncService.reportMsgReceived(message.userId, message.biz, message.id);
        return;
      }
      LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.sync.SyncProcessor", "process syncMsg is null");
    }
  }
}
