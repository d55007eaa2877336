/*
 * Hands out the long-link sync service, looking it up lazily and caching it once found; a null
 * lookup is retried on the next call.
 */
package com.alipay.android.phone.messageboxstatic.biz.sync;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

public final class SyncProcessor
{
  final MessageSyncHandler messageHandler = MessageSyncHandler.getInstance();
  private LongLinkSyncService syncService;

  public final LongLinkSyncService getSyncService()
  {
    if (this.syncService == null) {
      this.syncService = ((LongLinkSyncService)MicroServiceUtil.getExtServiceByInterface(LongLinkSyncService.class));
    }
    return this.syncService;
  }
}
