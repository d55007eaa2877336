/*
 * Runs camera-frame recognition and tracking on an AR engine and turns its raw results into the
 * objects handed to the caller's callback. initFalconEngine must run first: it fills
 * falconBrainParam from switches and device checks, and it creates the algorithm processor around
 * algorithmCallback. attachTarget, reloadAllTarget, startTracking and dettachTarget build model
 * maps and hand init, release or track work to controlAlgo, which runs it on FalconTaskExecutor
 * under the static algoLock, so these calls return before the engine changes. analyzeFrame passes
 * frames to the processor only while brainStatus is 2 or 3. Results come back through
 * algorithmCallback, which moves brainStatus forward and sends them on through doRec_Callback or
 * doTrack_Callback.
 */
package com.alipay.android.phone.falcon.arplatform;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.ar.brain.FrameInfo;
import com.alipay.android.phone.falcon.ar.render.cloudconfig.ConfigManager;
import com.alipay.android.phone.falcon.ar.switchAlipay.SwitchManager;
import com.alipay.android.phone.falcon.arplatform.algorithm.FalconAlgorithmCallback;
import com.alipay.android.phone.falcon.arplatform.algorithm.FalconAlgorithmProcessor;
import com.alipay.android.phone.falcon.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FalconARKitRecManager {

    private static final String TAG = "FalconARKitRecManager";
    /**
     * Number of consecutive failed track frames before a failure is reported, used only when the
     * track mode is FalconFaceNormal.
     */
    private static final int MAX_UNTRACK_FACE_NUM = 6;
    /**
     * Consecutive failed track frames before a failure is reported in every mode other than face
     * tracking.
     */
    public static final int MAX_UNTRACKFRAME_NUM = 3;

    /**
     * Values for processType, which is passed to processFrame; startTracking sets NEEDTRACK, and
     * the attach, reload and restart calls set COMMONREC.
     */
    public static final int COMMONREC = 0;
    public static final int NEEDTRACK = 1;
    /**
     * Static counter read by calcFrameInPerformance; the no-algorithm frame-rate measurement runs
     * only while it is at most 1.
     */
    public static int needCalcFramePerformance = 0 ;

    /**
     * Values for detectRequest, which analyzeFrame picks from the doRecognize and getKPNTs flags.
     */
    public static final int ONLYREC = 0;
    public static final int ONLYKEYPNT = 1;
    public static final int RECKEYPNT = 2;

    private Context context = null;

    FalconAlgorithmProcessor algorithmProcessor = null;
    FalconAlgorithmCallback algorithmCallback;

    AtomicBoolean doRecognize = new AtomicBoolean(false);
    /**
     * Static lock, so background init, release and track work from every instance runs one job at
     * a time.
     */
    public static Object algoLock = new Object();

    /**
     * Starts true, so key points are requested and their results accepted even before
     * startRecognize is called.
     */
    AtomicBoolean getKPNTs = new AtomicBoolean(true);
    FalconBrainParam falconBrainParam = new FalconBrainParam();

    private AtomicInteger detectRequest = new AtomicInteger(RECKEYPNT);

    private Boolean isHighPerformance = false;
    private Boolean isXNNPerformance = false;
    private int trackFailCount = 0;

    private Map modelMap;
    /**
     * Written by the executor thread and by the callback, and read on the frame thread. The code
     * sets 0 on release, 1 while init runs, 2 after init without a track target, and 3 after the
     * first success, with a track target, or after tracking starts.
     */
    volatile int brainStatus = 0;

    private FalconARTarget falconARTarget = null;
    boolean hasAttachTrackTarget = false;

    private FalconARKitTargetCallback callback = null;

    /**
     * frameIn, frameInBeginTime and frameInCalcCostTime hold the single measurement in
     * calcFrameInPerformance; -1 marks a time that has not been taken yet.
     */
    private int frameIn = 0;
    private int MAXCALCN = 2;
    private long frameInBeginTime = -1;
    private long frameInCalcCostTime = -1;
    /**
     * Only ever moves from 0 to 1, so the first setCameraInfo call just counts and every later one
     * reloads the engine.
     */
    private int setCameraCount = 0;
    /**
     * Static, shared by all instances: initAlgo and RELEASE_THEN_TRACK add one, releaseAlgo takes
     * one away.
     */
    public static int initCount = 0;

    private SwitchManager switchManager = new SwitchManager();
    private boolean needShowFps = true;

    private long startTime;
    /**
     * Seeded with the creation time, so peek in fps() always finds an entry, even on the first
     * call.
     */
    private volatile ConcurrentLinkedQueue times = new ConcurrentLinkedQueue() {
            {
                add(System.nanoTime());
            }
        };
    private final int MAX_SIZE = 50;
    private final double NANOS = 1000000000.0;

    /**
     * Size of the last valid frame, which is passed to the local NN processor with each
     * recognition result.
     */
    int yuvWidth;
    int yuvHeight;

    /**
     * Set by isSupportLocalNN during init. It is turned off whenever NN init fails or the NN
     * status is anything other than NN_INITSUCC.
     */
    boolean isLocalNNEnable = false;
    FalconNNProcessor falconNNProcessor = null;

    /**
     * Set by setVipDataStatus; with a successful SURF/FREAK init it makes the server info report
     * cloud search as disabled.
     */
    private boolean isVipDataComplete = false;

    private int processType = COMMONREC;
    /**
     * The last target given to startTracking. RELEASE_THEN_TRACK reads it when the job runs, and
     * doTrack_Callback uses it to pick the failure limit.
     */
    FalconTrackTarget falconTrackTarget = null;

    @SuppressWarnings("unchecked")
    public FalconARKitRecManager() {
        // Runs on whatever thread the processor reports from, and locks this manager so the state
        // changes below cannot interleave with the synchronized control methods.
        algorithmCallback = new FalconAlgorithmCallback() {
            @Override
            public void recogfinish(boolean res, FalconARPlatformRecData recData) {
                synchronized (FalconARKitRecManager.this) {
                    // Ignores null results. Otherwise a result passes only if recognition is on or
                    // key points are requested, so after stopRecognize and stopGetKeyPoints every
                    // result is dropped.
                    if (!((recData != null && doRecognize.get()) || (recData != null && !doRecognize.get() && getKPNTs.get()))) {
                        return;
                    }

                    // Tracking path. The first tracked result seen in state 2 moves to state 3 and
                    // is reported as a recognition; the check below then sends that same result,
                    // and every later one in state 3, to the track callback.
                    if (res && hasAttachTrackTarget) {
                        if (brainStatus == 2 && recData.bTracked) {
                            brainStatus = 3;

                            doRec_Callback(recData);
                            LogUtil.logError(TAG, "首次跟踪成功");
                        }
                        if (brainStatus == 3) {
                            doTrack_Callback(recData);
                        }
                    } else if (recData.bSuccess) {
                        // Runs the local NN classifier on the frame when an upload is requested
                        // for a non-FU result and local NN is still enabled.
                        if (!recData.uploadFu && recData.bUpload && isLocalNNEnable && falconNNProcessor != null){
                            LogUtil.logInfo(TAG, "call xnnclassify flower");
                            falconNNProcessor.processFrame(recData.imgData, recData.imgWidth, recData.imgHeight, yuvWidth, yuvHeight);
                        }
                        if (brainStatus == 2) {
                            LogUtil.logError(TAG, "doRec_callback 首次识别成功");
                            brainStatus = 3;
                            doRec_Callback(recData);
                        }
                    } else {
                        // Failed results, and results with res true but no track target and no
                        // success, are always passed on as recognition results.
                        doRec_Callback(recData);
                    }

                }
            }
        };
    }

    /**
     * Returns false for the first MAXCALCN calls. The next call logs, once, the frame rate seen
     * with no algorithm running: with MAXCALCN 2 and 100 ms elapsed, 1000 / (100 / 2) = 20 fps. It
     * also raises needCalcFramePerformance. From then on it returns true.
     */
    private boolean calcFrameInPerformance() {
        boolean needConsume = true;

        if (needCalcFramePerformance <= 1) {
            if (frameInBeginTime == -1) {
                frameInBeginTime = System.currentTimeMillis();
            }

            if (frameIn < MAXCALCN) {
                frameIn++;
                needConsume = false;
            } else if (frameInCalcCostTime == -1 && frameIn > 0) {
                frameInCalcCostTime = System.currentTimeMillis() - frameInBeginTime;
                double fpsNoAlgo = 1000.0 / (frameInCalcCostTime * 1.0f / frameIn);
                LogUtil.logInfo(TAG, "frameIn with no algo fps:" + fpsNoAlgo + ",calcTimeCost:" + frameInCalcCostTime);
                needCalcFramePerformance++;

            }
        }

        return needConsume;
    }

    /**
     * The monitor on this guards only the hand-off; the work runs later on FalconTaskExecutor.
     * Codes: 100 release then init, 101 init, 102 release, 103 release then track.
     */
    private void controlAlgo(final Map modelPath, final int control) {

        synchronized (this) {
            long contralCostTime = System.currentTimeMillis();

            try {
                FalconTaskExecutor.execute(new Runnable() {
                    public void run() {
                        synchronized (algoLock) {

                            long start = System.currentTimeMillis();

                            // Set for every code, so jobs 102 and 103, which pass null, clear the
                            // model map held in falconBrainParam.
                            falconBrainParam.modelMap = modelPath;

                            boolean res = false;
                            switch (control) {
                                case 100: // release then init
                                    LogUtil.logError(TAG, "begin:RELEASE_THEN_INIT,thread:" + Thread.currentThread().getName());

                                    releaseAlgo();

                                    initAlgo();

                                    LogUtil.logError(TAG, "end RELEASE_THEN_INIT costtime:" + (System.currentTimeMillis() - start) + "thread:" + Thread.currentThread().getName());
                                    // The NN engine is set up only from the cleared state, after
                                    // the main algorithm. If its init fails, local NN is turned
                                    // off so later results do not try to use it.
                                    if (falconNNProcessor != null && falconNNProcessor.NNStatus == FalconNNProcessor.NN_CLEAR){
                                        LogUtil.logInfo(TAG, "falconNNProcessor initAlgorithm1");
                                        falconNNProcessor.initAlgorithm(falconBrainParam);
                                        if (falconNNProcessor.NNStatus == FalconNNProcessor.NN_INITFAIL){
                                            isLocalNNEnable = false;
                                            LogUtil.logInfo(TAG, "falconNNProcessor initAlgorithm fail1");
                                        }
                                    }
                                    break;
                                case 101: // just init
                                    LogUtil.logError(TAG, "begin:JUST_INIT,thread:," + Thread.currentThread().getName());
                                    initAlgo();
                                    LogUtil.logError(TAG, "end:JUST_INIT costtime:" + (System.currentTimeMillis() - start) + ",thread:" + Thread.currentThread().getName());
                                    if (falconNNProcessor != null && falconNNProcessor.NNStatus == FalconNNProcessor.NN_CLEAR){
                                        LogUtil.logInfo(TAG, "falconNNProcessor initAlgorithm2");
                                        falconNNProcessor.initAlgorithm(falconBrainParam);
                                        if (falconNNProcessor.NNStatus == FalconNNProcessor.NN_INITFAIL){
                                            isLocalNNEnable = false;
                                            LogUtil.logInfo(TAG, "falconNNProcessor initAlgorithm fail2");
                                        }
                                    }
                                    break;
                                case 102: // just release
                                    LogUtil.logError(TAG, "begin:JUST_RELEASE,thread:" + Thread.currentThread().getName());
                                    releaseAlgo();
                                    LogUtil.logError(TAG, "end:JUST_RELEASE costtime:" + (System.currentTimeMillis() - start) + ",thread:" + Thread.currentThread().getName());
                                    break;
                                case 103: // release then track
                                    LogUtil.logError(TAG, "RELEASE_THEN_TRACK");
                                    releaseAlgo();

                                    // Tracking uses the falconTrackTarget field as it stands when
                                    // the job runs, not when it was queued.
                                    if (algorithmProcessor != null) {
                                        res = algorithmProcessor.startTrack(falconTrackTarget, falconBrainParam);
                                    }
                                    if (res) {
                                        brainStatus = 3;
                                    }
                                    // Cancels the decrement made by releaseAlgo above, so this job
                                    // leaves initCount unchanged.
                                    initCount += 1;
                                    break;
                            }

                        }
                    }
                });
            } catch (Throwable e) {
                LogUtil.logError(TAG, e);
            }

            LogUtil.logInfo(TAG, "contralAlgo cost:" + (System.currentTimeMillis() - contralCostTime));
        }
    }

    /**
     * Copies a raw engine result into a FalconRecObjInfo and passes it to the caller's recognize
     * callback; a null result produces no callback.
     */
    final void doRec_Callback(FalconARPlatformRecData result) {
        if (result != null) {
            FalconRecObjInfo recObjInfo = new FalconRecObjInfo();
            recObjInfo.isSuccess = result.bSuccess;
            recObjInfo.isUpLoad = result.bUpload;
            recObjInfo.objectName = result.objectName;
            recObjInfo.imgData = result.imgData;
            recObjInfo.imgWidth = result.imgWidth;
            recObjInfo.imgHeight = result.imgHeight;
            // objectName is first copied raw, then replaced by the parsed name, while
            // objectModelPath keeps the raw value.
            recObjInfo.objectName = AlgoUtil.parseObjectName(result.objectName);
            recObjInfo.objectModelPath = result.objectName;
            recObjInfo.faceInfo = result.faceInfo;
            recObjInfo.gestureInfo = result.gestureInfo;
            // Any NN status other than NN_INITSUCC turns local NN off for later results too, until
            // init runs again.
            if (falconNNProcessor != null && falconNNProcessor.NNStatus != FalconNNProcessor.NN_INITSUCC){
                isLocalNNEnable = false;
            }


            recObjInfo.isLocalNNEnable = isLocalNNEnable;

            // Server flags are added only when there is image data.
            if (recObjInfo.imgData != null) {
                recObjInfo.jsonServerInfo = getSeverInfoString(result.uploadFu);
                LogUtil.logInfo(TAG, "jsonServerInfo:" + recObjInfo.jsonServerInfo);
            }

            if (recObjInfo.isSuccess) {
                LogUtil.logInfo(TAG, "识别结果:" + recObjInfo.isSuccess + "," + recObjInfo.objectName + ",serverInfo:" + recObjInfo.jsonServerInfo + ",isupload:" + recObjInfo.isUpLoad + ",mpath:" + recObjInfo.objectModelPath);
            }

            // Copied into new arrays, so the caller's object does not share the key-point or
            // rectangle arrays with the engine's result.
            if (result.keyPoints != null && result.keyPoints.length > 0) {
                recObjInfo.keyPoints = new int[result.keyPoints.length];
                int size = recObjInfo.keyPoints.length;
                for (int i = 0; i < size; ++i) {
                    recObjInfo.keyPoints[i] = result.keyPoints[i];
                }
            }

            if (result.nCoord != null && result.nCoord.length > 0) {
                recObjInfo.rectPoints = new int[result.nCoord.length];
                int size = result.nCoord.length;
                for (int i = 0; i < size; ++i) {
                    recObjInfo.rectPoints[i] = result.nCoord[i];
                }
            }

            // Time since startTime, which initFalconEngine and reStartScan set.
            if (result.bUpload) {
                long algocostTime = System.currentTimeMillis() - startTime;
                LogUtil.logError(TAG, "静止判断耗时:" + algocostTime);
            }

            // Compared after parsing, so it matches the parsed name, not the model path.
            if ("FU".equals(recObjInfo.objectName)) {
                long algocostTime = System.currentTimeMillis() - startTime;
                LogUtil.logError(TAG, "fu rec Cost:" + algocostTime);
            }

            if (callback != null) {
                callback.onARTargetRecognize(recObjInfo);
            }
        }
    }

    /**
     * Copies a raw result into a FalconTrackObjInfo. Successes are always reported; failures are
     * reported only after a run of consecutive failures.
     */
    final void doTrack_Callback(FalconARPlatformRecData result) {
        if (result != null) {
            FalconTrackObjInfo trackObjInfo = new FalconTrackObjInfo();
            trackObjInfo.isSuccess = result.bSuccess;
            trackObjInfo.objectName = result.objectName;
            trackObjInfo.markerWidth = result.markerWidth;
            trackObjInfo.markerHeight = result.markerHeight;

            trackObjInfo.objectName = AlgoUtil.parseObjectName(result.objectName);
            trackObjInfo.objectModelPath = result.objectName;
            trackObjInfo.faceInfo = result.faceInfo;
            trackObjInfo.gestureInfo = result.gestureInfo;

            if (result.posMatrix != null) {
                trackObjInfo.posMatrix = new float[result.posMatrix.length];
                int size = result.posMatrix.length;
                for (int i = 0; i < size; ++i) {
                    trackObjInfo.posMatrix[i] = result.posMatrix[i];
                }
            } else {
                LogUtil.logInfo(TAG, "recData.posMatrix is null");
            }

            if (result.bTracked) {
                new StringBuilder("跟踪结果:").append(true).append(",objectname:").append(trackObjInfo.objectName).append("marksize:").append(trackObjInfo.markerWidth).append(",").append(trackObjInfo.markerHeight);
                if (callback != null) {
                    callback.onARTargetTrack(trackObjInfo);
                }
                trackFailCount = 0;
            } else {
                // A run of failures reaches the caller only on its limit-th frame, after which the
                // count starts again. For a marker (limit 3), failures 3 and 6 are reported and
                // failures 1, 2, 4 and 5 are not; any tracked frame resets the count.
                trackFailCount++;
                new StringBuilder("跟踪结果:").append("fail").append(",failnum:").append(trackFailCount).append("threadid:").append(Thread.currentThread().getName());

                int trackFailNum = MAX_UNTRACKFRAME_NUM;
                if (falconTrackTarget != null && falconTrackTarget.trackMode == FalconTrackTarget.FalconTrackMode.FalconFaceNormal) {
                    trackFailNum = MAX_UNTRACK_FACE_NUM;
                }

                if (trackFailCount >= trackFailNum) {
                    LogUtil.logError(TAG, "回调跟踪失败结果" + Thread.currentThread().getName());
                    if (callback != null) {
                        callback.onARTargetTrack(trackObjInfo);
                    }
                    trackFailCount = 0;
                }
            }
        }
    }

    /**
     * Frame rate over a sliding window: the number of queued timestamps, at most MAX_SIZE after
     * the trim, divided by the seconds since the oldest one. About 50 stamps over 2 s gives about
     * 25 fps. It returns 0 when no time has passed.
     */
    private double fps() {
        long lastTime = System.nanoTime();
        double difference = (lastTime - ((Long) times.peek()).longValue()) / NANOS;
        times.add(Long.valueOf(lastTime));
        int size = times.size();
        if (size > MAX_SIZE) {
            times.poll();
        }
        return difference > 0.0 ? times.size() / difference : 0.0;
    }

    /**
     * Builds the JSON flag string sent with image data. If the argument is true, RecFuResult is
     * "notrec"; otherwise RecFlowerSwitch is "false" while local NN is enabled and "true" when it
     * is not. Returns an empty string if building fails.
     */
    private String getSeverInfoString(boolean isWorksAreNotRecy) {
        String serverInfo = "";
        JSONObject serverJSONObj = null;
        try {
            serverJSONObj = new JSONObject();

            boolean surfReakNative = false;
            if (algorithmProcessor != null) {
                surfReakNative = algorithmProcessor.getSurfFreakInitRes();
            }

            LogUtil.logInfo(TAG, "surfreakres:" + surfReakNative);
            // Cloud search is reported disabled only when VIP data is complete and SURF/FREAK init
            // succeeded.
            if (isVipDataComplete && surfReakNative) {
                serverJSONObj.put("ARCloudSearchDisable", "true");
            } else {
                serverJSONObj.put("ARCloudSearchDisable", "false");
            }

            if (falconBrainParam.fuSwitchOn && falconBrainParam.fuEngineInitSucc) {
                serverJSONObj.put("LocalFuDisable", "false");
            } else {
                serverJSONObj.put("LocalFuDisable", "true");
            }

            if (isWorksAreNotRecy) {
                serverJSONObj.put("RecFuResult", "notrec");
            } else {

                if (isLocalNNEnable) {
                    serverJSONObj.put("RecFlowerSwitch", "false");
                } else {
                    serverJSONObj.put("RecFlowerSwitch", "true");
                }
            }
            serverInfo = serverJSONObj.toJSONString();
        } catch (Throwable e) {
            LogUtil.logError(TAG, e);
        }
        return serverInfo;
    }

    /**
     * Runs on the executor thread. Status 1 marks an init in progress, so analyzeFrame skips
     * frames. After success the status is 3 if a track target is attached, otherwise 2. A failed
     * init leaves it at 1, and frames keep being skipped.
     */
    final void initAlgo() {
        LogUtil.logDebug(TAG, "initCount:" + initCount);
        // Counted even when there is no processor and nothing is initialized.
        initCount++;
        boolean isInitSucc = false;
        if (algorithmProcessor != null) {
            brainStatus = 1;
            isInitSucc = algorithmProcessor.initAlgorithm(falconBrainParam);
        }
        LogUtil.logDebug(TAG, "algoinit res:" + isInitSucc);

        if (isInitSucc) {
            if (hasAttachTrackTarget) {
                brainStatus = 3;
            } else {
                brainStatus = 2;
            }
            LogUtil.logDebug(TAG, "algoinit success");
        }
    }

    /**
     * Prefix test on the release string: 4.0 to 4.3 give false, and any other value, such as "4.4"
     * or "9", gives true.
     */
    private boolean isHighAndroidVerison()
    {
        String version_release = Build.VERSION.RELEASE;
        LogUtil.logInfo(TAG, "version_release:" + version_release);
        if(version_release.startsWith("4.0")
            || version_release.startsWith("4.1")
            || version_release.startsWith("4.2")
            || version_release.startsWith("4.3"))
        {
            return false;
        }
        return true;
    }

    /**
     * Local NN needs all of these: the device model is not the one excluded below, an engine in
     * engineJsonObj has the flower engine name, the XNN hardware flag is set, and neon_switch is
     * 1. It must run after isXnnHardWareSupport is set, and any exception leaves it false.
     */
    private boolean isSupportLocalNN(){
        boolean support = false;

        String version_release = Build.VERSION.RELEASE;
        LogUtil.logInfo(TAG, "version_release:" + version_release);
        String model = Build.MODEL;
        LogUtil.logInfo(TAG, "device model:" + model);

        try {
            if (!TextUtils.isEmpty(model) && model.toLowerCase().equals("lenovo k80m")){
                return false;
            }

            boolean hasConfigFalconNNProcessor = false;

            // Only the values of the engine map are compared with the flower engine name; the keys
            // are ignored.
            Iterator it = falconBrainParam.engineJsonObj.entrySet().iterator();
            while(it.hasNext()){
                Map.Entry entry = (Map.Entry) it.next();
                if(entry == null){
                    continue;
                }

                Object engineName = entry.getValue();

                if(FalconNNProcessor.ENGINE_NAME_FLOWER.equals(engineName)){
                    hasConfigFalconNNProcessor = true;
                    LogUtil.logInfo(TAG, "has config FalconNNProcessor, and engine name is: " + engineName);
                    break;
                }
            }

            if(hasConfigFalconNNProcessor && falconBrainParam.isXnnHardWareSupport){
                if (falconBrainParam.neon_switch == 1){
                    support = true;
                }
            }
        } catch (Throwable e) {
            // on any error local NN stays unsupported
        }

        LogUtil.logInfo(TAG, "support:" + support);

        return support;
    }

    /**
     * Status 0 is set before the native release, so frames stop being passed on at once. The
     * counter drops even when there is no processor.
     */
    final void releaseAlgo() {
        LogUtil.logDebug(TAG, "releaseAlgo");
        if (algorithmProcessor != null) {
            brainStatus = 0;
            algorithmProcessor.releaseAlgorithm();
        }
        initCount--;
        LogUtil.logDebug(TAG, "initCount:" + initCount);
    }

    private void showFps() {
        if (needShowFps) {
            String fps = "frame with algo fps:";
            try {
                fps += fps();
            } catch (Throwable e) {
                LogUtil.logError(TAG, e);
            }
        }
    }

    /**
     * Adds the model to the model map, then starts marker tracking with a target that lists only
     * this model. startTracking stores that target in the field of the same name.
     */
    public void addTrackTarget(String model) {
        long start = System.currentTimeMillis();

        hasAttachTrackTarget = true;

        ArrayList<String> addModel = new ArrayList<String>();
        addModel.add(model);

        modelMap = AlgoUtil.modifyModelMap(modelMap, addModel, null, falconBrainParam.engineJsonObj);

        LogUtil.logError(TAG, "addTrackTarget:" + (System.currentTimeMillis() - start) + ",Thread:" + Thread.currentThread().getName());

        FalconTrackTarget falconTrackTarget = new FalconTrackTarget();
        falconTrackTarget.trackMode = FalconTrackTarget.FalconTrackMode.FalconARMarker;
        falconTrackTarget.modelPaths = addModel;

        startTracking(falconTrackTarget);
    }

    /**
     * Returns true only for a valid frame, while the status is 2 or 3 and recognition or key
     * points are requested. It stays true even when there is no processor to receive the frame.
     * The width and height are recorded before the status check.
     */
    public boolean analyzeFrame(FrameInfo frameInfo, int[] previewSize) {
        boolean needTrack = false;

        if (!AlgoUtil.isValidFrameInfo(frameInfo)) {
            LogUtil.logError(TAG, "frameInfo err");
        } else {
            yuvWidth = frameInfo.width;
            yuvHeight = frameInfo.height;

            // Status 0 or 1 means released or still initializing, so the frame is dropped.
            if (!(brainStatus == 0 || brainStatus == 1)) {
                if (doRecognize.get() || getKPNTs.get()) {
                    needTrack = true;
                    if(!doRecognize.get() && getKPNTs.get()){
                        detectRequest.set(ONLYKEYPNT);
                    }
                    if(doRecognize.get() && !getKPNTs.get()){
                        detectRequest.set(ONLYREC);
                    }
                    if(doRecognize.get() && getKPNTs.get()){
                        detectRequest.set(RECKEYPNT);
                    }

                    if (algorithmProcessor != null) {
                        algorithmProcessor.processFrame(frameInfo.data, frameInfo.width, frameInfo.height, previewSize, detectRequest.get(), processType);
                    } else {
                        LogUtil.logInfo(TAG, "algorithmProcessor is null, cannot processFrame");
                    }
                }
            } else {
                LogUtil.logError(TAG, "algo uninited");
            }
        }
        return needTrack;
    }

    /**
     * Stores the target before the null check, then builds a new model map from its path limited
     * to reccapacity. Init is only queued, so enabling recognition right away is harmless:
     * analyzeFrame waits for status 2 or 3.
     */
    public boolean attachTarget(FalconARTarget imgs) {
        long start = System.currentTimeMillis();
        this.falconARTarget = imgs;
        processType = COMMONREC;
        hasAttachTrackTarget = false;
        boolean result = false;
        if (context == null || imgs == null) {
            result = false;
            LogUtil.logError(TAG, "attachTarget fail");
        } else {
            modelMap = AlgoUtil.createModelPathArray(falconARTarget.path, falconBrainParam.reccapacity, falconBrainParam.engineJsonObj);
            controlAlgo(modelMap, 101);

            LogUtil.logError(TAG, "attachTarget:" + (System.currentTimeMillis() - start) + ",Thread:" + Thread.currentThread().getName());

            doRecognize.set(true);
            result = true;
        }

        return result;
    }

    /**
     * Merges the paths into the existing model map and queues init. Unlike the other overload, it
     * leaves doRecognize unchanged.
     */
    public boolean attachTarget(List modelPathList) {
        long start = System.currentTimeMillis();
        processType = COMMONREC;
        hasAttachTrackTarget = false;
        boolean result = false;
        if (context == null) {
            result = false;
            LogUtil.logError(TAG, "attachTarget fail");
        } else {
            modelMap = AlgoUtil.modifyModelMap(modelMap, modelPathList, null, falconBrainParam.engineJsonObj);
            controlAlgo(modelMap, 101);

            LogUtil.logError(TAG, "attachTarget list:" + (System.currentTimeMillis() - start) + ",Thread:" + Thread.currentThread().getName());
            result = true;
        }

        return result;
    }

    public void demoteGestureDetect() {
        LogUtil.logInfo(TAG, "demoteGestureDetect");
    }

    /**
     * The argument is not used; this always queues a plain release and clears the stored target.
     */
    public boolean dettachTarget(FalconARTarget model) {
        long start = System.currentTimeMillis();

        controlAlgo(null, 102);
        falconARTarget = null;

        LogUtil.logError(TAG, "dettachTarget:" + (System.currentTimeMillis() - start) + ",Thread:" + Thread.currentThread().getName());
        return true;
    }

    public int getBrainStatus() {
        LogUtil.logInfo(TAG, "brainStatus:" + brainStatus);
        return brainStatus;
    }

    /**
     * Builds a result from the NN processor's last object name; an empty name or "other" counts as
     * no match.
     */
    public FalconRecObjInfo getNNEngineResult(){
        LogUtil.logInfo(TAG, "getNNEngineResult");
        FalconRecObjInfo recObjInfo = null;

        recObjInfo = new FalconRecObjInfo();
        recObjInfo.isSuccess = false;
        recObjInfo.falconObjType = FalconRecObjInfo.FalconObjType.ARNNEngine;
        try {
            if (falconNNProcessor != null && !TextUtils.isEmpty(falconNNProcessor.objectName)){
                if ("other".equals(falconNNProcessor.objectName)){
                    recObjInfo.isSuccess = false;
                }else{
                    recObjInfo.isSuccess = true;
                    recObjInfo.isLocalNNEnable = true;
                    recObjInfo.objectName = falconNNProcessor.objectName;
                }
            }
            LogUtil.logInfo(TAG, "getNNEngineResult:" + recObjInfo.objectName);
        } catch (Throwable e) {
            LogUtil.logError(TAG, e);
        }

        return recObjInfo;
    }

    /**
     * Order matters here. The executor opens before any work can be queued. falconBrainParam is
     * replaced by the switch values before the performance checks change it. isSupportLocalNN
     * needs isXnnHardWareSupport to be set first. The processor is created last, so methods that
     * test it for null do nothing until this finishes.
     */
    public void initFalconEngine(Context context, int cameraOrientation, FalconARKitTargetCallback callback) {

        synchronized (this) {
            long start = System.currentTimeMillis();

            FalconTaskExecutor.open();

            this.context = context;
            this.callback = callback;

            // Only 270 sets the reverse flag; other orientations leave it at its current value.
            if (cameraOrientation == 270) {
                LogUtil.logError(TAG, "算法内需要旋转180度");
                falconBrainParam.needReverse = 1;
            }

            ConfigManager.getInstance().updateConfig(false);

            modelMap = new HashMap();

            falconBrainParam = switchManager.getARPlatformSwtich(falconBrainParam);

            isHighPerformance = AlgoUtil.getPerformance(this.context, falconBrainParam.cpuCoreNum, falconBrainParam.memory);

            // Low-performance devices lose gesture and face support, which also makes
            // isSupportFace and the face branch of startTracking return false.
            if (isHighPerformance == false) {
                falconBrainParam.isSupportGesture = 0;
                falconBrainParam.isSupportFace = 0;

                LogUtil.logInfo(TAG, "memory not support configMemory falconBrainParam.isSupportGesture & isSupportFace set 0");
            }

            isXNNPerformance = AlgoUtil.getPerformance(this.context, 1, falconBrainParam.xnnMemory);

            boolean xnnHighMemory = AlgoUtil.getPerformance(this.context, falconBrainParam.cpuCoreNum, falconBrainParam.surfFreakMemory);
            if (xnnHighMemory == false) {
                LogUtil.logInfo(TAG, "memory not support surffreak ,set falconBrainParam.isSupportSurfFreak  0");
                falconBrainParam.isSupportSurfFreak = 0;
            }

            falconBrainParam.isXnnHardWareSupport = isXNNPerformance && isHighAndroidVerison();

            isLocalNNEnable = isSupportLocalNN();

            if(isLocalNNEnable){
                falconNNProcessor = new FalconNNProcessor();
            }

            algorithmProcessor = new FalconAlgorithmProcessor(algorithmCallback);

            LogUtil.logInfo(TAG, "initFalconEngine:" + (System.currentTimeMillis() - start) + ",Thread:" + Thread.currentThread().getName());

            startTime = System.currentTimeMillis();
        }
    }

    public boolean isSupportFace() {
        LogUtil.logInfo(TAG, "isSupportFace:" + falconBrainParam.isSupportFace);

        if (falconBrainParam.isSupportFace == 1) {
            return true;
        }

        return false;
    }

    /**
     * Needs both the gesture switch and the high-performance check.
     */
    public boolean isSupportGestureTrack() {
        boolean result = false;
        if (falconBrainParam.isSupportGesture == 1) {
            result = true;
        }

        LogUtil.logInfo(TAG, "isSupportGestureTrack: switchOn" + result + ",isHighPerformance" + isHighPerformance);
        return result && isHighPerformance;
    }

    public boolean isSupportTrack() {
        LogUtil.logInfo(TAG, "isSupportTrack:" + isHighPerformance);
        return isHighPerformance;
    }

    /**
     * Clears the track target and forces status 2 without checking that init succeeded, so the
     * next successful recognition is reported again.
     */
    public void reStartScan() {
        LogUtil.logError(TAG, "reStartScan");
        hasAttachTrackTarget = false;
        if (algorithmProcessor != null) {
            algorithmProcessor.reStartDetect();
        }
        brainStatus = 2;
        processType = COMMONREC;

        startTime = System.currentTimeMillis();
    }

    /**
     * Recognition is switched off first so its late results are filtered. Status 0 is set before
     * the release is queued, so frames stop at once, and the executor is closed after the release
     * job has been handed to it.
     */
    public void releaseFalconEngine() {
        synchronized (this) {
            long start = System.currentTimeMillis();

            stopRecognize();

            if(falconNNProcessor != null){
                falconNNProcessor.releaseAlgorithm();
            }

            brainStatus = 0;
            dettachTarget(falconARTarget);

            context = null;
            modelMap = null;

            FalconTaskExecutor.close();

            LogUtil.logInfo(TAG, "releaseFalconEngine:" + (System.currentTimeMillis() - start) + ",Thread:" + Thread.currentThread().getName());
        }
    }

    /**
     * The map built here goes only to controlAlgo; the modelMap field keeps its old value, which
     * later list-based calls merge into.
     */
    public void reloadAllTarget(String modelPathPrefix) {
        long start = System.currentTimeMillis();

        hasAttachTrackTarget = false;

        controlAlgo(AlgoUtil.createModelPathArray(modelPathPrefix, falconBrainParam.reccapacity, falconBrainParam.engineJsonObj), 100);
        doRecognize.set(true);

        LogUtil.logError(TAG, "reloadAllTarget:" + (System.currentTimeMillis() - start) + ",Thread:" + Thread.currentThread().getName());
    }

    /**
     * Null lists are accepted; setCameraInfo passes null for both to reload the current model set.
     */
    public void reloadAllTarget(List addList, List removeList) {
        synchronized (this) {
            long start = System.currentTimeMillis();

            hasAttachTrackTarget = false;

            modelMap = AlgoUtil.modifyModelMap(modelMap, addList, removeList, falconBrainParam.engineJsonObj);

            controlAlgo(modelMap, 100);

            LogUtil.logError(TAG, "reloadAllTarget:" + (System.currentTimeMillis() - start) + ",Thread:" + Thread.currentThread().getName());
        }
    }

    public void setCameraInfo(int rotation, int facing) {
        LogUtil.logInfo(TAG, "setCameraInfo:" + rotation + "," + facing);

        // Facing values are the codes 2000, 2001 and 2002 passed to the algorithm. A 90-degree
        // rotation with 2000 is sent as 2001, and on one named device a 270-degree rotation with
        // 2001 is sent as 2002.
        if (algorithmProcessor != null) {
            // facing codes passed to the algorithm: 2000, 2001, 2002
            if(rotation == 90 && facing == 2000){
                LogUtil.logInfo(TAG, "device:" + Build.MODEL);
                facing = 2001;
                LogUtil.logInfo(TAG, "setCameraInfo front:" + rotation + "," + facing);
            }
            if("Nexus 5X".equals(Build.MODEL) && rotation == 270 && facing == 2001){
                LogUtil.logInfo(TAG, "device:" + Build.MODEL);
                facing = 2002;
                LogUtil.logInfo(TAG, "setCameraInfo back:" + rotation + "," + facing);
            }
            algorithmProcessor.setCameraInfo(rotation, facing);
        }

        // After the first call, a camera change while status is 2 or 3 rebuilds the engine:
        // recognition mode reloads all targets, and tracking mode restarts tracking with the
        // stored target.
        if (setCameraCount > 0) {
            if(brainStatus == 3 || brainStatus == 2){
                if(processType == COMMONREC) {
                    LogUtil.logInfo(TAG, "change camera reloadAllTarget");
                    reloadAllTarget(null, null);
                }
                if(processType == NEEDTRACK){
                    LogUtil.logInfo(TAG, "change camera startTracking");
                    startTracking(falconTrackTarget);
                }
            }
        }else{
            LogUtil.logInfo(TAG, "first change camera");
            setCameraCount++;
        }

    }

    public void setFalconARErrorCallback(FalconARErrorCallback errorCallback) {
        LogUtil.logInfo(TAG, "setFalconARErrorCallback");
        if (algorithmProcessor != null) {
            algorithmProcessor.setErrorCallback(errorCallback);
        }
    }

    public void setVipDataStatus(boolean status) {
        LogUtil.logInfo(TAG, "setVipDataStatus" + "" + status);
        isVipDataComplete = status;
    }

    public void startGetKeyPoints() {
        LogUtil.logInfo(TAG, "startGetKeyPoints");
        getKPNTs.set(true);
    }

    public void startRecognize() {
        LogUtil.logError(TAG, "startRecognize");
        doRecognize.set(true);
    }

    /**
     * Returns true only when a track job is queued. For an unsupported gesture or face mode it
     * returns false, but the target, the NEEDTRACK mode and the attached flag are already set.
     */
    public boolean startTracking(FalconTrackTarget targets) {
        boolean result = false;
        synchronized (this) {
            if (targets != null) {
                LogUtil.logInfo(TAG, "startTracking:" + targets.trackMode + "," + targets.faceNum);

                hasAttachTrackTarget = true;

                processType = NEEDTRACK;
                falconTrackTarget = targets;

                if (falconTrackTarget.trackMode == FalconTrackTarget.FalconTrackMode.FalconHandGesture &&
                        (falconBrainParam.isSupportXGestureNet == 0 || !falconBrainParam.isXnnHardWareSupport)) {
                    LogUtil.logError(TAG, "not support gesture:" + falconBrainParam.isSupportXGestureNet + "," + falconBrainParam.isXnnHardWareSupport);

                } else if (falconTrackTarget.trackMode == FalconTrackTarget.FalconTrackMode.FalconFaceNormal &&
                        falconBrainParam.isSupportFace == 0) {
                    LogUtil.logError(TAG, "not support face");
                } else {
                    // A null map is passed, so the queued job also clears
                    // falconBrainParam.modelMap before tracking starts.
                    controlAlgo(null, 103);
                    result = true;
                }
            }
        }
        return result;
    }

    public void stopGetKeyPoints() {
        LogUtil.logInfo(TAG, "stopGetKeyPoints");
        getKPNTs.set(false);
    }

    public void stopRecognize() {
        LogUtil.logError(TAG, "stopRecognize");
        doRecognize.set(false);
    }

    /**
     * The same capacity limits the size of the model maps built by attachTarget and
     * reloadAllTarget.
     */
    public int supportMaxModelNum() {
        LogUtil.logInfo(TAG, "supportMaxModelNum:" + falconBrainParam.reccapacity);
        return falconBrainParam.reccapacity;
    }
}
