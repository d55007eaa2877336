/*
 * One flow step's title, tip, icon name and color key, drawn by FundFlowItemView.
 */
package com.alipay.mobile.fund.component;

public class FundFlowData
{
  public String colorKey;
  public String iconName;
  public String tipText;
  public String titleText;
}
