package com.alipay.android.phone.falcon.arplatform.algorithm;

import com.alipay.android.phone.falcon.arplatform.FalconARErrorCallback;
import com.alipay.android.phone.falcon.arplatform.FalconARPlatformJNI;
import com.alipay.android.phone.falcon.arplatform.FalconARPlatformRecData;
import com.alipay.android.phone.falcon.arplatform.FalconBrainParam;
import com.alipay.android.phone.falcon.arplatform.FalconTrackTarget;
import com.alipay.android.phone.falcon.util.log.LogUtil;

import java.util.List;
import java.util.Map;

/**
 * Runs the recognition engines named in the brain param's engine list over camera frames, or the
 * one tracking engine chosen by startTrack, and hands each frame's result to the callback.
 * Recognition engines are tried in list order; the first success wins the frame.
 */
public class FalconAlgorithmProcessor {
    private static final String TAG = "FalconAlgorithmProcessor";
    // process type of FalconARKitRecManager: track with the track engine
    private static final int NEEDTRACK = 1;

    private final FalconAlgorithmCallback callback;
    private FalconEngineContainer container = new FalconEngineContainer();
    private FalconBaseEngine trackEngine = null;
    private FalconARErrorCallback errorCallback;
    private boolean surfFreakInitRes = false;
    private int rotation = 0;
    private int facing = 2000;

    public FalconAlgorithmProcessor(FalconAlgorithmCallback callback) {
        this.callback = callback;
    }

    /**
     * Builds and inits every engine of the list with its models. True when at least one engine
     * is ready.
     */
    public synchronized boolean initAlgorithm(FalconBrainParam param) {
        container.clear();
        trackEngine = null;
        surfFreakInitRes = false;
        if (param == null) {
            return false;
        }
        container.createContainer(param.engineJsonObj);
        String config = param.paramJsonObj != null ? param.paramJsonObj.toJSONString() : "";
        boolean ready = false;
        for (int i = 0; i < container.engineNum; i++) {
            FalconBaseEngine engine = container.getEngine(i);
            String name = container.getEngineName(i);
            if (engine == null) {
                continue;
            }
            List<String> models = modelsOf(param.modelMap, name);
            prepareEngine(engine, name, param);
            engine.init(name, models, config);
            if (FalconCommonEngine.SURFFREAKDT.equals(name)) {
                surfFreakInitRes = engine.getInitRes();
            }
            ready |= engine.getInitRes();
            LogUtil.logInfo(TAG, "init engine " + name + ":" + engine.getInitRes());
        }
        return ready;
    }

    /**
     * Replaces the engines by the one tracking the target's mode (marker, face or hand gesture)
     * and inits it with the target's models. True when it is ready.
     */
    public synchronized boolean startTrack(FalconTrackTarget target, FalconBrainParam param) {
        if (target == null || target.trackMode == null) {
            return false;
        }
        String name;
        switch (target.trackMode) {
            case FalconFaceNormal:
                name = FalconFaceEngine.FaceName_Normal;
                break;
            case FalconHandGesture:
                name = "MBao";
                break;
            default:
                name = FalconCommonEngine.SURFFREAKDT;
                break;
        }
        FalconBaseEngine engine = FalconEngineContainer.createProcessor(name);
        if (engine == null) {
            return false;
        }
        prepareEngine(engine, name, param);
        String config = param != null && param.paramJsonObj != null ? param.paramJsonObj.toJSONString() : "";
        engine.init(name, (List<String>) target.modelPaths, config);
        if (engine instanceof FalconFaceEngine) {
            ((FalconFaceEngine) engine).doTrack(true);
        }
        container.clear();
        container.addEngine(name, engine);
        trackEngine = engine;
        LogUtil.logInfo(TAG, "startTrack " + name + ":" + engine.getInitRes());
        return engine.getInitRes();
    }

    /**
     * Processes one frame: the track engine in track mode, otherwise the recognition engines.
     * The callback gets the result (null when no engine gave one).
     */
    public void processFrame(byte[] data, int width, int height, int[] previewSize, int detectRequest, int processType) {
        FalconARPlatformRecData result = null;
        boolean success = false;
        synchronized (this) {
            if (processType == NEEDTRACK && trackEngine != null) {
                result = trackEngine.process(data, width, height, previewSize, detectRequest, rotation, facing);
                success = result != null && result.bTracked;
            } else {
                for (int i = 0; i < container.engineNum; i++) {
                    FalconBaseEngine engine = container.getEngine(i);
                    if (engine == null || engine == trackEngine) {
                        continue;
                    }
                    FalconARPlatformRecData r = engine.process(data, width, height, previewSize, detectRequest, rotation, facing);
                    if (r == null) {
                        continue;
                    }
                    if (r.bSuccess) {
                        result = r;
                        success = true;
                        break;
                    }
                    if (result == null) {
                        result = r;
                    }
                }
            }
        }
        if (callback != null) {
            callback.recogfinish(success, result);
        }
    }

    public synchronized void releaseAlgorithm() {
        for (int i = 0; i < container.engineNum; i++) {
            FalconBaseEngine engine = container.getEngine(i);
            if (engine != null) {
                engine.release();
            }
        }
        container.clear();
        trackEngine = null;
        surfFreakInitRes = false;
    }

    /**
     * Recognition starts over: every engine drops its state and the face engine detects again.
     */
    public synchronized void reStartDetect() {
        for (int i = 0; i < container.engineNum; i++) {
            FalconBaseEngine engine = container.getEngine(i);
            if (engine == null) {
                continue;
            }
            engine.resetEngine();
            if (engine instanceof FalconFaceEngine) {
                ((FalconFaceEngine) engine).doTrack(false);
            }
        }
        trackEngine = null;
    }

    public synchronized void setCameraInfo(int rotation, int facing) {
        this.rotation = rotation;
        this.facing = facing;
        FalconARPlatformJNI.algoSetCamInfo(facing, rotation);
    }

    public synchronized void setErrorCallback(FalconARErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        for (int i = 0; i < container.engineNum; i++) {
            FalconBaseEngine engine = container.getEngine(i);
            if (engine != null) {
                engine.setErrorCallback(errorCallback);
            }
        }
    }

    public boolean getSurfFreakInitRes() {
        return surfFreakInitRes;
    }

    private void prepareEngine(FalconBaseEngine engine, String name, FalconBrainParam param) {
        engine.setErrorCallback(errorCallback);
        if (param == null) {
            return;
        }
        if (engine instanceof FalconFaceEngine) {
            ((FalconFaceEngine) engine).setSupport(param.isSupportFace);
        } else if (engine instanceof FalconCommonEngine && FalconCommonEngine.SURFFREAKDT.equals(name)) {
            ((FalconCommonEngine) engine).setSurfFreakSwitch(param.isSupportSurfFreak);
        }
    }

    private static List<String> modelsOf(Map modelMap, String name) {
        if (modelMap == null || name == null) {
            return null;
        }
        Object models = modelMap.get(name);
        return models instanceof List ? (List<String>) models : null;
    }
}
