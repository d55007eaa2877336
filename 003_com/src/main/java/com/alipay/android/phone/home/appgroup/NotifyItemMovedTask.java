/*
 * Runnable that tells the home app group adapter an item moved from one position to another. It
 * then logs the move under the ItemDragManager tag and clears the drag listener's animating flag.
 */
package com.alipay.android.phone.home.appgroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class NotifyItemMovedTask implements Runnable {
    final  HomeAppGroupAdapter adapter;
    final  int fromPosition;
    final  int toPosition;
    final  ItemDragListener listener;

     NotifyItemMovedTask(ItemDragListener listener, HomeAppGroupAdapter adapter, int fromPosition, int toPosition) {
        super();
        // Never true; only keeps a reference to ClassVerifier.
        if(!(!Boolean.FALSE)) {
            ClassVerifier.class.toString();
        }
        this.listener = listener;
        this.adapter = adapter;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    public final void run() {
        this.adapter.notifyItemMoved(this.fromPosition, this.toPosition);
        LoggerFactory.getTraceLogger().debug("ItemDragManager", "notifyMoved");
        // The flag is cleared only after notifyItemMoved has run, so the listener stays marked as
        // animating until the move has been reported.
        this.listener.animating = false;
    }
}
