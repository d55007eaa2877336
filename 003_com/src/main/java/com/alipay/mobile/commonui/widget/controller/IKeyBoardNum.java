/*
 * Fixed keyboard counts; LETTER_NUM 36 equals LETTER_LINE_NUM times LETTER_ROW_NUM, six by six.
 */
package com.alipay.mobile.commonui.widget.controller;

public abstract interface IKeyBoardNum
{
  public static final int FUNCTION_NUM = 3;
  public static final int LETTER_LINE_NUM = 6;
  public static final int LETTER_NUM = 36;
  public static final int LETTER_ROW_NUM = 6;
  public static final int TAB_NUM = 3;
}
