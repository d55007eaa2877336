package com.alipay.android.phone.seauthenticator.iotauth;

public final class R {
  public static final class attr {
  }
  public static final class style {
    public static final int AppThemeNew=0x3f020000;
    public static final int TransparentNoAnimationTheme=0x3f020001;
  }
}
