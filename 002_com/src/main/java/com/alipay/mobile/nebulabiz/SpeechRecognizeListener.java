/*
 * Turns speech recognizer outcomes into page replies through the plugin's onSpeechResult and plays
 * the matching sound. Each result clears the plugin's shared running flag, which
 * SpeechStartRunnable sets, so a new recognition can start after any outcome.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.framework.service.voice.RecognizeListenerSupprot;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

import java.util.HashMap;

final class SpeechRecognizeListener implements RecognizeListenerSupprot {
    final H5SpeechPlugin plugin;
    final H5BridgeContext context;

    SpeechRecognizeListener(H5SpeechPlugin h5SpeechPlugin, H5BridgeContext h5BridgeContext) {
        this.plugin = h5SpeechPlugin;
        this.context = h5BridgeContext;
    }

    /**
     * State changes are only logged and neither reply to the page nor touch running.
     */
    public final void onServiceStatChanged(boolean z, boolean z2) {
        H5Log.d("H5SpeechPlugin", "onServiceStatChanged " + z + " " + z2);
    }

    public final void onRecognizingResult(int i, String str, HashMap hashMap) {
        // Cleared before the switch, so even the default case frees the plugin for another start.
        this.plugin.running = false;
        switch (i) {
            case 0:
                this.plugin.playSoundOff();
                H5Log.d("H5SpeechPlugin", "onRecognizingResult SUCCESS result=" + str);
                // With a voice data id, the four-argument overload also sends that id. An id that
                // is not a String raises ClassCastException, which is logged, and then no reply is
                // sent.
                if (hashMap.get("voiceDataId") != null) {
                    try {
                        this.plugin.onSpeechResult("result", str, (String) hashMap.get("voiceDataId"), this.context);
                        return;
                    } catch (ClassCastException e) {
                        H5Log.e("H5SpeechPlugin", "exception detail", e);
                        return;
                    }
                }
                this.plugin.onSpeechResult("result", str, this.context);
                break;
            // Error codes sent are 20 for a recognize error, 21 for a recording error, 22 for
            // nothing recognized and 23 for a user cancel.
            case 1:
                this.plugin.playSoundError();
                H5Log.d("H5SpeechPlugin", "onRecognizingResult RECOGNIZE_ERROR");
                this.plugin.onSpeechResult("error", Integer.valueOf(20), this.context);
                break;
            case 2:
                this.plugin.playSoundError();
                H5Log.d("H5SpeechPlugin", "onRecognizingResult RECORDING_ERROR");
                this.plugin.onSpeechResult("error", Integer.valueOf(21), this.context);
                break;
            // User cancel is the only error case that plays no error sound.
            case 3:
                H5Log.d("H5SpeechPlugin", "onRecognizingResult USER_CANCEL");
                this.plugin.onSpeechResult("error", Integer.valueOf(23), this.context);
                break;
            case 4:
                this.plugin.playSoundError();
                H5Log.d("H5SpeechPlugin", "onRecognizingResult NOTHING");
                this.plugin.onSpeechResult("error", Integer.valueOf(22), this.context);
                break;
            // Unknown result codes send no reply.
            default:
                H5Log.d("H5SpeechPlugin", "error");
                break;
        }
    }
}
