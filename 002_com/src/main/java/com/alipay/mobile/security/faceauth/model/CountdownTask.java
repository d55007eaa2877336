package com.alipay.mobile.security.faceauth.model;

/**
 * Hands one countdown tick to the workspace listener on the main thread.
 */
final class CountdownTask implements Runnable {
    final Workspace workspace;
    final int count;

    CountdownTask(Workspace workspace, int count) {
        this.workspace = workspace;
        this.count = count;
    }

    public final void run() {
        if (this.workspace.listener != null) {
            this.workspace.listener.onTime(this.count);
        }
    }
}
