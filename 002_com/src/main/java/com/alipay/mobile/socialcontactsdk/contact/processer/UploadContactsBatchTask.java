/*
 * Applies one uploaded batch to local records if the uploader still belongs to the current user:
 * type 1 replaces all local records, and any other type adds the batch and passes the type along.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import java.util.List;

final class UploadContactsBatchTask
implements Runnable {
    final List records;
    final int type;
    final MobileContactUploader uploader;

    UploadContactsBatchTask(MobileContactUploader mobileContactUploader, int type, List list) {
        this.uploader = mobileContactUploader;
        this.type = type;
        this.records = list;
    }

    @Override
    public final void run() {
    	if (!this.uploader.isSameUser()) {
			return;
		}

        if (this.type == 1) {
            this.uploader.replaceLocalRecords(this.records);
        }else {
        	this.uploader.addLocalRecords(this.records, this.type);
		}
    }
}
