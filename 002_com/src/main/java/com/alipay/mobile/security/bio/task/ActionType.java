package com.alipay.mobile.security.bio.task;

/**
 * What a SubTask reports after handling a frame: still running, or done.
 */
public enum ActionType {
    RUN,
    DONE
}
