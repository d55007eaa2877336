package com.calnelio.tsm.secureElementLayer.protocol;

/**
 * Receives the result of an eligibility check: 1 when a secure element of the type is present,
 * 0 when not.
 */
public interface ISECheckEligibilityListener {

    void onFinished(int type, int result);
}
