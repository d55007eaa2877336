/*
 * Serializable holder for one location fix: coordinates, two timestamps, place names, plus
 * mainland-datum and reverse-geocoded flags.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.model;

import java.io.Serializable;

public class SimpleLBS implements Serializable {
  public double longitude = 0.0d, latitude = 0.0d;
  public long lbsTime = 0, phoneTime = 0;
  public String cityCode, cityName, district, adCode, country;
  // 是否国内坐标系
  public boolean chineseMainLand = true;
  // 辅助字段，是否已反地理编码
  public boolean reverseGeo = false;
}
