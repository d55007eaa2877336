/*
 * MediaOperator calls this when a sound ends, or at once when muted.
 */
package com.alipay.mobile.security.faceauth.model.media;

public abstract interface MediaCallBack
{
  public abstract void onComplete();
}
