package com.alipay.mobile.common.transport.ext.diagnose;

/**
 * Checks step by step whether the app can reach its gateway, reporting to its listeners.
 */
public interface NetworkDiagnoseService {
    boolean isCanDiagnose();

    void startDiagnose();

    void cancel();

    void addDiagnoseListener(NetworkDiagnoseListener listener);

    void removeDiagnoseListener(NetworkDiagnoseListener listener);
}
