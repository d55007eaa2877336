/*
 * Listener for speech recognition results. It turns each recognizer outcome into a sound cue and a
 * bridge reply through H5SpeechPlugin. It clears the plugin's running flag first; StartSpeechTask
 * checks that flag before starting a session, so every outcome allows recognition to start again.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.framework.service.voice.RecognizeListenerSupprot;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

import java.util.HashMap;

final class SpeechRecognizerInitCallback implements RecognizeListenerSupprot {

    SpeechRecognizerInitCallback(H5SpeechPlugin owner, H5BridgeContext bridgeContext) {
        this.plugin = owner;
        this.bridgeContext = bridgeContext;
    }

    final H5BridgeContext bridgeContext;
    final H5SpeechPlugin plugin;

    @Override
    public void onRecognizingResult(int result, String strResult, HashMap<String, Object> extraResult) {
        // The flag is reset before the switch so that even unknown result codes free the
        // recognizer for the next start.
        plugin.running = false;
        switch (result) {
            case 0:
                plugin.playSoundOff();
                H5Log.d("H5SpeechPlugin", "onRecognizingResult SUCCESS result=" + strResult);

                //voiceDataId不为空时，需要返回给应用
                if(extraResult.get("voiceDataId")!= null){
                    try{
                        plugin.onSpeechResult("result", strResult, (String) extraResult.get("voiceDataId"),
                                bridgeContext);
                        return;
                    }catch(ClassCastException e){
                        H5Log.e("H5SpeechPlugin", "exception detail", e);
                        return;
                    }
                }

                plugin.onSpeechResult("result", strResult, bridgeContext);
                break;
            case 1:
                plugin.playSoundError();
                H5Log.d("H5SpeechPlugin", "onRecognizingResult RECOGNIZE_ERROR");
                // Failure codes map to page error numbers. Code 1 gives 20, code 2 gives 21 and
                // code 4 gives 22, each with an error sound. Code 3, logged as user cancel, gives
                // 23 with no sound.
                plugin.onSpeechResult("error", 20, bridgeContext);
                break;
            case 2:
                plugin.playSoundError();
                H5Log.d("H5SpeechPlugin", "onRecognizingResult RECORDING_ERROR");
                plugin.onSpeechResult("error", 21, bridgeContext);
                break;
            case 3:
                H5Log.d("H5SpeechPlugin", "onRecognizingResult USER_CANCEL");
                plugin.onSpeechResult("error", 23, bridgeContext);
                break;
            case 4:
                plugin.playSoundError();
                H5Log.d("H5SpeechPlugin", "onRecognizingResult NOTHING");
                plugin.onSpeechResult("error", 22, bridgeContext);
                break;
            default:
                H5Log.d("H5SpeechPlugin", "error");
                break;
        }
    }

    @Override
    public void onServiceStatChanged(boolean newStat, boolean console) {
        H5Log.d("H5SpeechPlugin", "onServiceStatChanged " + newStat + " " + console);
    }
}
