package com.alipay.mobile.framework.performance;

/**
 * A scene in which work that is not urgent is held back.
 */
public interface ISensitiveScene {
    boolean isSensitiveScene();

    /** Runs the task now, or once the scene is no longer sensitive. */
    void sensitiveRun(Runnable runnable);
}
