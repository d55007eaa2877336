/*
 * Runs on the UI thread after a retake click. It clears the previous image path and leaves the
 * result view, then restarts capture in one of two modes. Automatic mode resets the timers and
 * restarts scanning; manual mode stops scanning and shows the take-picture button. Both modes end
 * with switchPage(false).
 */
package com.alipay.android.phone.falcon.manager;

import android.view.View;

import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceRequest.CardTypeEnum;
import com.alipay.android.phone.falcon.zdoccommon.UtilApp;

class RetakeRunnable implements Runnable {
  final RetakeClickListener owner;

  RetakeRunnable(RetakeClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
      UtilApp.cleanPrePath(owner.activity.getBaseContext());
      owner.activity.isInShowResult = false;

      // Automatic mode needs manual capture off and card verification on. The start time goes to
      // idcardTimeBegin1 for ID cards and to timeBegin2 for other types. The found and overtime
      // flags are cleared before scanning restarts.
      if (!owner.activity.manulTakePiture && owner.activity.isNeedCardVerify) {//如果是自动拍摄
          owner.activity.mCameraManager.startPreview();
          if (owner.activity.cardType == CardTypeEnum.IDCARD) {
              owner.activity.idcardTimeBegin1 = System.currentTimeMillis();
          } else {
              owner.activity.timeBegin2 = System.currentTimeMillis();
          }
          owner.activity.firstTimecardFound = false;
          owner.activity.idcardoverTime1 = false;
          owner.activity.startScan();
          owner.activity.startNextTurn();
      } else {
          // Manual path: preview runs without focus, scanning stops, and the user shoots with the
          // take-picture button. The plain tip is set only when no card verification is needed.
          owner.activity.mCameraManager.startPreviewNoFocus();
          if(!owner.activity.isNeedCardVerify) {
              owner.activity.card_bottom_tips.setText(TextTips.normalTip1);
          }
          owner.activity.stopScan();
          owner.activity.mTakepicButton.setVisibility(View.VISIBLE);
      }
      owner.activity.switchPage(false);
  }
}
