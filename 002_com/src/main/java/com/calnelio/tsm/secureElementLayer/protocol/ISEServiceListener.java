package com.calnelio.tsm.secureElementLayer.protocol;

/**
 * Told once the secure element service is bound, with the secure element types it supports.
 */
public interface ISEServiceListener {

    void notifyServiceReady(int[] supportedSeTypes);
}
