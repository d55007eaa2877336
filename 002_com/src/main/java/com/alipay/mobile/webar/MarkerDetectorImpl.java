/*
 * Connects a web page to on-device marker recognition, tracking and classification. The page sets
 * markers, which are downloaded, then picks a mode through a JSON option; camera frames pushed in
 * are routed to the matching engine, and results and state changes go back through a listener's
 * onResult(String). Everything hangs on mState: init leaves it INITINALIZED, setMarkers moves it
 * to LAODING, onDownloadFinish to READY or FAILED, setOption plus resume to ANALYSING or TRACKING,
 * pause back to READY and stop to FINALIZED. Engine calls are serialized on mARKitLock, which init
 * creates, so init must run before pause, resume, frame input or stop.
 */
package com.alipay.mobile.webar;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.aiinterface.FalconAIManager;
import com.alipay.android.phone.falcon.aiinterface.FalconRecManager;
import com.alipay.android.phone.falcon.aiinterface.FalconRequestRecInfo;
import com.alipay.android.phone.falcon.ar.brain.FrameInfo;
import com.alipay.android.phone.falcon.arplatform.FalconARKitRecManager;
import com.alipay.android.phone.falcon.arplatform.FalconARKitTargetCallback;
import com.alipay.android.phone.falcon.arplatform.FalconARTarget;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.util.H5Log;
import com.ant.phone.xmedia.XMediaEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives download results as the DownloadManager callback; init registers this instance on the
 * manager it creates.
 */
public class MarkerDetectorImpl implements DownloadManager.IDownloadCallback {
    private static final String BIZ_TYPE = "coin_webar";
    /**
     * Each string is sent as the "type" field of a result, and its position must match the
     * JS_RESULT_TYPE constant that indexes it, e.g. loaded_error has ordinal 1 and so picks
     * "loaded-error"; reordering either side breaks that pairing.
     */
    public static final String[] JS_RESULE_TYPE_VALUES = new String[]{"loaded", "loaded-error", "recognized", "tracking", "state", "classified"};
    private static final String TAG = "MarkerDetectorImpl";
    private static final String VERSION = "4";
    /**
     * Monitor for every engine call; it is only assigned in init, so synchronizing on it before
     * init fails with a null reference.
     */
    private Object mARKitLock;
    /**
     * Holds the folder-level target and the list of model file paths that resumeInternal attaches
     * to the recognizer; built up in onDownloadFinish and dropped in stop.
     */
    private ARTargetHolder mARRecoginzeTarget;
    boolean mARTargetTracked = false;
    /**
     * Its modelPath is what startTrack adds as the track target.
     */
    ARTrackTarget mCurrentARTrackTarget = new ARTrackTarget(this);
    /**
     * Scratch copy of the chroma bytes for the YV12 to NV21 conversion; reallocated only when the
     * frame length changes, so a steady frame size reuses one array.
     */
    private byte[] mDataFormatConvertArray = null;
    private DownloadManager mDownloadManager;
    /**
     * Reused for every classify frame as width, height, pixel data, orientation, in that order, so
     * each event bus post carries the same array instance.
     */
    private Object[] mEventBusArray = new Object[4];
    private FalconARKitRecManager mFalconARKitRecManager;
    private FalconARKitTargetCallback mFalconARKitTargetCallback;
    FalconRecManager mFalconRecManager;
    /**
     * While non-null, frames are not analysed in ANALYSING state (see canAnalysingFrame).
     */
    FalconRequestRecInfo mFalconRequestRecInfo = null;
    /**
     * Holds the latest converted frame; its frameIndex field is filled with the frame's rotation
     * value, which covertOrientation later reads.
     */
    private FrameHolder mFrameInfoPackage;
    /**
     * Set from the "facing" option, where 1 means true; makes covertOrientation mirror the angle.
     */
    private boolean mIsFrontCamera = false;
    /**
     * The successful IDs from the last download batch; isMarkerLoaded checks setOption's marker
     * against it.
     */
    List mLoadedMarkerIds = null;
    private MODE_TYPE mMode = MODE_TYPE.recognize;
    protected Object mListener = null;
    ResourceManager mResourceManager;
    Bitmap mServerRecBitmap = null;
    STATE_TYPE mState = STATE_TYPE.UNINTINALIZED;
    String mUid = FalconAIManager.getUid();
    /**
     * Marker chosen in setOption; in classify mode its downloaded file becomes the model path.
     */
    String mUserMarkerId = "";
    private WindowManager mWindowManager;

    /**
     * Ordinals index JS_RESULE_TYPE_VALUES.
     */
    protected enum JS_RESULT_TYPE {
        loaded, loaded_error, recognized, tracking, state, classified
    }

    /**
     * Names are the "type" values of setOption.
     */
    protected enum MODE_TYPE {
        recognize, track, classify, reload
    }

    /**
     * The value is what the page is sent. Failures are negative and at most FAILED's value, so
     * markers can be set again after any of them.
     */
    protected enum STATE_TYPE {
        UNINTINALIZED(0), INITINALIZED(1), LAODING(2), READY(3), ANALYSING(4), TRACKING(5), FINALIZED(6),
        FAILED(-1), MARKER_OUTOF_RANGE(-2), TRACK_NOT_SUPPORT(-3), ANALYSING_ERROR(-4), REGONIZE_ERROR(-5), CLASSIFY_ERROR(-6);

        private final int value;

        STATE_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public MarkerDetectorImpl() {
        H5Log.d(TAG, "MarkerDetector Constructor");
    }

    /**
     * Frames are accepted while tracking, or while analysing with no pending
     * mFalconRequestRecInfo; in any other state, including READY after pause, startAnalyseFrame
     * drops the frame.
     */
    final boolean canAnalysingFrame() {
        if ((this.mState == STATE_TYPE.ANALYSING && this.mFalconRequestRecInfo == null) || this.mState == STATE_TYPE.TRACKING) {
            return true;
        }
        return false;
    }

    /**
     * Rewrites a YV12 frame in place into NV21 layout: the Y plane stays, and the separate V then
     * U planes are interleaved as V,U pairs. Frames whose length is not exactly 1.5 times
     * width*height are left unchanged. Example with width 4, height 2: ysize 8, length 12; V bytes
     * at 8 and 9 land at 8 and 10, U bytes at 10 and 11 land at 9 and 11, giving VUVU after the
     * luma.
     */
    private void convertYV12ToNV21(byte[] oriData, int width, int height) {
        if (this.mDataFormatConvertArray == null || this.mDataFormatConvertArray.length != oriData.length) {
            this.mDataFormatConvertArray = new byte[oriData.length];
        }
        int ysize = width * height;
        if (((double) oriData.length) == ((double) ysize) * 1.5d) {
            int ub;
            // The chroma bytes are copied out first because the loops below overwrite the same
            // region they read from.
            System.arraycopy(oriData, ysize, this.mDataFormatConvertArray, ysize, oriData.length - ysize);
            // V plane goes to the even chroma positions
            int i = ysize;
            int k = ysize;
            // Each loop runs ysize/4 times, one pass per chroma sample, with k stepping by two.
            while (i < (ysize / 4) + ysize) {
                ub = k + 1;
                oriData[k] = this.mDataFormatConvertArray[i];
                i++;
                k = ub + 1;
            }
            // U plane goes to the odd chroma positions
            i = ysize + (ysize / 4);
            k = ysize + 1;
            while (i < oriData.length) {
                ub = k + 1;
                oriData[k] = this.mDataFormatConvertArray[i];
                i++;
                k = ub + 1;
            }
        }
    }

    /**
     * Reads data, width, height and rotation from the session frame by reflection, converts the
     * pixels in place and stores the caller's array by reference in the shared frame holder, so
     * the caller's buffer ends up in NV21 order. Returns false when the frame or any of data,
     * width and height is missing.
     */
    private boolean copyFrame(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this.mFrameInfoPackage == null) {
            this.mFrameInfoPackage = new FrameHolder(this);
        }
        if (!(this.mFrameInfoPackage == null || this.mFrameInfoPackage.frameInfo != null || this.mFrameInfoPackage == null)) {
            this.mFrameInfoPackage.frameInfo = new FrameInfo();
        }
        byte[] data = (byte[]) ReflectUtils.getFieldValue(obj, "data");
        Integer width = (Integer) ReflectUtils.getFieldValue(obj, "width");
        Integer height = (Integer) ReflectUtils.getFieldValue(obj, "height");
        Integer orientation = (Integer) ReflectUtils.getFieldValue(obj, "rotation");
        if (!(data == null || width == null || height == null)) {
            // When the size differs from the previous frame, a silent pause and resume (no state
            // push to the page, no detach or re-attach of targets) restarts recognition for the
            // new size. This nests inside startAnalyseFrame's hold on mARKitLock, which Java
            // monitors allow.
            if (!(this.mFrameInfoPackage.frameInfo.data == null || (this.mFrameInfoPackage.frameInfo.width == width.intValue() && this.mFrameInfoPackage.frameInfo.height == height.intValue()))) {
                pauseInternal(false, false);
                resumeInternal(false, false);
            }
            convertYV12ToNV21(data, width.intValue(), height.intValue());
            this.mFrameInfoPackage.frameInfo.data = data;
            this.mFrameInfoPackage.frameInfo.width = width.intValue();
            this.mFrameInfoPackage.frameInfo.height = height.intValue();
            this.mFrameInfoPackage.frameIndex = orientation.intValue();
            return true;
        }
        return false;
    }

    /**
     * Turns the camera frame rotation into the angle sent with classify frames, correcting for the
     * current display rotation, whose constants 0 to 3 map to 0, 90, 180 and 270 degrees. Without
     * mirroring the offset is subtracted: degrees 90 with the display at 90 gives 0. For the front
     * camera the sum is negated: degrees 270 with the display at 0 gives (360 - 270) % 360 = 90.
     * Needs mWindowManager from init.
     */
    private int covertOrientation(int degrees, boolean mirror) {
        int orientationOffset = 0;
        switch (this.mWindowManager.getDefaultDisplay().getRotation()) {
            case 0:
                orientationOffset = 0;
                break;
            case 1:
                orientationOffset = 90;
                break;
            case 2:
                orientationOffset = 180;
                break;
            case 3:
                orientationOffset = 270;
                break;
        }
        int oriention;
        if (mirror) {
            oriention = (360 - ((degrees + orientationOffset) % 360)) % 360;
        } else {
            oriention = ((degrees - orientationOffset) + 360) % 360;
        }
        if (degrees <= 270 || degrees > 0) {
            return oriention;
        }
        return 270;
    }

    public static String getVersion() {
        return "4";
    }

    /**
     * Linear scan with string equality; false when no download has finished yet.
     */
    private boolean isMarkerLoaded(String markerId) {
        boolean isLoaded = false;
        if (this.mLoadedMarkerIds == null) {
            return false;
        }
        for (int i = 0; i < this.mLoadedMarkerIds.size(); i++) {
            if (((String) this.mLoadedMarkerIds.get(i)).equals(markerId)) {
                isLoaded = true;
                break;
            }
        }
        return isLoaded;
    }

    /**
     * Only acts while analysing or tracking; any other state just logs. Classify mode stops the
     * media engine; other modes stop the recognizer and, when dettach is set, detach the
     * recognition target. State returns to READY so resumeInternal can restart, and sync decides
     * whether the page hears of it.
     */
    final void pauseInternal(boolean sync, boolean dettach) {
        synchronized (this.mARKitLock) {
            if (this.mState == STATE_TYPE.ANALYSING || this.mState == STATE_TYPE.TRACKING) {
                if (!(this.mARRecoginzeTarget == null || this.mARRecoginzeTarget.target == null)) {
                    if (this.mMode == MODE_TYPE.classify) {
                        XMediaEngine.getInstance().stopRunning();
                    } else {
                        this.mFalconARKitRecManager.stopRecognize();
                        if (dettach) {
                            this.mFalconARKitRecManager.dettachTarget(this.mARRecoginzeTarget.target);
                        }
                    }
                }
                setState(STATE_TYPE.READY, sync);
            } else {
                H5Log.e(TAG, "cannot pause, now state: " + this.mState);
            }
        }
    }

    /**
     * The listener is untyped and reached by reflection on an onResult(String) method; results are
     * dropped with a log while no listener is set.
     */
    final void sendToJSResult(String result) {
        if (this.mListener != null) {
            ReflectUtils.invokeMethod(this.mListener, "onResult", new String[]{result}, new Class[]{String.class});
        } else {
            H5Log.d(TAG, "mListener is null, send to js result fail");
        }
    }

    /**
     * Wraps a typed result as JSON, e.g. type "state" and value 3 become
     * {"type":"state","value":3}, before passing it to onResult.
     */
    private void sendToJSResult(String type, int value) {
        if (this.mListener != null) {
            JSONObject jsonResult = new JSONObject();
            jsonResult.put("type", (Object) type);
            jsonResult.put("value", (Object) Integer.valueOf(value));
            type = jsonResult.toJSONString();
            ReflectUtils.invokeMethod(this.mListener, "onResult", new String[]{type}, new Class[]{String.class});
            return;
        }
        H5Log.d(TAG, "mListener is null, send to js result fail");
    }

    private void sendToJSResult(String type, String value) {
        if (this.mListener != null) {
            JSONObject jsonResult = new JSONObject();
            jsonResult.put("type", (Object) type);
            jsonResult.put("value", (Object) value);
            type = jsonResult.toJSONString();
            ReflectUtils.invokeMethod(this.mListener, "onResult", new String[]{type}, new Class[]{String.class});
            return;
        }
        H5Log.d(TAG, "mListener is null, send to js result fail");
    }

    /**
     * Static entry point so other classes can push a typed string result through the private
     * method.
     */
    static void callSendToJSResult(MarkerDetectorImpl detector, String type, String value) {
        detector.sendToJSResult(type, value);
    }

    /**
     * The state changes even when sync is false; sync only controls whether the page is told with
     * a "state" result carrying the numeric value.
     */
    final void setState(STATE_TYPE state, boolean sync) {
        this.mState = state;
        if (sync) {
            sendToJSResult(JS_RESULE_TYPE_VALUES[JS_RESULT_TYPE.state.ordinal()], this.mState.getValue());
        }
    }

    /**
     * Classify frames go to the event bus under "xmedia_yuvframe" as the shared four-element
     * array; other modes hand the frame to the recognizer's analyzeFrame. A failed copy only logs.
     */
    private void startAnalyseFrame(Object obj) {
        if (canAnalysingFrame()) {
            synchronized (this.mARKitLock) {
                if (copyFrame(obj)) {
                    if (this.mMode == MODE_TYPE.classify) {
                        if (!(this.mFrameInfoPackage == null || this.mFrameInfoPackage.frameInfo == null)) {
                            this.mEventBusArray[0] = Integer.valueOf(this.mFrameInfoPackage.frameInfo.width);
                            this.mEventBusArray[1] = Integer.valueOf(this.mFrameInfoPackage.frameInfo.height);
                            this.mEventBusArray[2] = this.mFrameInfoPackage.frameInfo.data;
                            this.mEventBusArray[3] = Integer.valueOf(covertOrientation(this.mFrameInfoPackage.frameIndex, this.mIsFrontCamera));
                            EventBusManager.getInstance().post(this.mEventBusArray, "xmedia_yuvframe");
                        }
                    } else if (!(this.mFrameInfoPackage == null || this.mFrameInfoPackage.frameInfo == null || this.mFalconARKitRecManager == null)) {
                        this.mFalconARKitRecManager.analyzeFrame(this.mFrameInfoPackage.frameInfo, null);
                    }
                } else {
                    H5Log.e(TAG, "copy frame fail");
                }
            }
        }
    }

    /**
     * Switches the recognizer from recognition to tracking: the recognition target is stopped and
     * detached first, then the model path in mCurrentARTrackTarget, if non-empty, is added and
     * recognition restarted. With an empty path the recognizer is left stopped.
     */
    final void startTrack() {
        H5Log.d(TAG, "MarkerDetector startTrack");
        synchronized (this.mARKitLock) {
            if (!(this.mARRecoginzeTarget == null || this.mARRecoginzeTarget.target == null)) {
                this.mFalconARKitRecManager.stopRecognize();
                this.mFalconARKitRecManager.dettachTarget(this.mARRecoginzeTarget.target);
            }
            if (!TextUtils.isEmpty(this.mCurrentARTrackTarget.modelPath)) {
                this.mFalconARKitRecManager.addTrackTarget(this.mCurrentARTrackTarget.modelPath);
                this.mFalconARKitRecManager.startRecognize();
            }
        }
    }

    /**
     * Creates the download manager, lock, window manager and both recognition managers, and sets
     * INITINALIZED. viewWidth and viewHeight are only logged; displayRotation goes to the engine.
     */
    public void init(int viewWidth, int viewHeight, int displayRotation) {
        H5Log.d(TAG, "MarkerDetector init, width: " + viewWidth + ", height: " + viewHeight + ", rotation: " + displayRotation);
        this.mDownloadManager = new DownloadManager();
        this.mDownloadManager.callback = this;
        this.mResourceManager = ResourceManager.getInstance();
        Context context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        this.mWindowManager = (WindowManager) context.getSystemService("window");
        this.mState = STATE_TYPE.INITINALIZED;
        this.mARKitLock = "lock";
        this.mFalconARKitTargetCallback = new ARTargetCallback(this);
        this.mFalconARKitRecManager = new FalconARKitRecManager();
        ResourceManager resourceManager = this.mResourceManager;
        // A positive model limit from the recognizer caps ResourceManager.maxFileCount; zero or
        // negative keeps its current value.
        int maxNum = this.mFalconARKitRecManager.supportMaxModelNum();
        if (maxNum > 0) {
            resourceManager.maxFileCount = maxNum;
        }
        this.mFalconARKitRecManager.initFalconEngine(context, displayRotation, this.mFalconARKitTargetCallback);
        this.mFalconRecManager = new FalconRecManager();
        this.mFalconRecManager.initFalconRecManager(new RecCallback(this));
    }

    @Override // com.alipay.mobile.webar.DownloadManager.IDownloadCallback
    public void onDownloadFinish(String parentFolder, List successfulList, List failedList) {
        if (parentFolder != null) {
            if (this.mARRecoginzeTarget == null) {
                this.mARRecoginzeTarget = new ARTargetHolder(this);
            }
            if (this.mARRecoginzeTarget.target == null) {
                this.mARRecoginzeTarget.target = new FalconARTarget();
            }
            this.mARRecoginzeTarget.target.path = parentFolder;
            if (this.mARRecoginzeTarget.arTargets == null) {
                this.mARRecoginzeTarget.arTargets = new ArrayList();
            }
            if (this.mDownloadManager != null) {
                for (int i = 0; i < successfulList.size(); i++) {
                    if (!ResourceManager.isServerPath((String) successfulList.get(i))) {
                        String filePath = this.mDownloadManager.getMarkerFilePath((String) successfulList.get(i));
                        if (!TextUtils.isEmpty(filePath)) {
                            this.mARRecoginzeTarget.arTargets.add(filePath);
                        } else {
                            H5Log.w(TAG, "the modle path for marker id: " + ((String) successfulList.get(i)) + " not exists in onDownloadFinish");
                        }
                    }
                }
            }
        } else {
            H5Log.d(TAG, "parentFolder is null, create FalconARTarget fail");
        }
        // Reporting and the state update run even when parentFolder is null, so the page still
        // learns the outcome.
        String loadedMarkerIds = "";
        for (int j = 0; j < successfulList.size(); j++) {
            if (!"".equals(loadedMarkerIds)) {
                loadedMarkerIds = loadedMarkerIds + ",";
            }
            loadedMarkerIds = loadedMarkerIds + ((String) successfulList.get(j));
        }
        String errorMarkerIds = "";
        for (int i2 = 0; i2 < failedList.size(); i2++) {
            if (!"".equals(errorMarkerIds)) {
                errorMarkerIds = errorMarkerIds + ",";
            }
            errorMarkerIds = errorMarkerIds + ((String) failedList.get(i2));
        }
        // The successful list becomes the set setOption validates marker IDs against, including
        // server-path IDs skipped above.
        this.mLoadedMarkerIds = successfulList;
        if (failedList.size() > 0) {
            setState(STATE_TYPE.FAILED, true);
            sendToJSResult(JS_RESULE_TYPE_VALUES[JS_RESULT_TYPE.loaded_error.ordinal()], errorMarkerIds);
            return;
        }
        setState(STATE_TYPE.READY, true);
        sendToJSResult(JS_RESULE_TYPE_VALUES[JS_RESULT_TYPE.loaded.ordinal()], loadedMarkerIds);
    }

    /**
     * Pushes the new state to the page and detaches the recognition target, so the next resume
     * must re-attach, which resume does.
     */
    public void pause() {
        H5Log.d(TAG, "MarkerDetector pause");
        pauseInternal(true, true);
    }

    /**
     * Allowed in READY, INITINALIZED, or any failure state (value at most FAILED's -1); otherwise
     * only logs. State goes back to INITINALIZED before the download manager's handler receives
     * the two messages built here, so setMarkers passes its gate right away.
     */
    public void removeMarkers() {
        H5Log.d(TAG, "MarkerDetector removeMarkers");
        if (this.mState == STATE_TYPE.READY || this.mState == STATE_TYPE.INITINALIZED || this.mState.getValue() <= STATE_TYPE.FAILED.getValue()) {
            setState(STATE_TYPE.INITINALIZED, true);
            if (this.mDownloadManager != null) {
                if (this.mDownloadManager.handler != null) {
                    this.mDownloadManager.handler.obtainMessage(3).sendToTarget();
                    OptionRequest delRequest = new OptionRequest(null, 2, 1);
                    this.mDownloadManager.handler.obtainMessage(2, delRequest).sendToTarget();
                    H5Log.d("DownloadManager", "send delete message request");
                } else {
                    H5Log.e("DownloadManager", "hanlder is null, send delete message request fail in cancelAllDownload");
                }
                return;
            }
            return;
        }
        H5Log.e(TAG, "cannot removeMarkers, now state: " + this.mState);
    }

    public void resume() {
        H5Log.d(TAG, "MarkerDetector resume");
        resumeInternal(true, true);
    }

    /**
     * Restarts the engine for mMode from READY, or from CLASSIFY_ERROR when in classify mode, so a
     * failed classification can be retried. Recognize sets ANALYSING and track sets TRACKING, both
     * attaching targets if asked and starting a fresh scan. Classify sets ANALYSING and starts the
     * media engine with the model file downloaded for mUserMarkerId. State is set before the
     * engine checks, so a missing target or model file still leaves ANALYSING with nothing
     * running.
     */
    public void resumeInternal(boolean sync, boolean attachTarget) {
        synchronized (this.mARKitLock) {
            if (this.mState == STATE_TYPE.READY || (this.mState == STATE_TYPE.CLASSIFY_ERROR && this.mMode == MODE_TYPE.classify)) {
                String classifyModelPath;
                if (this.mMode == MODE_TYPE.recognize) {
                    setState(STATE_TYPE.ANALYSING, sync);
                    if (!(this.mARRecoginzeTarget == null || this.mARRecoginzeTarget.target == null)) {
                        if (attachTarget) {
                            this.mFalconARKitRecManager.attachTarget(this.mARRecoginzeTarget.arTargets);
                        }
                        this.mFalconARKitRecManager.startRecognize();
                        this.mFalconARKitRecManager.reStartScan();
                    }
                } else if (this.mMode == MODE_TYPE.track) {
                    setState(STATE_TYPE.TRACKING, sync);
                    if (!(this.mARRecoginzeTarget == null || this.mARRecoginzeTarget.target == null)) {
                        if (attachTarget) {
                            this.mFalconARKitRecManager.attachTarget(this.mARRecoginzeTarget.arTargets);
                        }
                        this.mFalconARKitRecManager.startRecognize();
                        this.mFalconARKitRecManager.reStartScan();
                    }
                } else if (this.mMode == MODE_TYPE.classify) {
                    setState(STATE_TYPE.ANALYSING, sync);
                    if (this.mARRecoginzeTarget == null || this.mARRecoginzeTarget.target == null) {
                        H5Log.e(TAG, "XMediaEngine cannot run, mARRecoginzeTarget is valid");
                    } else {
                        if (this.mUserMarkerId != null) {
                            HashMap config = new HashMap<>();
                            File modelFile = null;
                            // The model path comes from the download manager; a missing or
                            // non-existent file stops below with a log and no error state.
                            if (this.mDownloadManager != null) {
                                classifyModelPath = this.mDownloadManager.getMarkerFilePath(this.mUserMarkerId);
                                if (!TextUtils.isEmpty(classifyModelPath)) {
                                    modelFile = new File(classifyModelPath);
                                } else {
                                    H5Log.w(TAG, "the modle path for marker id: " + this.mUserMarkerId + " not exists in resumeInternal");
                                }
                            }
                            if (modelFile == null || !modelFile.exists()) {
                                H5Log.e(TAG, "cannot classify, model file not exists");
                            } else {
                                config.put("model_path", modelFile.getAbsolutePath());
                                // The engine gets only "model_path" as config; results arrive
                                // through ClassifyCallback.
                                XMediaEngine.getInstance().init(null, null, config);
                                XMediaEngine.getInstance().startRunning(2, new ClassifyCallback(this), null);
                            }
                        } else {
                            H5Log.e(TAG, "cannot classify, the markerid is null ");
                        }
                    }
                } else {
                    H5Log.e(TAG, "cannot resume, now mode: " + this.mMode);
                }
                return;
            }
            H5Log.e(TAG, "cannot resume, now state: " + this.mState);
        }
    }

    /**
     * Called for each camera frame; ignored unless canAnalysingFrame allows it.
     */
    public void setARSessionFrame(Object frame) {
        startAnalyseFrame(frame);
    }

    /**
     * Same state gate as removeMarkers; moves to LAODING and asks the download manager for the
     * IDs. The request kind depends on mMode at call time, so the mode chosen before this call
     * decides which kind is used. Without a download manager the state stays LAODING.
     */
    public void setMarkers(String[] markerIds) {
        H5Log.d(TAG, "MarkerDetector setMarkers");
        if (this.mState == STATE_TYPE.READY || this.mState == STATE_TYPE.INITINALIZED || this.mState.getValue() <= STATE_TYPE.FAILED.getValue()) {
            setState(STATE_TYPE.LAODING, true);
            if (this.mDownloadManager != null) {
                if (this.mMode == MODE_TYPE.classify) {
                    this.mDownloadManager.requestDownload(markerIds, 1);
                } else {
                    this.mDownloadManager.requestDownload(markerIds, 2);
                }
            }
            return;
        }
        H5Log.e(TAG, "cannot setMarkers, now state: " + this.mState);
    }

    /**
     * Parses a JSON option such as {"type":"track","marker":"m1","facing":1}. "reload" bypasses
     * the state check here and hands its "value" array to setMarkers, which applies its own gate.
     * Other types need READY, or CLASSIFY_ERROR for a classify request; the marker must be empty
     * or among the loaded IDs, else MARKER_OUTOF_RANGE. Any exception, from parsing or from
     * resume, sets FAILED.
     */
    public void setOption(String options) {
        try {
            JSONObject optionObj = JSON.parseObject(options);
            String type = optionObj.getString("type");
            String markerId = optionObj.getString("marker");
            Integer facing = optionObj.getInteger("facing");
            if (MODE_TYPE.reload.toString().equals(type)) {
                JSONArray markers = optionObj.getJSONArray("value");
                String[] markerIds = new String[markers.size()];
                markers.toArray(markerIds);
                setMarkers(markerIds);
            } else if (this.mState == STATE_TYPE.READY || (this.mState == STATE_TYPE.CLASSIFY_ERROR && MODE_TYPE.classify.toString().equals(type))) {
                // An empty or missing marker passes this check.
                if (TextUtils.isEmpty(markerId) || isMarkerLoaded(markerId)) {
                    this.mUserMarkerId = markerId;
                    if (facing != null) {
                        this.mIsFrontCamera = facing.intValue() == 1;
                    } else {
                        this.mIsFrontCamera = false;
                    }
                    if (MODE_TYPE.recognize.toString().equals(type)) {
                        // The mode is stored before resume because resumeInternal branches on it.
                        this.mMode = MODE_TYPE.recognize;
                        resume();
                    } else if (MODE_TYPE.track.toString().equals(type)) {
                        // Tracking needs recognizer support; otherwise state becomes
                        // TRACK_NOT_SUPPORT and the mode is unchanged.
                        if (this.mFalconARKitRecManager == null || !this.mFalconARKitRecManager.isSupportTrack()) {
                            setState(STATE_TYPE.TRACK_NOT_SUPPORT, true);
                        } else {
                            this.mMode = MODE_TYPE.track;
                            resume();
                        }
                    } else if (MODE_TYPE.classify.toString().equals(type)) {
                        this.mMode = MODE_TYPE.classify;
                        resume();
                    } else {
                        H5Log.e(TAG, "parse options type unkwon:" + options);
                    }
                    return;
                }
                setState(STATE_TYPE.MARKER_OUTOF_RANGE, true);
                H5Log.e(TAG, "setOption makrer id:" + markerId + "not in range");
            } else {
                H5Log.e(TAG, "cannot setOption, now state: " + this.mState);
            }
        } catch (Exception e) {
            setState(STATE_TYPE.FAILED, true);
            H5Log.e(TAG, "parse options fail:" + options);
        }
    }

    public void setResultListener(Object listener) {
        this.mListener = listener;
    }

    /**
     * Tears everything down, and the order matters. removeMarkers acts from READY or failure
     * states while pause acts only from ANALYSING or TRACKING, so together they cover either case:
     * while tracking, removeMarkers refuses and pause returns to READY. The download manager is
     * then sent message 4 and dropped, engines are released, and the final FINALIZED state is
     * pushed; state gates reject further setMarkers and resume calls until init runs again.
     */
    public void stop() {
        H5Log.d(TAG, "MarkerDetector stop");
        removeMarkers();
        pause();
        if (this.mDownloadManager != null) {
            if (this.mDownloadManager.handler != null) {
                this.mDownloadManager.handler.obtainMessage(4).sendToTarget();
                H5Log.d("DownloadManager", "send destroy message request");
            } else {
                H5Log.e("DownloadManager", "hanlder is null, send destroy message request fail in destroy");
            }
            this.mDownloadManager = null;
        }
        // Engine references are released and cleared under the lock, so this does not overlap a
        // frame analysis or pause holding the same lock.
        synchronized (this.mARKitLock) {
            this.mFalconARKitTargetCallback = null;
            if (this.mARRecoginzeTarget != null) {
                this.mARRecoginzeTarget.target = null;
                this.mARRecoginzeTarget.arTargets = null;
                this.mARRecoginzeTarget = null;
            }
            if (this.mFalconARKitRecManager != null) {
                this.mFalconARKitRecManager.releaseFalconEngine();
                this.mFalconARKitRecManager = null;
            }
            if (this.mFrameInfoPackage != null) {
                this.mFrameInfoPackage.frameInfo = null;
                this.mFrameInfoPackage = null;
            }
            if (this.mFalconRecManager != null) {
                this.mFalconRecManager.releaseFalconRecManager();
                this.mFalconRecManager = null;
            }
        }
        // The bitmap is recycled only if still live, then dropped.
        if (this.mServerRecBitmap != null) {
            if (!this.mServerRecBitmap.isRecycled()) {
                this.mServerRecBitmap.recycle();
            }
            this.mServerRecBitmap = null;
        }
        setState(STATE_TYPE.FINALIZED, true);
    }
}
