/*
 * Sends every quit-button click straight to the activity's dialogQuit and keeps no state of its
 * own.
 */
package com.alipay.android.phone.falcon.manager;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 退出按钮点击监听
 */
class QuitClickListener implements OnClickListener {
  final CommonCardActivity activity;

  QuitClickListener(CommonCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
      activity.dialogQuit();
  }
}
