/*
 * Callback that takes a box id and the entered Editable.
 */
package com.alipay.mobile.commonui.widget;

import android.text.Editable;

public abstract interface APSixNumberPwdInputBox$PWDInputListener
{
  public abstract void pwdInputed(int boxId, Editable editable);
}
