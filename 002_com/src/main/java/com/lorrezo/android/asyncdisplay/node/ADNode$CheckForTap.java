package com.lorrezo.android.asyncdisplay.node;

import android.view.ViewConfiguration;

final class ADNode$CheckForTap implements Runnable {

    final ADNode owner;

    ADNode$CheckForTap(ADNode node) {
        owner = node;
    }

    public final void run() {
        // Clears a single flag bit before marking the node pressed.
        owner.mPrivateFlags &= 0xfdffffff;
        owner.setPressed(true);
        // The long-press check is delayed by the tap timeout.
        owner.checkForLongClick(ViewConfiguration.getTapTimeout());
    }
}
