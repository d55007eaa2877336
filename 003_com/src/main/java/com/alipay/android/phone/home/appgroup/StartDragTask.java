/*
 * Runnable that starts a system drag of an app group cell. The cell's own view serves as the drag
 * shadow, and an ItemDragInfo built from the holder serves as local state.
 */
package com.alipay.android.phone.home.appgroup;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class StartDragTask implements Runnable {
    final  AppGroupViewHolder holder;

     StartDragTask(AppGroupViewHolder holder) {
        super();
        // Never true; only keeps a reference to ClassVerifier.
        if(!(!Boolean.FALSE)) {
            ClassVerifier.class.toString();
        }
        this.holder = holder;
    }

    public final void run() {
        ItemDragInfo dragInfo = new ItemDragInfo(this.holder);
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(this.holder.itemView);
        // No ClipData is passed, so drag listeners must read the dragged item from the local state
        // ItemDragInfo.
        this.holder.itemView.startDrag(null, shadowBuilder, ((Object)dragInfo), 0);
    }
}
