/*
 * Runs the native risk evaluation with the static action, parameter and timeout, and writes the
 * outcome into the shared mRiskResult that RiskResultHandler later reads.
 */
package com.alipay.edge.impl;

final class RiskResultTask
        implements Runnable {
    final EdgeRiskServiceImpl service;

    RiskResultTask(EdgeRiskServiceImpl service) {
        this.service = service;
    }

    public final void run() {
        EdgeNativeBridge.getRiskResult(EdgeRiskServiceImpl.mUa, EdgeRiskServiceImpl.mParameter, EdgeRiskServiceImpl.mRiskResult, EdgeRiskServiceImpl.mTimeout);
    }
}
