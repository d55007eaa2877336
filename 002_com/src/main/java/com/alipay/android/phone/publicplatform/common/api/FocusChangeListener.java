/*
 * Shows the soft keyboard whenever the comment field gains focus, by posting ShowKeyboardRunnable
 * on the field with a 5 ms delay.
 */
package com.alipay.android.phone.publicplatform.common.api;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.alipay.mobile.commonui.widget.APEditText;

class FocusChangeListener
  implements OnFocusChangeListener
{
  FocusChangeListener(AUCommentWidgets auCommentWidgets)
  {
    this.widgets = auCommentWidgets;
  }

  public void onFocusChange(View view, boolean hasFocus)
  {
    // Losing focus does nothing here; the widget hides the keyboard itself.
    if ((view instanceof APEditText) && hasFocus)
      this.widgets.commentEditText.postDelayed(new ShowKeyboardRunnable(this), 5L);
  }
  
  final AUCommentWidgets widgets;
}
