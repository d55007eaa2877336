/*
 * Reports stat versions for the sync-self biz channels to the long link sync service. The service
 * is looked up from the micro application context, and if none is registered a local
 * implementation is created and kept. Report requests read the versions that SyncSelfCallback
 * stored.
 */
package com.alipay.mobile.rome.syncservice.selfsync;

import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.store.SyncCommonStorage;
import com.alipay.mobile.rome.syncsdk.util.AppContextHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobile.rome.syncservice.service.LongLinkSyncServiceImpl;

public final class SyncSelfBiz {
	public LongLinkSyncService syncService;

	private SyncSelfBiz() {
	}

	SyncSelfBiz(byte b) {
		this();
	}

	/**
	 * The lookup runs only while the field is null, so the first service found or created is
	 * reused afterwards.
	 */
	final LongLinkSyncService getSyncService() {
		if (this.syncService == null) {
			this.syncService = (LongLinkSyncService) AppContextHelper.getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());
			if (this.syncService == null) {
				LogUtils.d("SyncSelfBiz", "getSyncService instance is null, new it");
				this.syncService = new LongLinkSyncServiceImpl();
			}
		}
		return this.syncService;
	}

	public final void reportCoverageStatistic(String describe) {
		if (!SyncConfigStrategy.isDynamicBizConfigSwitchOpened()) {
			LogUtils.d("SyncSelfBiz", "checkAndReportCoverageStatistic switch is closed");
		} else if ("ConfigArrivalCount2".equals(describe)) {
			String[] strArr = new String[]{"SYNC-SELF-U", "SYNC-SELF-UM"};
			String userId = PayloadCodec.getUserId();
			for (String str : strArr) {
				String stringBuilder = str + "-STAT";
				getSyncService().reportBizRequest(str, stringBuilder, SyncCommonStorage.getString(userId + "_" + stringBuilder), System.currentTimeMillis());
			}
			String str2 = "SYNC-SELF-D";
			String str3 = "SYNC-SELF-D-STAT";
			getSyncService().reportBizRequest(str2, str3, SyncCommonStorage.getString(str3), System.currentTimeMillis());
		} else if ("ConfigArrivalCount3".equals(describe)) {
			String str3 = "SYNC-SELF-G";
			String str4 = "SYNC-SELF-G-STAT";
			getSyncService().reportBizRequest(str3, str4, SyncCommonStorage.getString(str4), System.currentTimeMillis());
		}
	}
}
