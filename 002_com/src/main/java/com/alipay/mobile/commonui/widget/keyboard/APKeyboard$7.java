/*
 * Hides the system keyboard, then hides and destroys the safe keyboard.
 */
package com.alipay.mobile.commonui.widget.keyboard;

class APKeyboard$7 implements Runnable {
    final APKeyboard this$0;
    
    APKeyboard$7(final APKeyboard this$0) {
        this.this$0 = this$0;
    }
    
    public void run() {
        this.this$0.hideSystemKeyboard();
        this.this$0.hideSafeKeyboardAndDestroy();
    }
}
