/*
 * Listener that reacts to every state change, whatever its value, by calling unregisterListener on
 * the receiver given at construction.
 */
package com.alipay.mobile.security.gesture.service;

final class BackToFrontCallback implements BackToFrontListener {
    final GestureBackToFrontReceiver receiver;

    BackToFrontCallback(GestureBackToFrontReceiver gestureBackToFrontReceiver) {
        this.receiver = gestureBackToFrontReceiver;
    }

    public final void onStateChanged(int i) {
        this.receiver.unregisterListener();
    }
}
