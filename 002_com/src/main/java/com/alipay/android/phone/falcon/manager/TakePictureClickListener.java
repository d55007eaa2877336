/*
 * Asks the camera manager to take a manual photo on each click. When card verification is off, it
 * also sets pureManulTakePiture.
 */
package com.alipay.android.phone.falcon.manager;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 拍照按钮点击监听
 */
class TakePictureClickListener implements OnClickListener {
  final CommonCardActivity activity;

  TakePictureClickListener(CommonCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      activity.mCameraManager.manualtakePicture();
      if (!activity.isNeedCardVerify) {
          activity.pureManulTakePiture = true;
      }
  }
}
