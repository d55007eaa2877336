package com.alipay.mobile.commonui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;

class APSixNumberPwdInputBox$2
  implements TextWatcher
{
  final APSixNumberPwdInputBox this$0;

  APSixNumberPwdInputBox$2(APSixNumberPwdInputBox box)
  {
    this.this$0 = box;
  }

  public void afterTextChanged(Editable editable)
  {
    // Reads the safe text rather than the editable passed in, and shows one dot per character.
    this.this$0.currentText = ((APSafeEditText)this.this$0.editText).getSafeText().toString();
    this.this$0.text = this.this$0.currentText;
    this.this$0.setPointView(this.this$0.currentText.length());
    // Six characters complete the password and trigger makeCipherTokenRandomArray.
    if (this.this$0.text.length() == 6)
      this.this$0.makeCipherTokenRandomArray();
    // The listeners are checked when posting, not when the runnables run, and both report 100 ms
    // later on the UI thread.
    if (this.this$0.listener != null)
      this.this$0.editText.postDelayed(new PwdInputNotifyRunnable(this), 100L);
    if (this.this$0.changeListener != null)
      this.this$0.editText.postDelayed(new PwdChangeNotifyRunnable(this), 100L);
  }

  public void beforeTextChanged(CharSequence sequence, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence sequence, int start, int before, int count)
  {
  }
}
