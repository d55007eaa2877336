/*
 * Receives long-link sync messages for the bill category order and hands each one to a
 * SyncMessageTask on a normal-priority executor from the task schedule service. The constructor
 * builds a CategoryOrderManager, which reads the current user id, and looks up the sync service.
 * The task reads both fields when it stores the payload and acknowledges the message.
 */
package com.alipay.mobile.bill.home.callback;

import com.alipay.mobile.bill.home.cate.CategoryOrderManager;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class BillCateSyncCallback implements ISyncCallback {
    LongLinkSyncService syncService;
    public CategoryOrderManager categoryOrderManager;
    /**
     * The sync service reference stays null if the lookup returns nothing; the only trace is a
     * debug log.
     */
    public BillCateSyncCallback(){
    	 categoryOrderManager = new CategoryOrderManager();
    	 Object serviceObj = AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(LongLinkSyncService.class.getName());
    	 if(serviceObj == null){
    		 LogCatLog.d("BillCateSyncCallback", "syncService is null!");
    	 }else{
    		 syncService = (LongLinkSyncService) serviceObj;
    	 }
    }
    /**
     * Message handling runs on the scheduled executor rather than on the thread that delivers the
     * message.
     */
    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
    	((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.NORMAL)
        .execute(new SyncMessageTask(this, syncMessage));
    }
    /**
     * Sync commands are ignored.
     */
    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
    	
    }
}
