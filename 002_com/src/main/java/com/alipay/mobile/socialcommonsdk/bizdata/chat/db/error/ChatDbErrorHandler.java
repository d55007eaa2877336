/*
 * Extends the social database error handling for the chat module.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.db.error;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.socialcommonsdk.api.db.SocialDbErrorHandler;

/**
 * chat模块的 数据库异常处理类
 */
public class ChatDbErrorHandler extends SocialDbErrorHandler {

	/**
	 * When chat database corruption is first reported, logs the database path and unregisters the
	 * UCHAT and UCHAT-G long-link sync callbacks, so those channels stop calling back into chat.
	 */
	@Override
	protected void onFirstCorruption(SQLiteDatabase db) {
		SocialLogger.error("DbError", "chat数据库初次异常,止血处理 "+db.getPath());
		LongLinkSyncService longLinkSyncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());
		longLinkSyncService.unregisterBizCallback("UCHAT");
		longLinkSyncService.unregisterBizCallback("UCHAT-G");
	}

}
