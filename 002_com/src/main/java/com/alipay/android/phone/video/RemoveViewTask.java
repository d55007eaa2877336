/*
 * Runnable that removes the holder's text view from its container and logs under the owner's tag.
 * A null text view is skipped, and any exception during removal is logged rather than thrown.
 */
package com.alipay.android.phone.video;

import com.alipay.android.phone.device.Ant3DLog;

final class RemoveViewTask implements Runnable {
    final VideoViewHolder host;

    RemoveViewTask(VideoViewHolder videoViewHolder) {
        this.host = videoViewHolder;
    }

    public final void run() {
        try {
            String str = this.host.owner.tag;
            Ant3DLog.info(str, "release removeView ");
            if (this.host.textView != null) {
                this.host.container.removeView(this.host.textView);
            }
        } catch (Exception e) {
            String str2 = this.host.owner.tag;
            Ant3DLog.errorWithThrowable(str2, "release textView error", e);
        }
    }
}
