/*
 * Handler that turns every message delivered on its looper into one autoFocus() call on the shared
 * AutoFocusManager.
 */
package com.taobao.ma.camera;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.android.hackbyte.ClassVerifier;

final class AutoFocusHandler extends Handler {

  final AutoFocusManager   autoFocusManager;

  AutoFocusHandler(AutoFocusManager autofocusmanager,Looper looper) {
    super(looper);
    autoFocusManager=autofocusmanager;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final void handleMessage(Message msg) {
    // The message's what and contents are ignored, so any message posted here starts a focus
    // attempt.
    autoFocusManager.autoFocus();
  }

}
