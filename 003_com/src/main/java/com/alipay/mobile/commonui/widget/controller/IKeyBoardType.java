/*
 * Key type constants 0 to 2; KeyBoardModel's type starts at 0, equal to TAB_TYPE.
 */
package com.alipay.mobile.commonui.widget.controller;

public abstract interface IKeyBoardType
{
  public static final int FUNCTION_TYPE = 2;
  public static final int OPERATE_TYPE = 1;
  public static final int TAB_TYPE = 0;
}
