package com.alipay.security.mobile.barcode.ble;

public class Utils
{
  // returns null for null or empty input
  public static byte[] clonebytes(byte[] bytes)
  {
    if ((bytes == null) || (bytes.length <= 0))
      return null;
    byte[] copy = new byte[bytes.length];
    for (int i = 0; i < bytes.length; i++)
      copy[i] = bytes[i];
    return copy;
  }
}
