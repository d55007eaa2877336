/*
 * Text watcher for the six-digit password box. After each edit it copies the secure field's text
 * into the box and updates the point views to the new length. Once exactly six characters are
 * present, it regenerates the cipher token array. Listener notifications are posted 100 ms later
 * rather than called inline.
 */
package com.alipay.mobile.commonui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;

class PwdTextWatcher
  implements TextWatcher
{
  final APSixNumberPwdInputBox box;

  PwdTextWatcher(APSixNumberPwdInputBox box)
  {
    this.box = box;
  }

  public void afterTextChanged(Editable editable)
  {
    this.box.currentText = ((APSafeEditText)this.box.editText).getSafeText().toString();
    this.box.text = this.box.currentText;
    this.box.setPointView(this.box.currentText.length());
    if (this.box.text.length() == 6)
      this.box.makeCipherTokenRandomArray();
    if (this.box.listener != null)
      this.box.editText.postDelayed(new PwdInputNotifyRunnable(this), 100L);
    if (this.box.changeListener != null)
      this.box.editText.postDelayed(new PwdChangeNotifyRunnable(this), 100L);
  }

  public void beforeTextChanged(CharSequence sequence, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence sequence, int start, int before, int count)
  {
  }
}
