package com.alipay.mobile.security.faceauth.model;

/**
 * Runs once every action has passed with frames good enough: the listener hears that detection
 * is complete, then the frames are uploaded.
 */
final class DetectCompleteTask implements Runnable {
    final Workspace workspace;

    DetectCompleteTask(Workspace workspace) {
        this.workspace = workspace;
    }

    public final void run() {
        if (this.workspace.listener != null) {
            this.workspace.listener.onDetectCompleted();
        }
        this.workspace.uploadDetectFrame();
    }
}
