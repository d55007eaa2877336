/*
 * Sets the scan guide for the current card: the info image, a dimmed background on the result
 * surface, and a bottom tip. The tip names the ID card side to scan, or gives the general tip for
 * other card types. mImageButton3 and mImageButton4 are hidden in every case.
 */
package com.alipay.android.phone.falcon.manager;

import android.view.View;

import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceRequest.CardTypeEnum;
import com.alipay.android.phone.mobilecommon.biometric.R;

/**
 * 影藏界面 + 切换tips形状
 */
class TipsRunnable implements Runnable {
  final CommonCardActivity activity;

  TipsRunnable(CommonCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
      if (activity.cardType == CardTypeEnum.IDCARD) {
          if (activity.IDCardSide == 1) {
        	  activity.idcard_bio_image_tip.setImageResource(R.drawable.idcard_bio_info);
              // The colour is the ARGB value 0xa0000000, black with alpha 0xa0.
              activity.mResultSurface.changeBackground(160,0xa0000000);
              activity.card_bottom_tips.setText("扫描人像面，请对齐边缘");
          } else {
        	  activity.idcard_bio_image_tip.setImageResource(R.drawable.idcard_bio_info);
              activity.mResultSurface.changeBackground(160,0xa0000000);
              activity.card_bottom_tips.setText("扫描国徽面，请对齐边缘");
          }
          activity.mImageButton3.setVisibility(View.GONE);
          activity.mImageButton4.setVisibility(View.GONE);
          // In manual capture the side tip set above is replaced by the manual-shot tip, so the
          // order of these setText calls matters.
          if (activity.manulTakePiture) {
              activity.card_bottom_tips.setText(TextTips.manulTakePicTip);
          }
      } else {
    	  activity.idcard_bio_image_tip.setImageResource(R.drawable.idcard_bio_info);
          activity.mResultSurface.changeBackground(160,0xa0000000);
          activity.card_bottom_tips.setText(TextTips.normalTip1);
          activity.mImageButton3.setVisibility(View.GONE);
          activity.mImageButton4.setVisibility(View.GONE);
      }
  }
}
