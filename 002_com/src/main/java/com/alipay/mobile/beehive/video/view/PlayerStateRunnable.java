/*
 * Delivers a state change from StateChangedForwarder to the player listener on the UI thread. The
 * state type and value are passed unchanged.
 */
package com.alipay.mobile.beehive.video.view;

final class PlayerStateRunnable implements Runnable {
    final int stateType;
    final int stateValue;
    final StateChangedForwarder forwarder;
    PlayerStateRunnable(StateChangedForwarder stateForwarder, int stateType, int stateValue) {
        forwarder = stateForwarder;
        this.stateType = stateType;
        this.stateValue = stateValue;
    }

    public final void run() {
        // The listener is checked again at run time; a null listener drops the change.
        if (forwarder.playerView.mPlayerListener != null)
            forwarder.playerView.mPlayerListener.playerStateChanged(
                    stateType, stateValue);
    }
}
