/*
 * Inserts a batch of upload records, all stamped with the same order value. The order is written
 * onto the caller's record objects themselves. createIfNotExists leaves rows that already exist
 * untouched, so their stored order stays as it was.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UploadMobileRecordVt;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 按指定顺序将记录保存到db
 *
 */
final class SaveOrderedUploadRecordsTask
implements Callable<Void> {
    final List records;
    final int order;
    final MobileContactUploader uploader;

    SaveOrderedUploadRecordsTask(MobileContactUploader mobileContactUploader, List list, int order) {
        this.uploader = mobileContactUploader;
        this.records = list;
        this.order = order;
    }

    public final Void call() throws Exception {
        for (UploadMobileRecordVt me : (List<UploadMobileRecordVt>) this.records) {
            me.order = this.order;
            this.uploader.recordDao.createIfNotExists(me);
        }
		return null;
    }
}
