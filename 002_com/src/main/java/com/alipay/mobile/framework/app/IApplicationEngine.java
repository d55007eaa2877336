package com.alipay.mobile.framework.app;

/**
 * Builds the MicroApplication of an app whose description names this engine's type.
 */
public interface IApplicationEngine {
    MicroApplication createApplication();
}
