/*
 * Retry task that measures how far the parent layout is offset and shifts its first child up by
 * that much, re-posting retryRunnable with growing delays until retryCount reaches 5. It reads and
 * writes state shared with the outer keyboard: retryCount, lastDelay, parentOffset, dialogOffset
 * and retryScheduled. When the retries run out it clears retryScheduled and removes the keyboard's
 * layout listener.
 */
package com.alipay.mobile.commonui.widget.keyboard;

import android.os.Build;
import android.widget.FrameLayout;

class APKeyboard$4 implements Runnable {
    final APKeyboard this$0;
    
    APKeyboard$4(final APKeyboard this$0) {
        this.this$0 = this$0;
    }
    
    public void run() {
        if(this.this$0.parentLayout != null) {
            // The offset is measured when the count is 1, and otherwise only once the count is
            // above 2 and more than 300 ms have passed since lastDelay.
            if(System.currentTimeMillis() - this.this$0.lastDelay > 300L && this.this$0.retryCount > 2 || 1 == this.this$0.retryCount) {
                this.this$0.computeParentOffset();
                this.this$0.log(new StringBuilder("onLayoutChange 5 1 parentViewOffsetCheckTime ").append(this.this$0.retryCount).toString());
                this.this$0.log(new StringBuilder("onLayoutChange 5 2 APKeyboard.this.parentViewOffset ").append(this.this$0.parentOffset).toString());
                this.this$0.log(new StringBuilder("onLayoutChange 5 3 parentViewOffsetLastSetted ").append(this.this$0.dialogOffset).toString());
                // dialogOffset only grows: a new offset is applied only when it is positive and
                // larger than the last one, e.g. 120 after 80 gives a top margin of -120.
                if(this.this$0.parentOffset > 0 && this.this$0.parentOffset > this.this$0.dialogOffset) {
                    this.this$0.log("onLayoutChange 6");
                    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.this$0.parentLayout.getChildAt(0).getLayoutParams();
                    if(Build.VERSION.SDK_INT < 11) {
                        layoutParams.gravity = 51;
                    }
                    this.this$0.dialogOffset = this.this$0.parentOffset;
                    b(layoutParams);
                }
            }
            final int n = 5;
            // The post-increment makes the delay use the old count: a count of 1 waits 100 ms and
            // leaves 2, and 4 waits 400 ms and leaves 5, so that next run stops.
            if(this.this$0.retryCount < n) {
                this.this$0.log(new StringBuilder("parentViewOffsetCheckTime ").append(this.this$0.retryCount).toString());
                // check again later, waiting a little longer after each try
                this.this$0.parentLayout.postDelayed(this.this$0.retryRunnable, this.this$0.retryCount++ * 100L);
            }
            else if(this.this$0.retryCount >= n) {
                this.this$0.retryScheduled = false;
                this.this$0.removeLayoutListener();
            }
        }
    }

    /**
     * Pulls the first child up by dialogOffset through a negative top margin; the params are set
     * back on the child so the change is applied.
     */
    private void b(final FrameLayout.LayoutParams layoutParams) {
        layoutParams.setMargins(0, 0 - this.this$0.dialogOffset, 0, 0);
        this.this$0.parentLayout.getChildAt(0).setLayoutParams(layoutParams);
    }
}
