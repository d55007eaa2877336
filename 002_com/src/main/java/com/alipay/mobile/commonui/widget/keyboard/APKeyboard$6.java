/*
 * Hides whichever keyboard is in use: the system one when useDefaultKeyboard is set, otherwise the
 * custom one via hideKeyboard(true).
 */
package com.alipay.mobile.commonui.widget.keyboard;

class APKeyboard$6 implements Runnable {
    final APKeyboard this$0;
    
    APKeyboard$6(final APKeyboard this$0) {
        this.this$0 = this$0;
    }
    
    public void run() {
        if(this.this$0.useDefaultKeyboard.get()) {
            this.this$0.hideSystemKeyboard();
        }
        else {
            this.this$0.hideKeyboard(true);
        }
    }
}
