package com.alipay.mobile.onsitepay.payer.sound;

/**
 * Events of the sound-wave button: the user taps to send again, the sending is cancelled, or it
 * ended without a payee (the loop duration ran out).
 */
public interface SoundCallback {
    void onRetry();

    void onCancel();

    void onError();
}
