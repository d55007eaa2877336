package com.alipay.android.widget.fh.datahelper;

// field list: beginHour, endHour, text, concat
public class DataHelper$TagOrdinary$TagOrdinaryItem {
  /**
   * Hour bounds are plain strings. Nothing here parses or range-checks them.
   */
  public String beginHour;
  public String concat;
  public String endHour;
  public String text;
}
