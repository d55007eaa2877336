/*
 * Reads the current screen brightness through the fragment's context and applies that same value
 * to the fragment's activity through ScreenUtil.
 */
package com.alipay.mobile.security.faceauth.circle.fragment;

import com.alipay.mobile.security.bio.utils.ScreenUtil;

final class ResetBrightnessTask
  implements Runnable
{
  final FaceDetectFragment fragment;

  ResetBrightnessTask(FaceDetectFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void run()
  {
    int brightness = ScreenUtil.getScreenBrightness(this.fragment.getContext());
    ScreenUtil.setScreenBrightness(this.fragment.getActivity(), brightness);
  }
}
