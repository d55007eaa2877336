/*
 * Upload callback that stores the finished FalconUpLoad on the activity. When the flow came from
 * "fc", it logs the end of the upload with the returned info, result and page side. It then
 * forwards rpcUploadStatus to rpcHandler as the what value of a message.
 */
package com.alipay.android.phone.falcon.manager;

import android.os.Message;

import com.alipay.android.phone.falcon.upload.FalconUpLoad;
import com.alipay.android.phone.falcon.upload.UploadCallback;
import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;

class CommonCardActivity$17 implements UploadCallback {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$17(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    public void onResult(FalconUpLoad upload) {
        this.commonCardActivity.falconUpLoad = upload;
        if ("fc".equals(this.commonCardActivity.mFrom)) {
            this.commonCardActivity.mRecordMap.put("retInfo", this.commonCardActivity.falconUpLoad.fcBackInfo);
            this.commonCardActivity.mRecordMap.put("result", this.commonCardActivity.falconUpLoad.serverRetResult);
            this.commonCardActivity.mRecordMap.put("pageNumber", Integer.valueOf(this.commonCardActivity.IDCardSide));
            this.commonCardActivity.mRecordExtService.write(RecordExtAction.RECORD_FC_UPLOAD_CERT_END, this.commonCardActivity.mRecordMap);
            // The keys are removed after writing because mRecordMap is shared with other records.
            this.commonCardActivity.mRecordMap.remove("retInfo");
            this.commonCardActivity.mRecordMap.remove("result");
            this.commonCardActivity.mRecordMap.remove("pageNumber");
            // The retry ID is the count before the increment, so the first upload is tagged 0 and
            // the next one 1.
            this.commonCardActivity.mRecordExtService.setRetryID(this.commonCardActivity.mRetryTimes + "");
            this.commonCardActivity.mRetryTimes++;
        }
        Message msg = Message.obtain();
        msg.what = this.commonCardActivity.falconUpLoad.rpcUploadStatus;
        // With no handler set, the status is dropped and no result handling runs.
        if (this.commonCardActivity.rpcHandler != null) {
            this.commonCardActivity.rpcHandler.sendMessage(msg);
        }
    }
}
