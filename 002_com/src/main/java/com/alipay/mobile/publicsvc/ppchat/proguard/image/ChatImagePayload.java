/*
 * Upload result: server path plus sampled bitmap width and height.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.image;

public final class ChatImagePayload
{
  public String path;
  public int height;
  public int width;
}
