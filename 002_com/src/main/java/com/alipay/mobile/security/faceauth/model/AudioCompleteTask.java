package com.alipay.mobile.security.faceauth.model;

/**
 * Runs when the action's audio has finished playing.
 */
final class AudioCompleteTask implements Runnable {
    final Workspace workspace;

    AudioCompleteTask(Workspace workspace) {
        this.workspace = workspace;
    }

    public final void run() {
        this.workspace.playCompleted();
    }
}
