package com.alipay.apmobilesecuritysdk.util;

import com.alipay.security.mobile.module.crypto.Base64Util;

import java.util.Map;
import java.util.Set;

/**
 * Encodes which apps of a comma-separated list appear in a map, as one bit per app, Base64-encoded
 * after a key prefix.
 */
public class AppListUtils {

  private static final String SEPARATOR = ":";
  private static final String COMMA = ",";

  /**
   * 获取key的二进制版本
   * @param appListMap App List Map
   * @param bizKey comma separated app list
   * @param key version prefix
   * @return key + ":" + Base64 of the bitmap marking which apps of the list are in the map
   */
  public static String getAppListByListAndVersion(Map<String, Integer> appListMap, String bizKey, String key) {
    // A blank key gives an empty string; every later early return gives just key + ":".
    if(key == null || key.length() <= 0){
      return "";
    }
    StringBuilder b = new StringBuilder();
    b.append(key + SEPARATOR);
    if(bizKey == null || bizKey.length() <= 0){
      return b.toString();
    }
    String[] appList = bizKey.split(COMMA);
    if (appList == null || appList.length <= 0){
      return b.toString();
    }
    if(appListMap == null || appListMap.size() <= 0) {
      return b.toString();
    }
    Set<String> keySet = appListMap.keySet();
    if(keySet == null || keySet.size() <= 0) {
      return b.toString();
    }
    try {
      // One bit per app plus a spare byte: 3 apps give 1 byte, 8 apps give 2 bytes.
      byte[] result = new byte[appList.length / Byte.SIZE + 1];
      for (int i = 0; i < result.length; i++) {
        result[i] = (byte) 0;
      }
      int m = 0;
      for (int i = 0, listLen = appList.length; i < listLen; i++) {
        String strItem = appList[i];
        byte bval = result[m / Byte.SIZE];
        if (keySet.contains(strItem)) {
          // Bits fill from the high end of each byte. For list "a,b,c" with a and c present, the
          // byte is 0xA0.
          bval = (byte) (bval | (0x80 >> (m % Byte.SIZE)));
        }
        result[m / Byte.SIZE] = (byte) (bval & 0xff);
        m++;
      }
      b.append(Base64Util.encode(result));
    } catch (Throwable e) {
      // ignore
    }
    return b.toString();
  }

}
