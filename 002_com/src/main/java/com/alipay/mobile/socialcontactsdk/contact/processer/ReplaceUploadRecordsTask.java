/*
 * Replaces the whole local upload record table: every row is deleted first, then each given record
 * is stamped with an order and inserted. The caller's one-element array receives the outcome in
 * resultFlags[0], since a Callable<Void> returns nothing.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UploadMobileRecordVt;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 上传全量通信录成功，则先删除所有本地记录，再添加，更新上传顺序
 *
 */
final class ReplaceUploadRecordsTask
implements Callable<Void> {
    final List records;
    final MobileContactUploader uploader;
    final boolean[] resultFlags;

    ReplaceUploadRecordsTask(MobileContactUploader mobileContactUploader, List list, boolean[] resultFlags) {
        this.uploader = mobileContactUploader;
        this.records = list;
        this.resultFlags = resultFlags;
    }

    public final Void call() throws Exception {
    	int count = 1 ;
        // The delete runs before the inserts, so rows missing from the new list do not survive.
        this.uploader.recordDao.deleteBuilder().delete();
        for (UploadMobileRecordVt me : (List<UploadMobileRecordVt>) this.records) {
            me.order = count;
            this.uploader.recordDao.createIfNotExists(me);
        }
        this.resultFlags[0] = count != 0;
		return null;
    }
}
