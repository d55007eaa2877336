/*
 * Raises the screen brightness to the fragment's targetBrightness but never lowers it: current 120
 * with target 255 sets 255, and current 255 changes nothing.
 */
package com.alipay.mobile.security.faceauth.circle.fragment;

import com.alipay.mobile.security.bio.utils.ScreenUtil;

final class RaiseBrightnessTask
  implements Runnable
{
  final FaceDetectFragment fragment;

  RaiseBrightnessTask(FaceDetectFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void run()
  {
    if (ScreenUtil.getScreenBrightness(this.fragment.getContext()) < this.fragment.targetBrightness)
      ScreenUtil.setScreenBrightness(this.fragment.getActivity(), this.fragment.targetBrightness);
  }
}
