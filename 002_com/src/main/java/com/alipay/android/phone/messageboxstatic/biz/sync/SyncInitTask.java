/*
 * Startup routine for the message box. It deletes leftover database files when an "-encrypt" copy
 * exists, creates the database helper, and registers the receiver with the long-link sync service
 * for four topics.
 */
package com.alipay.android.phone.messageboxstatic.biz.sync;

import com.alipay.android.phone.messageboxstatic.biz.db.MessageBoxDBHelper;
import com.alipay.android.phone.messageboxstatic.biz.dbtransfer.DbDeletor;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

import java.io.File;

public class SyncInitTask
  implements Runnable
{
  public void run()
  {
    DbDeletor dbDeletor = new DbDeletor();
    LogCatLog.e("DbDeletor", "start check encrypt db");
    String dbPath = AlipayApplication.getInstance().getBaseContext().getDatabasePath("messagebox.db").getAbsolutePath();
    // Remove the old encrypted database files if they are still present
    if (!new File(dbPath + "-encrypt").exists()) {
      LogCatLog.e("DbDeletor", "encrypt db is not exists");
    } else {
      // The main database, its -encrypt copy and its journal are removed together, before the
      // helper below is created.
      dbDeletor.deletePath(dbPath);
      dbDeletor.deletePath(dbPath + "-encrypt");
      dbDeletor.deletePath(dbPath + "-journal");
      LogCatLog.e("DbDeletor", "encrypt db delete success");
    }
    MessageBoxDBHelper.getHelperInstance();
    LogCatUtil.info("MsgBoxStatic_SyncInitTask", "message box db init");
    // getInstance must come before the processor access below, because the receiver's constructor
    // is what assigns MsgboxSyncReceiver.processor.
    MsgboxSyncReceiver receiver = MsgboxSyncReceiver.getInstance();
    LogCatUtil.info("MsgBoxStatic_SyncInitTask", "开始注册sync监听消息: msgboxSyncReceiver.register ");
    LogCatLog.i("MsgBoxStatic_MsgboxSyncReceiver", "开始执行syncProcessor.obtainLongLinkSyncService() ");
    LongLinkSyncService syncService = MsgboxSyncReceiver.processor.getSyncService();
    // Without a sync service nothing is registered, and this run makes no further attempt.
    if (syncService != null) {
      syncService.registerBizCallback("MSG-BOX", receiver);
      syncService.registerBizCallback("MSG-BILL", receiver);
      syncService.registerBizCallback("MSG-CANCEL", receiver);
      syncService.registerBizCallback("MSG-GLOBAL", receiver);
    }
    LogCatUtil.info("MsgBoxStatic_SyncInitTask", "完成注册sync监听消息: msgboxSyncReceiver.register ");
  }
}
