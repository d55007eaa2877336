/*
 * Carries an error code and message from PlayerStateInfoListener.onError to the UI thread. There
 * it passes them to the player listener, with null as the third argument.
 */
package com.alipay.mobile.beehive.video.view;

final class PlayerErrorRunnable implements Runnable {
    final int errorCode;
    final String errorMessage;
    final PlayerStateInfoListener stateListener;
    PlayerErrorRunnable(PlayerStateInfoListener playerstateinfolistener, int code,
                        String s) {
        stateListener = playerstateinfolistener;
        errorCode = code;
        errorMessage = s;
    }

    public final void run() {
        // The listener is checked again at run time; a null listener drops the error.
        if (stateListener.playerView.mPlayerListener != null)
            stateListener.playerView.mPlayerListener.playerError(errorCode, errorMessage, null);
    }
}
