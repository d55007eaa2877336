package com.alipay.phone.scancode.d;

/**
 * One tab of the scan page, filled by ScanConfigParser: its name and code, the tab icons (local
 * resources or urls) and colours for the selected and normal state, the angle icon url, the
 * source id of the active icon and whether a red point is shown. Unset fields stay null, 0 or
 * false.
 */
public final class TabConfig
{
  public String code;
  public String tabName;
  public String tabType;
  public int selectedColor;
  public int notSelectColor;
  public int selectedIconRes;
  public int normalIconRes;
  public String selectedTabIcon;
  public String notSelectTabIcon;
  public String iconUrl;
  public String sourceId;
  public boolean showRedPoint;
  public String extraData;
}
