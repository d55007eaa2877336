/*
 * Key-click contract: it gets the clicked key's model and the mutable input buffer to change.
 */
package com.alipay.mobile.commonui.widget.controller;

public abstract interface IKeyBoardController
{
  public static final int BLANK_KEY = 0;
  public static final int DEL_KEY = 2;
  public static final int ZERO_KEY = 1;

  public abstract void onKeyClicked(KeyBoardModel model, StringBuilder input);
}
