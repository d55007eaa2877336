package com.alipay.mobile.security.faceauth.model;

/**
 * Replays the current action's audio while the user has not done it yet, and arms the next
 * replay five seconds on (startAutoPlay).
 */
final class AutoPlayRunnable implements Runnable {
    final Workspace workspace;

    AutoPlayRunnable(Workspace workspace) {
        this.workspace = workspace;
    }

    public final void run() {
        if (this.workspace.state.active) {
            this.workspace.playActionAudio(this.workspace.state.currentType);
            this.workspace.startAutoPlay();
        }
    }
}
