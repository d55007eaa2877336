/*
 * Receives an integer error code when a camera operation fails.
 */
package com.alipay.mobile.security.faceauth.camera;

public abstract interface AndroidCameraListener
{
  public abstract void onError(int errorCode);
}
