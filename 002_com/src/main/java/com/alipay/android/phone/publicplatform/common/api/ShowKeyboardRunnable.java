/*
 * Asks the input method manager to show the keyboard for the comment field, reaching the widget
 * through the focus listener.
 */
package com.alipay.android.phone.publicplatform.common.api;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable
  implements Runnable
{
  ShowKeyboardRunnable(FocusChangeListener focusChangeListener)
  {
    this.focusListener = focusChangeListener;
  }

  /**
   * "input_method" is Context.INPUT_METHOD_SERVICE, and flag 1 is SHOW_IMPLICIT.
   */
  public void run()
  {
    ((InputMethodManager)this.focusListener.widgets.getContext().getSystemService("input_method")).showSoftInput(this.focusListener.widgets.commentEditText, 1);
  }
  
  final FocusChangeListener focusListener;
}
