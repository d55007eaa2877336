/*
 * Dialog click listener that treats the click as a permission denial. When the flow came from "fc"
 * it logs the button choice, then sets isPermissionDeny, runs the deny callback and finishes the
 * activity.
 */
package com.alipay.android.phone.falcon.manager;

import android.content.DialogInterface;

import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;

class CommonCardActivity$12 implements DialogInterface.OnClickListener {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$12(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if ("fc".equals(this.commonCardActivity.mFrom)) {
            this.commonCardActivity.mRecordMap.put("button", "确定");
            this.commonCardActivity.mRecordExtService.write(RecordExtAction.RECORD_FC_ALERT_CHOOSE, this.commonCardActivity.mRecordMap);
            // The button key is removed right after writing, so the shared record map does not
            // carry it into later records.
            this.commonCardActivity.mRecordMap.remove("button");
        }
        this.commonCardActivity.isPermissionDeny = true;
        this.commonCardActivity.doDenyPermissionCallBack();
        this.commonCardActivity.finish();
    }
}
