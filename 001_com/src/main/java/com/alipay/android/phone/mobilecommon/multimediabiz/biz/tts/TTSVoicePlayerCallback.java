package com.alipay.android.phone.mobilecommon.multimediabiz.biz.tts;

/**
 * Hears when a TTS player has finished its request, whether it played or failed.
 */
public interface TTSVoicePlayerCallback {
    void onComplete();
}
