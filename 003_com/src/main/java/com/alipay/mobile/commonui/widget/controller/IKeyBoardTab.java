/*
 * Tab id constants 0 to 2; KeyBoardModel's tab starts at -1, outside them.
 */
package com.alipay.mobile.commonui.widget.controller;

public abstract interface IKeyBoardTab
{
  public static final int CAPITAL_TAB = 1;
  public static final int SMALL_TAB = 0;
  public static final int SPECIAL_TAB = 2;
}
