package com.alipay.mobile.security.faceauth.model;

/**
 * Lets the next mirror frame be sampled, a second after the last one.
 */
final class MirrorReadyTask implements Runnable {
    final Workspace workspace;

    MirrorReadyTask(Workspace workspace) {
        this.workspace = workspace;
    }

    public final void run() {
        this.workspace.mirrorReady = true;
    }
}
