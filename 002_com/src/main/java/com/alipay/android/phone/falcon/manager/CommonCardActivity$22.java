/*
 * Dialog click listener for quitting the card check. When the flow came from "fc", it logs a
 * check-end record with the scan count, a quit result and the page side, then resets the retry and
 * scan counters. It then sets both quit flags and runs doCallBack and Quit.
 */
package com.alipay.android.phone.falcon.manager;

import android.content.DialogInterface;

import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;

class CommonCardActivity$22 implements DialogInterface.OnClickListener {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$22(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if ("fc".equals(this.commonCardActivity.mFrom)) {
            this.commonCardActivity.mRecordMap.put("scanTimes", this.commonCardActivity.mScanTimes);
            this.commonCardActivity.mRecordMap.put("result", "quit");
            this.commonCardActivity.mRecordMap.put("pageNumber", Integer.valueOf(this.commonCardActivity.IDCardSide));
            this.commonCardActivity.mRecordExtService.write(RecordExtAction.RECORD_FC_CERT_CHECK_END, this.commonCardActivity.mRecordMap);
            // The three keys are removed after writing, so the shared record map does not carry
            // them into later records.
            this.commonCardActivity.mRecordMap.remove("pageNumber");
            this.commonCardActivity.mRecordMap.remove("scanTimes");
            this.commonCardActivity.mRecordMap.remove("result");
            // With the counters zeroed, a later check starts its retry IDs and scan count from
            // zero.
            this.commonCardActivity.mRetryTimes = 0;
            this.commonCardActivity.mScanTimes = 0;
        }
        this.commonCardActivity.quitFlag = true;
        this.commonCardActivity.errorQuitFlag = true;
        this.commonCardActivity.doCallBack();
        this.commonCardActivity.Quit();
    }
}
