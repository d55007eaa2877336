package com.alipay.mobile.common.transportext.amnet;

/**
 * Receives the outcome of a trial link that AmnetObj.taste starts.
 */
public interface Tasting {

    /**
     * usable is true when the trial link came up and was answered.
     */
    void indicate(boolean usable);
}
