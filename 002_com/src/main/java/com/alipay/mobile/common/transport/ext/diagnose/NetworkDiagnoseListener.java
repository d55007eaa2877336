package com.alipay.mobile.common.transport.ext.diagnose;

/**
 * Told of each step of a network diagnosis. progress runs up to 100; at 100 the run has ended
 * and result holds its outcome (see NetworkDiagnoseServiceImpl's RESULT_ codes), before that it
 * is 0. Calls come from the diagnosis thread.
 */
public interface NetworkDiagnoseListener {
    void updateProgress(String info, int progress, int result);
}
