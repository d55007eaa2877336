/*
 * Applies one upload batch to the local record table. Entries not marked remove are built into
 * UploadMobileRecordVt rows stamped with the batch order and inserted if absent. Entries marked
 * remove are deleted by key. The counts of both are logged at the end.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.UploadMobileRecordVt;
import com.alipay.mobilerelation.rpc.protobuf.request.MobileContactRecord;
import com.alipay.mobilerelation.rpc.protobuf.request.UploadMobileContact;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 将上传列表中的记录保存至db，标记为删除的记录则从db中删除
 *
 */
final class MobileContactSaveTask
implements Callable<Void> {
    final UploadMobileContact contact;
    final MobileContactUploader uploader;

    MobileContactSaveTask(MobileContactUploader mobileContactUploader, UploadMobileContact contact) {
        this.uploader = mobileContactUploader;
        this.contact = contact;
    }

    public final Void call() throws Exception {
        UploadMobileRecordVt userUpload;
        int delCount = 0;
        int addCount = 0;
        
        for (MobileContactRecord me : (List<MobileContactRecord>) this.contact.recordList) {
            if (!me.remove) {
                userUpload = new UploadMobileRecordVt();
                userUpload.name = me.name;
                userUpload.mobile = me.mobile;
                userUpload.memo = me.memo;
                userUpload.getRId();
                userUpload.order = this.contact.order;

                // createIfNotExists leaves a row that already exists unchanged, so a contact sent
                // again keeps its stored values.
                this.uploader.recordDao.createIfNotExists(userUpload);
                addCount ++;
            } else {
            	// The delete key joins mobile and name with an underscore: mobile 123 and name Ann
            	// give 123_Ann.
            	this.uploader.recordDao.deleteById(me.mobile + "_" + me.name);
            	delCount ++;
            }
            
        }
        
        this.uploader.logger.debug("SocialSdk_Sdk", "MobileUpload:新加" + addCount + " 删除" + delCount);
		return null;
    }
}
