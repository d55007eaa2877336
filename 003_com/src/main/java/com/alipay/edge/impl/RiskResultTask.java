/*
 * Calls the native risk query with the user agent, parameters, callback and timeout held in static
 * fields of EdgeRiskServiceImpl.
 */
package com.alipay.edge.impl;

import com.alipay.android.hackbyte.ClassVerifier;

final class RiskResultTask implements Runnable {
    final EdgeRiskServiceImpl service;
    
    RiskResultTask(final EdgeRiskServiceImpl service) {
        super();
        this.service = service;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void run() {
        // The static fields are read when the task runs, not when it is built.
        EdgeNativeBridge.getRiskResult(EdgeRiskServiceImpl.mUa, EdgeRiskServiceImpl.mParameter,
                EdgeRiskServiceImpl.riskResultCallback, EdgeRiskServiceImpl.mTimeout);
    }

}
