/*
 * Handles a retake click when the buttons are enabled. It restores the ID card side guide, clears
 * the preview image and counters, records start times, and disables the button. It then resets the
 * recognition response with the expected card side and posts a RetakeRunnable to restart capture.
 */
package com.alipay.android.phone.falcon.manager;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceRequest.CardTypeEnum;

class RetakeClickListener implements OnClickListener {
	final CommonCardActivity activity;

  RetakeClickListener(CommonCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      // The whole click is ignored while IsButtonWork is false.
      if (activity.IsButtonWork) {
          activity.startIdentifyTime = System.currentTimeMillis();
          activity.showShotView = false;
          if (activity.cardType == CardTypeEnum.IDCARD) {
              if (activity.IDCardSide == 1) {
                  activity.preview_image_person.setVisibility(View.VISIBLE);
              } else {
                  activity.preview_image_country.setVisibility(View.VISIBLE);
              }
          }
          activity.preview_image.setImageDrawable(null);
          activity.resetCount();
          if (activity.cardType == CardTypeEnum.IDCARD) {
              long idcardtimeEnd = System.currentTimeMillis();
          } else {
              activity.timeBegin2 = System.currentTimeMillis();
          }

          activity.DisableButton();//点击以后屏蔽开始识别请求的按钮
          if (activity.takePic)
              activity.takePic = false;

          activity.mResponse.resetResponse();
          // Sets the expected side after resetResponse: 1 for the ID card front (IDCardSide 1), 2
          // for any other ID card side, and 0 for every non-ID card type.
          switch (activity.cardType) {
              case IDCARD:
                  if (activity.IDCardSide == 1) {
                      activity.mResponse.setinputCardSide(1);
                  } else {
                      activity.mResponse.setinputCardSide(2);
                  }
                  break;
              default:
                  activity.mResponse.setinputCardSide(0);
                  break;
          }

          activity.showIdcardStartTip();
          // Posting to the card_success view runs RetakeRunnable later on the UI thread, after
          // this click handler has returned.
          activity.card_success.post(new RetakeRunnable(this));

      }
  }
}
