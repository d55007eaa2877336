package com.alipay.mobile.commonui.widget.keyboard;

import android.util.Log;

class APKeyboard$5 implements Runnable {
    final APKeyboard this$0;
    
    APKeyboard$5(final APKeyboard this$0) {
        this.this$0 = this$0;
    }
    
    public void run() {
        // Showing is skipped when the activity is finishing, the views are gone, or the flag is
        // already set.
        if(this.this$0.activity != null && !this.this$0.activity.isFinishing() && this.this$0.parentLayout != null && this.this$0.popupWindow != null && !this.this$0.dismissing.get()) {
            // The flag is set before showing, so a second posted run does nothing. It is cleared
            // again if showing throws.
            this.this$0.dismissing.set(true);
            try {
                // Gravity 83 = 80|3 (bottom|left) anchors the popup at the parent's bottom-left
                // corner.
                this.this$0.popupWindow.showAtLocation(this.this$0.parentLayout, 83, 0, 0);
                this.this$0.popupWindow.update();
            }
            catch(Exception e) {
                this.this$0.dismissing.set(false);
                Log.w("APKeyboard", new StringBuilder("popupwindow showAtLocation err:").append(e.getMessage()).toString(), e);
            }
        }
    }
}
