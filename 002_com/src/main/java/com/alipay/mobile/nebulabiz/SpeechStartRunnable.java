/*
 * Starts voice recognition while guarded by the plugin's running flag, which
 * SpeechRecognizeListener shares, and replies with success or an error code.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class SpeechStartRunnable implements Runnable {
    final H5SpeechPlugin plugin;
    final H5BridgeContext context;
    final String text;

    SpeechStartRunnable(H5SpeechPlugin h5SpeechPlugin, H5BridgeContext h5BridgeContext, String str) {
        this.plugin = h5SpeechPlugin;
        this.context = h5BridgeContext;
        this.text = str;
    }

    public final void run() {
        H5Log.d("H5SpeechPlugin", "RecognizeStart");
        // While a recognition is running, a second start sends no reply at all.
        if (!this.plugin.running) {
            if (this.plugin.voiceService == null) {
                // Code 3 means no voice service was available, and code 10 means the service
                // refused to start.
                this.context.sendBridgeResult("error", Integer.valueOf(3));
            } else if (this.plugin.voiceService.RecognizeStart(this.text)) {
                this.plugin.running = true;
                this.plugin.playSoundOn();
                this.context.sendBridgeResult("success", "true");
            } else {
                this.context.sendBridgeResult("error", Integer.valueOf(10));
            }
        }
    }
}
