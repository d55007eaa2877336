/*
 * Holds the progress of one liveness session for its workspace: the active flag, the queue of
 * remaining actions, the current action, done and total counts, and the face and mirror flags.
 */
package com.alipay.mobile.security.faceauth.model;

import com.megvii.livenessdetection.Detector.DetectionType;

import java.util.List;

final class WorkState {
    boolean active;
    List actions;
    DetectionType currentType;
    int doneCount;
    boolean faceInScreen;
    boolean mirrorStarted;
    int totalCount;
    final Workspace workspace;

    public WorkState(Workspace w) {
        this.workspace = w;
        this.active = false;
        this.currentType = DetectionType.DONE;
        this.faceInScreen = false;
        this.totalCount = 0;
        this.doneCount = 0;
        this.mirrorStarted = false;
    }

    /**
     * Takes the head of the queue as the current action and counts it, so the first call makes
     * doneCount 1; an empty queue gives DONE and leaves doneCount unchanged.
     */
    public final DetectionType nextAction() {
        this.currentType = DetectionType.DONE;
        if (this.actions.size() > 0) {
            this.currentType = (DetectionType) this.actions.get(0);
            this.actions.remove(0);
            this.doneCount++;
        }
        return this.currentType;
    }
}
