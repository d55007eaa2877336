/*
 * Receives camera status messages and forwards them to a CameraScanListener: code 1006
 * (PREVIEW_DATA_VALID) becomes scanSuccess with the message itself, and every other code becomes
 * scanError with a number. Built with Handler's default constructor, it handles messages on the
 * Looper of the thread that created it.
 */
package com.alipay.android.phone.falcon.zdoccamera;

import android.os.Handler;
import android.os.Message;

public final class CameraActivityHandler extends Handler {
  public static final int AUTOFOCUSSUCCESS = 1010;
  public static final int AUTO_FOCUS_FAILED = 1011;
  public static final int AUTO_FOCUS_PICTURE_FAILED = 1003;
  public static final int AUTO_FOCUS_PREVIEW_FAILED = 1002;
  public static final int JUST_PICTURE_FAILED = 1009;
  public static final int JUST_PREVIEW_FAILED = 1008;
  public static final int PICTURE_CALLBACK_ERROR = 1005;
  public static final int PICTURE_DATA_NULL = 1001;
  public static final int PICTURE_DATA_VALID = 1007;
  public static final int PREVIEW_CALLBACK_ERROR = 1004;
  public static final int PREVIEW_DATA_NULL = 1000;
  public static final int PREVIEW_DATA_VALID = 1006;
  private CameraScanListener mCameraScanListener;

  public CameraActivityHandler(CameraScanListener cameraScanListener)
  {
    this.mCameraScanListener = cameraScanListener;
  }

  @Override
  public final void handleMessage(Message message)
  {
    // Codes not listed below, and 1007, leave this at 0; for example, a message with what 1007
    // (PICTURE_DATA_VALID) reaches scanError(0) rather than scanSuccess.
    int errorCode = 0;

    switch (message.what) {
    case 1000:
      errorCode = 1000;
      break;
    case 1001:
      errorCode = 1001;
      break;
    case 1002:
      errorCode = 1002;
      break;
    case 1003:
      errorCode = 1003;
      break;
    case 1004:
      errorCode = 1004;
      break;
    case 1005:
      errorCode = 1005;
      break;
    case 1006:
      errorCode = 1006;
      break;
    case 1008:
      errorCode = 1008;
      break;
    case 1009:
      errorCode = 1009;
      break;
    case 1010:
      errorCode = 1010;
      break;
    case 1011:
      errorCode = 1011;
      break;
    case 1007:
    }

    // The listener is dereferenced without a check, so it must be non-null whenever a message
    // arrives.
    if (errorCode == 1006)
      this.mCameraScanListener.scanSuccess(message);
    else {
      this.mCameraScanListener.scanError(errorCode);
    }

    super.handleMessage(message);
  }
}
