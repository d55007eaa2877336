/*
 * Sound playback contract implemented by MediaOperator, whose play methods return the clip
 * duration in milliseconds, or 0 when muted or on failure.
 */
package com.alipay.mobile.security.faceauth.model.media;

public abstract interface MediaService
{
  public abstract void destroy();

  public abstract boolean isMute();

  public abstract int play(int paramInt);

  public abstract int play(int paramInt, MediaCallBack paramMediaCallBack);

  public abstract int play(String paramString);

  public abstract void setMute(boolean paramBoolean);

  public abstract void stop();
}
