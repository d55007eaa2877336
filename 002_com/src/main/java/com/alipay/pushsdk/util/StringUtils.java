/*
 * Converts between string arrays and comma-separated text, and tests whether an array holds a
 * value exactly or as a substring.
 */
package com.alipay.pushsdk.util;

import java.util.StringTokenizer;

public class StringUtils {
  public static String join(String[] strArr) {
    String str = "";
    // An empty array gives "", and {"a","b"} gives "a,b"; null elements are appended as "null".
    for (int i = 0; i < strArr.length; i++) {
      if (i > 0) {
        str = str + ",";
      }
      str = str + strArr[i];
    }
    return str;
  }

  public static boolean containsExact(String[] strArr, String str) {
    boolean z = false;
    for (int i = 0; i < strArr.length; i++) {
      // equals is called on str, so a null str throws unless the array is empty.
      if (str.equals(strArr[i])) {
        z = true;
        break;
      }
    }
    return z;
  }

  public static String[] split(String str) {
    // StringTokenizer drops empty tokens, so ",a,,b," splits to {"a","b"} with no blank entries.
    StringTokenizer stringTokenizer = new StringTokenizer(str, ",");
    String[] strArr = new String[stringTokenizer.countTokens()];
    int i = 0;
    while (stringTokenizer.hasMoreTokens()) {
      strArr[i] = stringTokenizer.nextToken();
      i++;
    }
    return strArr;
  }

  public static boolean containsSubstring(String[] strArr, String str) {
    boolean z = false;
    for (int i = 0; i < strArr.length; i++) {
      // Any element containing str counts; an empty str matches the first element.
      if (strArr[i].contains(str)) {
        z = true;
        break;
      }
    }
    return z;
  }
}
