package com.alipay.mobile.framework.service.voice;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Speech recognition offered to pages and bundles; found through getExtServiceByInterface.
 * One listener, given at init, receives the results and the service's start/stop events.
 */
public abstract class VoiceInputService extends ExternalService {
    public abstract void RecognizeInit(RecognizeListenerSupprot recognizeListenerSupprot);

    /**
     * Starts recognizing with the given key; false when the start was refused.
     */
    public abstract boolean RecognizeStart(String str);

    public abstract void RecognizeStop();

    public abstract void RecognizeCancel();

    public abstract boolean isServiceAvailable();

    public abstract void playSoundOn();

    public abstract void playSoundOff();

    public abstract void playSoundError();
}
