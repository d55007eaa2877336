/*
 * Callback that VoicePlayer2's completion listeners call once playback finishes.
 */
package com.alipay.mobile.rome.pushservice.tts;

import com.alipay.android.hackbyte.ClassVerifier;

public interface PlayCallback {
    static final Class TYPE= true?String.class:ClassVerifier.class;

    void onComplete();
}
