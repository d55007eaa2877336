/*
 * Receives the result of a compression: the encoded bytes or an error code.
 */
package com.alipay.android.phone.falcon.util.compress;

public abstract interface ARBitmapCompressCallback
{
  public abstract void onError(int errorCode);
  
  public abstract void onSucc(byte[] data);
}
