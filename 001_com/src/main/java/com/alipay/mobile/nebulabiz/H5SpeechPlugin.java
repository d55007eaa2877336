/*
 * Gives web pages speech recognition through VoiceInputService: start, stop, cancel and
 * availability checks. The service is looked up lazily and initialized once with a
 * SpeechRecognizerInitCallback. It is dropped and fetched again on page resume and on release.
 * startSpeech records the event, requires an "androidKey", binds the service and posts a
 * StartSpeechTask to the main looper after 200 ms. The package-level onSpeechResult and playSound
 * methods are hooks for those helper tasks. onSpeechResult pushes a "speechRecognizer" event to
 * the page only after a start has recorded an event.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.voice.VoiceInputService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5SpeechPlugin extends H5SimplePlugin {
    public static final String CANCEL_SPEECH = "cancelSpeech";
    public static final int NOTHING = 4;
    public static final int RECOGNIZE_ERROR = 1;
    public static final int RECORDING_ERROR = 2;
    public static final String START_SPEECH = "startSpeech";
    public static final String STOP_SPEECH = "stopSpeech";
    public static final int SUCCESS = 0;
    public static final String TAG = "H5SpeechPlugin";
    public static final String IS_SPEECH_AVAILABLE = "isSpeechAvailable";
    public static final int USER_CANCEL = 3;
    /**
     * Cleared by stopSpeech and cancelSpeech, but only when a service is bound.
     */
    boolean running = false;
    /**
     * Filled by bindSpeechService and set back to null on page resume and on release, so that the
     * next bind fetches and initializes it again.
     */
    VoiceInputService voiceService;
    /**
     * The most recent startSpeech event; while it is null, onSpeechResult sends nothing.
     */
    private H5Event h5Event;

    /**
     * Init runs only when no service is held, so repeated calls do not re-init; if the lookup
     * returns null, the next call tries again.
     */
    private void bindSpeechService(H5BridgeContext h5BridgeContext) {
        if (voiceService == null) {
            voiceService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(VoiceInputService.class.getName());
            if (voiceService != null) {
                voiceService.RecognizeInit(new SpeechRecognizerInitCallback(this, h5BridgeContext));
            }
        }
    }

    private void cancelSpeech() {
        H5Log.d(TAG, "cancelSpeech");
        if (voiceService != null) {
            voiceService.RecognizeCancel();
            running = false;
        }
    }

    private void isSpeechAvailable(H5BridgeContext h5BridgeContext) {
        boolean z = false;
        // Binding first means an availability check works even before any start; the reply is
        // false when the service is missing or reports itself unavailable.
        bindSpeechService(h5BridgeContext);
        if (!(voiceService == null || !voiceService.isServiceAvailable())) {
            z = true;
        }
        h5BridgeContext.sendBridgeResult("success", Boolean.valueOf(z));
    }

    /**
     * Wraps one key/value pair as {"data":{key:value}}; for example ("text","hi") sends
     * {"data":{"text":"hi"}}.
     */
    final void onSpeechResult(String str, Object obj, H5BridgeContext h5BridgeContext) {
        if (h5Event != null) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(str, obj);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("data", jSONObject);
            if (h5BridgeContext != null) {
                h5BridgeContext.sendToWeb("speechRecognizer", jSONObject2, null);
            }
        }
    }

    final void onSpeechResult(String str, Object obj, String str2, H5BridgeContext h5BridgeContext) {
        if (h5Event != null) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(str, obj);
            // The uid is added only when it is non-empty, so ("text","hi","") sends the same
            // payload as the three-argument overload.
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put("uid", str2);
            }
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("data", jSONObject);
            if (h5BridgeContext != null) {
                h5BridgeContext.sendToWeb("speechRecognizer", jSONObject2, null);
            }
        }
    }

    final void playSoundError() {
        if (voiceService != null) {
            voiceService.playSoundError();
        }
    }

    final void playSoundOff() {
        if (voiceService != null) {
            voiceService.playSoundOff();
        }
    }

    final void playSoundOn() {
        if (voiceService != null) {
            voiceService.playSoundOn();
        }
    }

    private void startSpeech(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        this.h5Event = h5Event;
        JSONObject param = h5Event.getParam();
        // A missing param object or an empty androidKey replies with error 12 and binds nothing;
        // the event is still recorded first.
        if (param == null) {
            h5BridgeContext.sendBridgeResult("error", Integer.valueOf(12));
            return;
        }
        String string = H5Utils.getString(param, "androidKey");
        if (TextUtils.isEmpty(string)) {
            h5BridgeContext.sendBridgeResult("error", Integer.valueOf(12));
            return;
        }
        bindSpeechService(h5BridgeContext);
        // Recognition starts on the main thread 200 ms later; no immediate bridge reply is sent
        // for a start.
        new Handler(Looper.getMainLooper()).postDelayed(new StartSpeechTask(this, h5BridgeContext, string), 200);
    }

    private void stopSpeech() {
        if (voiceService != null) {
            voiceService.RecognizeStop();
            running = false;
        }
    }

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        String action = h5Event.getAction();
        if (START_SPEECH.equals(action)) {
            H5Log.d(TAG, START_SPEECH);
            startSpeech(h5Event, h5BridgeContext);
        } else if (STOP_SPEECH.equals(action)) {
            H5Log.d(TAG, STOP_SPEECH);
            stopSpeech();
            // Replies with the string "true" whether or not a service was bound.
            h5BridgeContext.sendBridgeResult("success", "true");
        } else if (IS_SPEECH_AVAILABLE.equals(action)) {
            H5Log.d(TAG, IS_SPEECH_AVAILABLE);
            isSpeechAvailable(h5BridgeContext);
        } else if (CANCEL_SPEECH.equals(action)) {
            H5Log.d(TAG, CANCEL_SPEECH);
            cancelSpeech();
            h5BridgeContext.sendBridgeResult("success", "true");
        } else if ("h5PageResume".equals(action)) {
            // Returning false leaves page-resume events unhandled here; the rebinding is done in
            // interceptEvent.
            return false;
        }
        return true;
    }

    @Override
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        // Never consumes the event; on resume it drops the held service so that bindSpeechService
        // fetches it again and re-runs RecognizeInit.
        if (!"h5PageResume".equals(h5Event.getAction())) {
            return false;
        }
        voiceService = null;
        bindSpeechService(h5BridgeContext);
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction(START_SPEECH);
        h5EventFilter.addAction(STOP_SPEECH);
        h5EventFilter.addAction(IS_SPEECH_AVAILABLE);
        h5EventFilter.addAction(CANCEL_SPEECH);
        h5EventFilter.addAction("h5PageResume");
    }

    @Override
    public void onRelease() {
        // Stops any recognition in progress before the service reference is dropped.
        stopSpeech();
        voiceService = null;
    }
}
