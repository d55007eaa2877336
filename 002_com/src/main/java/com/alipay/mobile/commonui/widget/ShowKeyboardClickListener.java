/*
 * Click handler that focuses the box's secure field and opens its safe keyboard. Before that, it
 * tells the field to enable OK only when exactly six characters are entered.
 */
package com.alipay.mobile.commonui.widget;

import android.view.View;

import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;

class ShowKeyboardClickListener
  implements View.OnClickListener
{
  final APSixNumberPwdInputBox box;

  ShowKeyboardClickListener(APSixNumberPwdInputBox box)
  {
    this.box = box;
  }

  public void onClick(View view)
  {
    APSafeEditText safeEditText = (APSafeEditText)this.box.editText;
    boolean enableOk = false;
    if (safeEditText.getSafeText().toString().length() == 6)
      enableOk = true;
    safeEditText.setOnShowEnableOk(enableOk);
    View focusedChild = this.box.getFocusedChild();
    if (focusedChild != null)
    {
      if (!focusedChild.equals(safeEditText))
      {
        safeEditText.requestFocus();
        if (safeEditText.isFocused())
          safeEditText.showSafeKeyboard();
      }
      else
      {
        safeEditText.showSafeKeyboard();
      }
    }
    else
    {
      // With no focused child, the keyboard is opened here only when the field does not open it by
      // itself on focus.
      this.box.editText.requestFocus();
      if (!safeEditText.isAutoShowSafeKeyboard())
        safeEditText.showSafeKeyboard();
    }
  }
}
