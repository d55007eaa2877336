/*
 * Runnable that starts a speech recognition session on the owning plugin and reports the start to
 * the page.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class StartSpeechTask implements Runnable {
    final H5BridgeContext bridgeContext;
    final String language;
    final H5SpeechPlugin plugin;

    StartSpeechTask(H5SpeechPlugin owner, H5BridgeContext bridgeContext, String language) {
        plugin = owner;
        this.bridgeContext = bridgeContext;
        this.language = language;
    }

    @Override
    public void run() {
        H5Log.d("H5SpeechPlugin", "RecognizeStart");
        // If a session is already running, this returns with no reply. A missing voice service
        // answers error 3, and a refused start answers error 10.
        if (plugin.running)
            return;
        if (null == plugin.voiceService) {
            bridgeContext.sendBridgeResult("error", 3);
            return;
        }
        if (!plugin.voiceService.RecognizeStart(language)) {
            bridgeContext.sendBridgeResult("error", 10);
            return;
        }
        // running is set only after a successful start; SpeechRecognizerInitCallback clears it
        // when a result arrives.
        plugin.running = true;
        plugin.playSoundOn();
        bridgeContext.sendBridgeResult("success", "true");
    }
}
