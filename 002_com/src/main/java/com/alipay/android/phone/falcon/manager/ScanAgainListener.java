/*
 * Positive button of the scan-again dialog. It restarts the timed scan and clears the dialog and
 * face-check state (dialoging, faceNotPassNum, facePass, hasOverNum) that the face detection timer
 * task sets.
 */
package com.alipay.android.phone.falcon.manager;

import com.alipay.android.phone.falcon.manager.ui.APNormalPopDialog.OnClickPositiveListener;
import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;

class ScanAgainListener implements OnClickPositiveListener {
  final CommonCardActivity activity;

  ScanAgainListener(CommonCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick() {
      // The choice is recorded only when mFrom is "fc". The button key is removed afterwards so
      // the shared record map does not carry it into later writes.
      if ("fc".equals(activity.mFrom)) {
          activity.mRecordMap.put("button", TextTips.scanAgain);
          activity.mRecordExtService.write(RecordExtAction.RECORD_FC_CERT_QUALITY_ALERT_CHOOSE, activity.mRecordMap);
          activity.mRecordMap.remove("button");
      }

      activity.overTime2 = false;
      activity.timeBegin2 = System.currentTimeMillis();

      activity.startNextTurn();
      activity.startScan();
      activity.dialoging = false;
      activity.faceNotPassNum = 0;
      activity.facePass = false;
      activity.hasOverNum = false;
      // timeBegin3 restarts only when mayStartLastCalc is set.
      if (activity.mayStartLastCalc) {
          activity.timeBegin3 = System.currentTimeMillis();
      }
  }
}
