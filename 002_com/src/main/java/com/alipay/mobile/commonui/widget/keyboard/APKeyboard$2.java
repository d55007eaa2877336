/*
 * Key listener for the keyboard's edit field that consumes most key events without changing the
 * Editable, so typed keys never reach the text through this path. Key codes 4 and 82 are returned
 * unhandled, except that a key-down of 4 while the popup shows hides the keyboard and is consumed.
 * Each key callback logs the code and the outer keyboard's useDefaultKeyboard flag.
 */
package com.alipay.mobile.commonui.widget.keyboard;

import android.os.Build;
import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

class APKeyboard$2 implements KeyListener {
    final APKeyboard this$0;
    
    APKeyboard$2(final APKeyboard this$0) {
        this.this$0 = this$0;
    }
    
    public void clearMetaKeyState(final View view, final Editable editable, final int n) {
    }
    
    /**
     * Reports the edit field's own input type when there is one; without it, 128 is returned, or 0
     * when the manufacturer is not samsung and the API level is below 14.
     */
    public int getInputType() {
        int n = 128;
        int n2 = 14;
        if (this.this$0.editText == null) {
            if(!APKeyboard.isSpecialManuFacturer("samsung") && Build.VERSION.SDK_INT < n2 && Build.VERSION.SDK_INT < n2) {
                n = 0;
            }
        }
        else {
            n = this.this$0.editText.getInputType();
        }
        return n;
    }
    
    public boolean onKeyDown(final View view, final Editable editable, final int n, final KeyEvent keyEvent) {
        boolean b = true;
        this.this$0.log(new StringBuilder(" 100 down keycode:").append(n).append("isUseDefault:").append(this.this$0.useDefaultKeyboard.get()).toString());
        // Key 4 is consumed only while the popup is showing; otherwise false lets the system
        // handle it.
        if(n == 4) {
            if(this.this$0.popupWindow == null || !this.this$0.popupWindow.isShowing()) {
                b = false;
            }
            else {
                this.this$0.hideKeyboard();
            }
        }
        else if(n == 82) {
            b = false;
        }
        return b;
    }
    
    public boolean onKeyOther(final View view, final Editable editable, final KeyEvent keyEvent) {
        this.this$0.log(new StringBuilder(" 100 other keycode:").append(keyEvent.getKeyCode()).append("isUseDefault:").append(this.this$0.useDefaultKeyboard.get()).toString());
        return true;
    }
    
    public boolean onKeyUp(final View view, final Editable editable, final int n, final KeyEvent keyEvent) {
        this.this$0.log(new StringBuilder(" 100 up keycode:").append(n).append("isUseDefault:").append(this.this$0.useDefaultKeyboard.get()).toString());
        boolean b;
        // Key-up passes 4 and 82 on, as key-down does, and consumes the rest.
        if(n != 82 && n != 4) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
}
