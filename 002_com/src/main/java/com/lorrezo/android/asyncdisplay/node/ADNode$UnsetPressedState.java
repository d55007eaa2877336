package com.lorrezo.android.asyncdisplay.node;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Runnable so clearing the pressed state can be posted and run later.
 */
final class ADNode$UnsetPressedState implements Runnable {
    final ADNode node;

    ADNode$UnsetPressedState(ADNode node) {
        this.node = node;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
    	node.setPressed(false);
	}
}
