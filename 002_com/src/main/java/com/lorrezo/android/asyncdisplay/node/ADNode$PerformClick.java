package com.lorrezo.android.asyncdisplay.node;

import com.alipay.android.hackbyte.ClassVerifier;

final class ADNode$PerformClick implements Runnable {
    final ADNode node;

    ADNode$PerformClick(ADNode node) {
        this.node = node;
        // Boolean.FALSE unboxes to false, so this block never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
    	node.performClick();
	}
}
