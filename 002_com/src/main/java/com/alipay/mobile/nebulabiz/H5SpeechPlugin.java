/*
 * Connects H5 page calls to the VoiceInputService extension service for speech recognition.
 * handleEvent dispatches the four speech actions, and startSpeech checks for an "androidKey"
 * parameter, binds the service and then posts a SpeechStartRunnable to the main thread. The
 * service is looked up lazily and initialised once with a SpeechRecognizeListener that holds the
 * bridge context of the call that bound it. On each h5PageResume the reference is dropped and
 * bound again. The package-level onSpeechResult and playSound methods push recognition data to the
 * page as "speechRecognizer" events and play the service's sounds.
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

/**
 * Audio recognization plugin
 */
public class H5SpeechPlugin extends H5SimplePlugin {
    public static final String TAG = "H5SpeechPlugin";

    public static final String START_SPEECH = "startSpeech";
    public static final String STOP_SPEECH = "stopSpeech";
    public static final String IS_SPEECH_AVAILABLE = "isSpeechAvailable";
    public static final String CANCEL_SPEECH = "cancelSpeech";

    public static final int SUCCESS = 0;
    public static final int RECOGNIZE_ERROR = 1;
    public static final int RECORDING_ERROR = 2;
    public static final int USER_CANCEL = 3;
    public static final int NOTHING = 4;

    /**
     * stopSpeech and cancelSpeech clear this flag only when a service is bound. It has package
     * access, not private.
     */
    boolean running = false;
    /**
     * Holds the event from the latest startSpeech call. Both onSpeechResult overloads send nothing
     * while it is null, so no results reach the page before the first start.
     */
    private H5Event h5Event;

    /**
     * Stays null until bindSpeechService finds the service, and is null again after resume or
     * release, so every use checks it first.
     */
    VoiceInputService voiceService;

    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if (START_SPEECH.equals(action)) {
            H5Log.d(TAG, START_SPEECH);
            startSpeech(event, bridgeContext);
        } else if (STOP_SPEECH.equals(action)) {
            H5Log.d(TAG, STOP_SPEECH);
            stopSpeech();
            // Success is reported even when no service is bound and the stop did nothing.
            bridgeContext.sendBridgeResult("success", "true");
        } else if (IS_SPEECH_AVAILABLE.equals(action)) {
            H5Log.d(TAG, IS_SPEECH_AVAILABLE);
            isSpeechAvailable(bridgeContext);
        } else if (CANCEL_SPEECH.equals(action)) {
            H5Log.d(TAG, CANCEL_SPEECH);
            cancelSpeech();
            bridgeContext.sendBridgeResult("success", "true");
        } else if ("h5PageResume".equals(action)) {
            // Returning false leaves the resume event unconsumed; the rebinding was already done
            // in interceptEvent.
            return false;
        }
        return true;
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        if ("h5PageResume".equals(event.getAction())) {
            // Clearing the reference forces bindSpeechService to look the service up again and
            // call RecognizeInit with a listener built on this bridge context.
            voiceService = null;
            bindSpeechService(bridgeContext);
        }
        // Always false, so intercepted events still go on to normal handling.
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(START_SPEECH);
        filter.addAction(STOP_SPEECH);
        filter.addAction(IS_SPEECH_AVAILABLE);
        filter.addAction(CANCEL_SPEECH);
        //页面状态
        filter.addAction("h5PageResume");
    }

    @Override
    public void onRelease() {
        stopSpeech();
        voiceService = null;
    }

    private void bindSpeechService(H5BridgeContext bridgeContext) {
        // Binds only when no service is held, so RecognizeInit runs once per lookup and later
        // calls keep the first listener and its bridge context.
        if (voiceService == null) {
            voiceService = (VoiceInputService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(VoiceInputService.class.getName());

            if(voiceService != null){
                voiceService.RecognizeInit(new SpeechRecognizeListener(H5SpeechPlugin.this, bridgeContext));
            }
        }
    }

    private void startSpeech(H5Event event, H5BridgeContext bridgeContext) {
        h5Event = event;
        JSONObject params = h5Event.getParam();
        if (params == null) {
            // A missing parameter object and a missing key both get error code 12.
            bridgeContext.sendBridgeResult("error", Integer.valueOf(12));
            return;
        }
        final String key = H5Utils.getString(params, "androidKey");
        if (TextUtils.isEmpty(key)) {
            bridgeContext.sendBridgeResult("error", Integer.valueOf(12));
        } else {
            bindSpeechService(bridgeContext);
            Runnable runnable = new SpeechStartRunnable(this, bridgeContext, key);
            // The start runs on the main looper after a 200 ms delay. This method sends no bridge
            // result on this path.
            new Handler(Looper.getMainLooper()).postDelayed(runnable, 200);
        }
    }

    private void stopSpeech() {
        if (voiceService != null) {
            voiceService.RecognizeStop();
            running = false;
        }
    }

    private void cancelSpeech() {
        H5Log.d(TAG, "cancelSpeech");
        if (voiceService != null) {
            voiceService.RecognizeCancel();
            running = false;
        }
    }

    private void isSpeechAvailable(H5BridgeContext bridgeContext) {
        bindSpeechService(bridgeContext);
        // If the lookup returned null, the short-circuit reports false without calling the
        // service.
        boolean isAvailable = voiceService != null && voiceService.isServiceAvailable();
        bridgeContext.sendBridgeResult("success", Boolean.valueOf(isAvailable));
    }

    /**
     * Wraps the pair as {"data": {key: value}}. For example, key "text" and value "hi" give
     * {"data":{"text":"hi"}}, sent as "speechRecognizer".
     */
    final void onSpeechResult(String key, Object value, H5BridgeContext bridgeContext) {
        if (h5Event != null) {
            JSONObject body = new JSONObject();
            body.put(key, value);
            JSONObject reuslt = new JSONObject();
            reuslt.put("data", body);
            if (bridgeContext != null) {
                bridgeContext.sendToWeb("speechRecognizer", reuslt, null);
            }
        }
    }

    /**
     * Same as the overload above, except a non-empty uid is added next to the key. For example,
     * {"data":{"text":"hi","uid":"u1"}}.
     */
    final void onSpeechResult(String key, Object value, String uid, H5BridgeContext bridgeContext) {
        if (h5Event != null) {
            JSONObject body = new JSONObject();
            body.put(key, value);
            if (!TextUtils.isEmpty(uid)) {
                body.put("uid", uid);
            }
            JSONObject reuslt = new JSONObject();
            reuslt.put("data", body);
            if (bridgeContext != null) {
                bridgeContext.sendToWeb("speechRecognizer", reuslt, null);
            }
        }
    }

    /**
     * This and the two sound methods below do nothing while no service is bound.
     */
    final void playSoundOn() {
        if (voiceService != null) {
            voiceService.playSoundOn();
        }
    }

    final void playSoundOff() {
        if (voiceService != null) {
            voiceService.playSoundOff();
        }
    }

    final void playSoundError() {
        if (voiceService != null) {
            voiceService.playSoundError();
        }
    }
}
