/*
 * Single-method source of the current text size gear as an int.
 */
package com.alipay.mobile.commonui.widget.font;

public abstract interface TextSizeGearGetter
{
  public abstract int getCurrentGear();
}
