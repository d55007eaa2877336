/*
 * Handles the scan button, which either moves a multi-page capture on to its second page or ends
 * capture. On the second-page path it restarts preview and scanning and encodes the current bitmap
 * as JPEG into imgOutputStream. It then calls doCallBack, switches IDCardSide to 2, and resets the
 * response with the matching side. Finally it posts a ScanRunnable 800 ms later to load the
 * reverse-side timeouts and tips. On the other path it hides the preview controls, sets
 * completeFlag, calls doCallBack and then Quit.
 */
package com.alipay.android.phone.falcon.manager;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.falcon.cardmanager.FalconCardServiceRequest.CardTypeEnum;
import com.alipay.android.phone.falcon.zdoccommon.ImageOperate;
import com.alipay.mobile.security.bio.common.statistics.RecordExtAction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * scan按钮点击监听
 */
class ScanClickListener implements OnClickListener {
  final CommonCardActivity activity;

  ScanClickListener(CommonCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      // The click does nothing while IsButtonWork is false.
      if (activity.IsButtonWork) {
          activity.startIdentifyTime = System.currentTimeMillis();

          activity.showShotView = false;

          activity.card_success.setVisibility(View.GONE);
          activity.manulTakePiture = false;
          activity.resetCalcTime();

          if (activity.cardType == CardTypeEnum.IDCARD) {
              activity.idcardTimeBegin1 = System.currentTimeMillis();
          } else {
              activity.timeBegin2 = System.currentTimeMillis();
          }

          // Continues to the second page when PageNum is 2 and one of four cases holds; && binds
          // tighter than ||, so each line is its own case. The first case tests IDCardSide 1 with
          // takeModeContinue and does not check cardType. The others need a household register,
          // driver license or common card on pageStep 1. Example: a driver license with PageNum 2
          // and pageStep 1 continues; with pageStep 2 it ends capture unless the first case holds.
          if (activity.IDCardSide == 1 //如果是身份证的正面
                  && activity.PageNum == 2 && activity.takeModeContinue
                  || activity.cardType == CardTypeEnum.HouseholdRegister && activity.PageNum == 2 && activity.pageStep == 1
                  || activity.cardType == CardTypeEnum.DriverLicense && activity.PageNum == 2 && activity.pageStep == 1
                  || activity.cardType == CardTypeEnum.CommonCard && activity.PageNum == 2 && activity.pageStep == 1) {//逐次跳转情况
              activity.mCameraManager.startPreview();
              activity.mTakepicButton.setVisibility(View.GONE);
              activity.startScan();
              activity.preview_image.setImageDrawable(null);
              activity.resetCount();
              try {
                  activity.imgOutputStream = new ByteArrayOutputStream();
                  // JPEG quality is 50 when the bitmap is wider or taller than 1280 pixels (for
                  // example 1920x1080), and 75 otherwise, including when bitmap is null. An
                  // exception while encoding is caught and the click goes on.
                  if (null != activity.bitmap && (activity.bitmap.getWidth() > 1280 || activity.bitmap.getHeight() > 1280)) {
                      activity.jpegQ = 50;
                  } else {
                      activity.jpegQ = 75;
                  }
                  activity.imgOutputStream = ImageOperate.saveSourceImage(activity.bitmap, activity.jpegQ);
              } catch (Exception exp) {
              }

              activity.DisableButton();//点击以后屏蔽开始识别请求的按钮
              //进入等待
              activity.doCallBack();
              // Without card verification the user shoots by hand, so the take-picture button is
              // shown and preview runs without focus.
              if (!activity.isNeedCardVerify) {
                  activity.mTakepicButton.setVisibility(View.VISIBLE);
                  activity.mCameraManager.startPreviewNoFocus();
              } else {
                  activity.mCameraManager.startPreview();
              }
              if (activity.takePic) {
                  activity.takePic = false;
              }
              // From here on the second page counts as side 2, so the record, the response side
              // below and ScanRunnable all see IDCardSide 2.
              activity.IDCardSide = 2;
              if ("fc".equals(activity.mFrom)) {
                  activity.mRecordMap.put("pageNumber", activity.IDCardSide);
                  activity.mRecordExtService.write(RecordExtAction.RECORD_FC_CERT_CHECK_START, activity.mRecordMap);
                  activity.mRecordMap.remove("pageNumber");
              }
              activity.mResponse.resetResponse();

              {
                  // Because IDCardSide was just set to 2, ID cards always get side 2 here and
                  // other types get 0.
                  if (activity.cardType == CardTypeEnum.IDCARD) {
                      if (activity.IDCardSide == 1) {
                          activity.mResponse.setinputCardSide(1);
                      } else {
                          activity.mResponse.setinputCardSide(2);
                      }
                  } else {
                      activity.mResponse.setinputCardSide(0);
                  }
              }

              activity.showIdcardStartTip();
              // ScanRunnable runs on the UI thread about 800 ms after this post.
              activity.card_success.postDelayed(new ScanRunnable(this), 800L);
          } else {//结束拍摄
              // Ends capture: the preview image and first image button are hidden and made
              // unclickable, and completeFlag is set before doCallBack and Quit run.
              activity.preview_image.setVisibility(View.GONE);
              activity.mImageButton1.setVisibility(View.GONE);
              activity.mImageButton1.setClickable(false);
              activity.completeFlag = true;
              activity.isInShowResult = false;
              activity.doCallBack(); //进入等待
              activity.Quit();
          }
      }
  }
}
