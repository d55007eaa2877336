/*
 * Torch setting read from the default preferences: ON, AUTO or OFF.
 */
package com.taobao.ma.camera;

import android.content.SharedPreferences;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 设置预览灯
 * 1. 开启
 * 2. 自动
 * 3. 关闭
 */


public enum FrontLightMode {
  ON, AUTO, OFF;

  FrontLightMode() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public static FrontLightMode getFrontLightMode(SharedPreferences prefs) {
    String frontLightMode = prefs.getString("preferences_front_light_mode",
        OFF.toString());
    // A missing key yields "OFF". A stored string that matches no constant name exactly makes
    // valueOf throw IllegalArgumentException.
    return frontLightMode == null?OFF:valueOf(frontLightMode);
  }
}
