/*
 * Stand-in for the speech recognition service (VoiceInputService): the speech engine behind it,
 * an outside SDK that no registry serves, is not rebuilt, so the service says it is not available
 * and refuses every start (RecognizeStart answers false, which pages are told as their error);
 * nothing is recognized, so the listener hears nothing, stop and cancel have nothing to end, and
 * no sound is played.
 * The MetaInfo in com.alipay.mobile.h5container.service.stub declares it under VoiceInputService.
 */
package com.alipay.mobile.framework.service.voice.stub;

import android.os.Bundle;

import com.alipay.mobile.framework.service.voice.RecognizeListenerSupprot;
import com.alipay.mobile.framework.service.voice.VoiceInputService;

public class NoEngineVoiceInputService extends VoiceInputService {
    @Override
    public void RecognizeInit(RecognizeListenerSupprot recognizeListenerSupprot) {
    }

    @Override
    public boolean RecognizeStart(String str) {
        return false;
    }

    @Override
    public void RecognizeStop() {
    }

    @Override
    public void RecognizeCancel() {
    }

    @Override
    public boolean isServiceAvailable() {
        return false;
    }

    @Override
    public void playSoundOn() {
    }

    @Override
    public void playSoundOff() {
    }

    @Override
    public void playSoundError() {
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
