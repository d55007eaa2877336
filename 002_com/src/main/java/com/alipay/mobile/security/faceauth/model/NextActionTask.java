package com.alipay.mobile.security.faceauth.model;

/**
 * Runs a second after an action passed: while actions are left and detection is active, the
 * next one begins.
 */
final class NextActionTask implements Runnable {
    final Workspace workspace;

    NextActionTask(Workspace workspace) {
        this.workspace = workspace;
    }

    public final void run() {
        if (this.workspace.state.active && this.workspace.state.doneCount < this.workspace.state.totalCount) {
            this.workspace.beginDetection(this.workspace.state.nextAction());
        }
    }
}
