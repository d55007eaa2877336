/*
 * Runs on the UI thread 800 ms after a second-page scan click to move the activity to the reverse
 * side. It loads the verso alert period and first-step timeout into the standard times and clears
 * the previous image path. It then starts the next turn, switches the page, and sets the bottom
 * tip for the card type.
 */
package com.alipay.android.phone.falcon.manager;

import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceRequest.CardTypeEnum;
import com.alipay.android.phone.falcon.zdoccommon.UtilApp;

/**
 * Scan启动的runnable
 */
class ScanRunnable implements Runnable {
  final ScanClickListener owner;

  ScanRunnable(ScanClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
      owner.activity.standardTime1 = owner.activity.verso_side_alert_period;
      owner.activity.standardTime2 = owner.activity.first_step_timeout_verso;

      UtilApp.cleanPrePath(owner.activity.getBaseContext());
      owner.activity.IDCardSide = 2;
      owner.activity.isInShowResult = false;
      owner.activity.startNextTurn();
      owner.activity.switchPage(false);

      if (owner.activity.cardType == CardTypeEnum.IDCARD) {
          // This check always passes here, because IDCardSide is set to 2 a few lines above.
          if (owner.activity.IDCardSide == 2) {
              owner.activity.card_bottom_tips.setText(TextTips.normalVersoTip);
          }
      } else {
          owner.activity.card_bottom_tips.setText(TextTips.normalTip2);
      }


  }
}
