package com.alipay.tianyan.mobilesdk;

/**
 * The framework events that the monitor bound through TianyanFactory reacts to.
 */
public interface TianyanContext {
    void onActivityAllStopped();

    void onFrameworkActivityResume(String componentName);

    void onFrameworkActivityUserLeavehint();

    void onFrameworkBroughtToForeground();

    void onPipelineClientStartup();
}
