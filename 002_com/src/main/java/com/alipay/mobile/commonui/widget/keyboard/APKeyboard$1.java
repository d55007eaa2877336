/*
 * Editor-action listener for the keyboard's text field: when the outer keyboard's isOkAction
 * accepts the action, the OK listener is told and the keyboard is hidden.
 */
package com.alipay.mobile.commonui.widget.keyboard;

import android.view.KeyEvent;
import android.widget.TextView;

class APKeyboard$1 implements TextView.OnEditorActionListener {
    final APKeyboard this$0;
    
    APKeyboard$1(final APKeyboard this$0) {
        this.this$0 = this$0;
    }
    
    public boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        boolean b = true;
        if(this.this$0.isOkAction(n, keyEvent)) {
            this.this$0.okListener.onOkClicked();
            this.this$0.hideKeyboard();
        }
        else {
            // Actions that isOkAction rejects go back to the default handling.
            b = false;
        }
        return b;
    }
}
