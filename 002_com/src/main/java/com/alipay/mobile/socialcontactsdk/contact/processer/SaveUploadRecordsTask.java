/*
 * Writes each uploaded record into the local table as a new UploadMobileRecordVt through
 * createOrUpdate. Unlike the createIfNotExists tasks beside it, a row that already exists is
 * overwritten with the new values. The result is null because the Callable carries no value.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UploadMobileRecord;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UploadMobileRecordVt;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 上传成功，将记录更新至db
 *
 */
final class SaveUploadRecordsTask
implements Callable<Void> {
    final List records;
    final MobileContactUploader uploader;

    SaveUploadRecordsTask(MobileContactUploader mobileContactUploader, List list) {
        this.uploader = mobileContactUploader;
        this.records = list;
    }

    public final Void call() throws Exception {
        for (UploadMobileRecord uploadMobileRecord : (List<UploadMobileRecord>) this.records) {
            uploader.recordDao.createOrUpdate(new UploadMobileRecordVt(uploadMobileRecord));
        }
		return null;
    }
}
