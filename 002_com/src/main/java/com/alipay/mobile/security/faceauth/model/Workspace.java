/*
 * Runs a face liveness session: camera preview frames go to the detector, and its callbacks step
 * through a queue of requested face actions kept in WorkState, reporting progress to a
 * WorkListener. startDetect loads the actions from the action strategy and begins the first one.
 * Each success is handled by checkDetectionProgress only once both the success flag and the
 * audio-completed flag are set; it copies the detector's valid frames and then either moves to the
 * next action or runs the final frame-count and quality check. onFrameDetected turns timeout,
 * repeated failures, no face, low light, shaking and a too-close face into error codes, and every
 * reported error also uploads a behaviour record. Requests with behaviour logs and Base64 face
 * crops go to an upload thread started in the constructor, while delayed steps are posted to a
 * Handler on the main looper.
 */
package com.alipay.mobile.security.faceauth.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.SensorEvent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavCommon;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavLog;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavTask;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisBehavToken;
import com.alipay.bis.common.service.facade.gw.model.common.BisJson.BisClientInfo;
import com.alipay.bis.common.service.facade.gw.model.face.BisFaceJson.BisFaceImage;
import com.alipay.bis.common.service.facade.gw.model.face.BisFaceJson.BisFaceUploadContent;
import com.alipay.mobile.security.bio.security.AESEncrypt;
import com.alipay.mobile.security.bio.security.RSAEncrypt;
import com.alipay.mobile.security.bio.security.RandomHelper;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.BitmapHelper;
import com.alipay.mobile.security.bio.utils.DateUtil;
import com.alipay.mobile.security.bio.utils.FileUtil;
import com.alipay.mobile.security.bio.utils.RotateBitmapHelper;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.faceauth.InvokeType;
import com.alipay.mobile.security.faceauth.behavior.Behavior;
import com.alipay.mobile.security.faceauth.behavior.BehaviorMine;
import com.alipay.mobile.security.faceauth.behavior.BehaviorTask;
import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;
import com.alipay.mobile.security.faceauth.config.DetectionActionConfig;
import com.alipay.mobile.security.faceauth.info.FaceUploadInfo;
import com.alipay.mobile.security.faceauth.model.media.MediaService;
import com.alipay.mobile.security.faceauth.model.rpc.JsonUploadRequest;
import com.alipay.mobile.security.faceauth.model.rpc.UploadRequest;
import com.alipay.mobile.security.faceauth.model.rpc.UploadRequestItem;
import com.alipay.mobile.security.faceauth.model.rpc.UploadService;
import com.alipay.mobile.security.faceauth.model.rpc.Uploader;
import com.alipay.mobile.security.faceauth.model.strategy.ActionStrategy;
import com.alipay.mobile.security.faceauth.model.strategy.ServerActionStrategy;
import com.alipay.mobile.security.faceauth.model.strategy.SingleActionStratgy;
import com.alipay.mobile.security.faceauth.model.thread.UploadWatchThread;
import com.alipay.mobile.security.faceauth.util.DeviceSettingUtil;
import com.alipay.mobile.security.faceauth.widget.CameraSurfaceView.Listener;
import com.alipay.mobile.security.faceauth.workspace.login.LoginConfig;
import com.megvii.livenessdetection.DetectionConfig;
import com.megvii.livenessdetection.DetectionFrame;
import com.megvii.livenessdetection.Detector;
import com.megvii.livenessdetection.Detector.DetectionFailedType;
import com.megvii.livenessdetection.Detector.DetectionListener;
import com.megvii.livenessdetection.Detector.DetectionType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import com.alipay.mobile.security.faceauth.model.rpc.UploadResponse;

public class Workspace implements DetectTimerTask.TimerListener, Listener, DetectionListener {
    /**
     * Upper bound on mirror frames kept between two mirror uploads; onFrameDetected stops adding
     * frames once the list holds this many.
     */
    private static int mirrorFrameLimit = 10;
    /**
     * A single-action strategy in login mode and a server strategy otherwise; it supplies the
     * action queue and the motion count used by the final checks and uploads.
     */
    protected ActionStrategy actionStrategy;
    protected int appId;
    /**
     * Created together with currentTask in beginDetection, but only when a listener is set;
     * onDetectionFailed adds to its counters and onDetectionSuccess attaches it to the task.
     */
    private BehaviorMine currentMine;
    private BehaviorTask currentTask;
    protected Context context;
    /**
     * Set only when the last action succeeds before the timer runs out; it stops per-frame error
     * reports and allows the final quality check in checkDetectionProgress.
     */
    private boolean completed;
    protected Detector detector;
    /**
     * detectStartTime and detectStopTime bound one action, and their difference becomes the task
     * duration in milliseconds.
     */
    private long detectStartTime;
    private long detectStopTime;
    protected Workspace.WorkListener listener;
    protected boolean loginMode;
    protected MediaService mediaService;
    protected int sampleMode;
    private UserInfo userInfo;
    protected WorkState state;
    private long startTime;
    private long createTime;
    protected ShakeOperator shakeOperator;
    protected DetectTimerTask timer;
    protected UploadService uploadService;
    /**
     * Counts detector failures since startDetect; at 5 it yields error 1012, and once it reaches
     * the configured video count, onDetectionSuccess ignores further successes.
     */
    protected int errorCount;
    /**
     * Becomes false when the first frame of a session has a face at or below the configured
     * minimum brightness.
     */
    protected boolean firstFaceLightEnough;
    protected RecordService recordService;
    /**
     * Increased by each stopDetect and sent as the retry field of every later behaviour log.
     */
    protected int retryCount;
    /**
     * Filled in step with primaryFrames: entry i holds the second valid frame of the i-th handled
     * success, and primaryFrames holds the first.
     */
    protected Vector secondaryFrames;
    /**
     * Sequence number for behaviour records, increased on each build that has user info.
     */
    private int behaviorIndex;
    /**
     * One BehaviorTask per successful action, recreated empty by startDetect and attached to every
     * behaviour record.
     */
    private List behaviorTasks;
    protected Handler handler;
    /**
     * Cleared by startFaceDetect so that the next detected frame triggers onStart and the
     * first-frame brightness check again.
     */
    protected boolean startNotified;
    protected Vector primaryFrames;
    protected Uploader uploader;
    private int uploadType;
    /**
     * Makes the timeout error 1003 reported only once per startDetect; later timed-out frames fall
     * through to the other checks.
     */
    private boolean timeoutReported;
    protected UploadWatchThread uploadWatchThread;
    /**
     * Gate for mirror sampling, cleared each time a frame is sampled.
     */
    boolean mirrorReady;
    private List mirrorFrames;
    int attemptCount;
    private final int fixedMotionCount;
    private StringBuilder logBuilder;
    /**
     * Keeps startTime at the first startDetect, so retries don't move it.
     */
    private boolean started;
    private Camera.Size previewSize;
    private DetectionActionConfig config;
    private DeviceSetting deviceSetting;
    /**
     * audioCompleted and successPending must both be true before a success is handled, so the next
     * action waits until the current prompt has finished.
     */
    private boolean audioCompleted;
    private boolean successPending;

    public Workspace(Context context, boolean login) {
        this.attemptCount = 0;
        this.fixedMotionCount = 2;
        this.uploader = null;
        this.retryCount = 0;
        this.secondaryFrames = new Vector();
        this.primaryFrames = new Vector();
        this.startNotified = false;
        this.firstFaceLightEnough = true;
        this.errorCount = 0;
        this.logBuilder = new StringBuilder();
        this.completed = false;
        this.timeoutReported = false;
        this.mirrorFrames = new ArrayList();
        this.mirrorReady = true;
        this.deviceSetting = null;
        this.uploadType = 0;
        this.appId = 0;
        this.sampleMode = 0;
        this.autoPlayRunnable = new AutoPlayRunnable(this);
        this.audioCompleted = false;
        this.successPending = false;
        // Keeps the application context so this long-lived object does not hold the context that
        // was passed in.
        this.context = context.getApplicationContext();
        this.loginMode = login;
        DetectionConfig.Builder configBuilder = new DetectionConfig.Builder();
        // The detector's own timeout is set to 3600000 ms, one hour, so in practice the session
        // limit comes from DetectTimerTask below.
        configBuilder.setDetectionTimeout(3600000);
        new ArrayList<>();
        // The login flag picks both the config source here and the action strategy below.
        if (login) {
            this.config = LoginConfig.getInstance(this.context);
        } else {
            this.config = SampleConfig.getInstance(this.context);
        }
        this.deviceSetting = DeviceSettingUtil.getPropertyDeviceSetting(this.config.getDeviceSettings());
        int minFaceSize = this.config.getAlgorithm().getFacesize();
        List modeList = this.config.getModes();
        int timeLimit = this.config.getDetect().getTime();
        this.actionStrategy = null;
        if (login) {
            this.actionStrategy = new SingleActionStratgy(modeList);
        } else {
            this.actionStrategy = new ServerActionStrategy(modeList);
        }
        configBuilder.setMinFaceSize(minFaceSize);
        DetectionConfig detectionConfig = configBuilder.build();
        this.detector = new Detector(this.context, detectionConfig);
        this.detector.setDetectionListener(this);
        this.state = new WorkState(this);
        this.shakeOperator = new ShakeOperator(context);
        // The configured time is in seconds; for example 20 becomes a 20000 ms timer whose expiry
        // this workspace hears through TimerListener.
        this.timer = new DetectTimerTask(timeLimit * 1000);
        this.timer.setTimerTaskListener(this);
        this.handler = new Handler(Looper.getMainLooper());
        // The upload thread starts right away and serves as the uploader for all requests; destroy
        // kills and interrupts it.
        this.uploadWatchThread = new UploadWatchThread();
        this.uploader = this.uploadWatchThread;
        this.uploadWatchThread.start();
        // Compared with startTime in buildBehavior to measure the delay before detection began.
        this.createTime = System.currentTimeMillis();
    }

    /**
     * Passes the service and a listener bound to this workspace to the upload thread; destroy
     * later clears that listener.
     */
    public void setUploadService(UploadService service) {
        this.uploadService = service;
        this.uploadWatchThread.setUploadService(this.uploadService);
        this.uploadWatchThread.setUploadListener(new WorkspaceUploadListener(this));
    }

    public void setRecordService(RecordService service) {
        this.recordService = service;
    }

    public void setMediaService(MediaService service) {
        this.mediaService = service;
    }

    public void setType(int type) {
        this.uploadType = type;
    }

    public void setSampleMode(int type) {
        this.sampleMode = type;
    }

    /**
     * Replaces any earlier user info, including a bistoken set before, so setBisToken has to come
     * after it; a null map gives an info with all fields unset.
     */
    public void setUserInfo(Map maps) {
        UserInfo info = new UserInfo();
        if (maps != null) {
            info.apdid = (String) maps.get("APDID");
            info.sceid = (String) maps.get("SCENE_ID");
            info.userid = (String) maps.get("userid");
            info.appid = (String) maps.get("appid");
            // behid is filled only if setRecordService was called earlier.
            if (this.recordService != null) {
                info.behid = this.recordService.getUniqueID();
            }
            info.vtoken = (String) maps.get("TOKEN_ID");
        }
        this.userInfo = info;
    }

    /**
     * Has no effect until setUserInfo has created the user info.
     */
    public void setBisToken(String bistoken) {
        if (this.userInfo != null) {
            this.userInfo.bistoken = bistoken;
        }
    }

    public void setAppID(int appId) {
        this.appId = appId;
    }

    public void setListener(Workspace.WorkListener listener) {
        this.listener = listener;
    }

    /**
     * True only for one device model string; decodeYuvFrame then halves the decoded bitmap.
     */
    public boolean isNeedScaleMode() {
        if (android.os.Build.MODEL.equals("MX4 Pro")) {
            return true;
        }
        return false;
    }

    /**
     * Loads the model asset and gives the detector two tries to initialise; the logged time covers
     * only the first try.
     */
    public void init() {
        long start = System.currentTimeMillis();
        byte[] modelData = FileUtil.getAssetsData(this.context, "face_model");
        // A missing model is only logged, and the null data is still passed to init, which then
        // decides the result.
        if (modelData == null) {
            BioLog.e("face detect error: can't find model");
        }
        boolean result = this.detector.init(this.context, modelData, "");
        long cost = System.currentTimeMillis() - start;
        if (!result) {
            result = this.detector.init(this.context, modelData, "");
        }
        // Error 1009 is reported only when both tries fail and a listener is set.
        if (!result && this.listener != null) {
            reportError(1009);
            BioLog.e("face detect error: init");
        }
        BioLog.i("Detector init:" + result + " t:" + cost);
    }

    public void surfaceCreated() {
    }

    public boolean isFaceInScreen() {
        return this.state.faceInScreen;
    }

    public boolean isFirstFaceLightEnough() {
        return this.firstFaceLightEnough;
    }

    public void surfaceChanged(double previewWidth, double previewHeight) {
        if (this.listener != null) {
            this.listener.onSurfaceChanged(previewWidth, previewHeight);
        }
    }

    public void surfaceDestroyed() {
    }

    /**
     * Marks the prompt as finished and checks again, so a success that arrived during the audio is
     * handled now.
     */
    public void playCompleted() {
        this.audioCompleted = true;
        checkDetectionProgress();
    }

    /**
     * Runs at most once per success: both flags must be set, and successPending is cleared at the
     * end. Each pass stores the valid frames, plays praise audio, runs the final check after the
     * last action, and schedules the next step.
     */
    private void checkDetectionProgress() {
        if (this.audioCompleted && this.successPending) {
            this.detector.getValidFrame();
            // Frames are stored only when the detector holds at least two; otherwise the vectors
            // fall short of the motion count and the final check reports 1005.
            if (this.detector.getValidFrame() != null && this.detector.getValidFrame().size() >= 2) {
                this.primaryFrames.add(this.detector.getValidFrame().get(0));
                this.secondaryFrames.add(this.detector.getValidFrame().get(1));
            }
            BioLog.i("mWorkspaceState cur:" + this.state.doneCount);
            BioLog.i("mWorkspaceState count:" + this.state.totalCount);
            // With the last action done but completed false, because the timer had already run
            // out, neither the completion nor the praise branch runs.
            if (this.state.doneCount == this.state.totalCount) {
                if (this.completed) {
                    if (this.mediaService != null) {
                        this.mediaService.play("face_very_good.mp3");
                    }
                    int motionCount = this.actionStrategy.getMotionCount();
                    float minQuality = this.config.getUpload().getMinquality();
                    boolean result = false;
                    // Example: with motionCount 2, both vectors need two frames, and since
                    // getBestFrame returns the lowest-quality primary frame, the weakest one must
                    // reach minquality, say 70 against a minimum of 60.
                    if (this.primaryFrames.size() >= motionCount && this.secondaryFrames.size() >= motionCount && getBestFrame() != null && getBestFrame().getFaceInfo().smoothQuality >= minQuality) {
                        result = true;
                    }
                    if (result) {
                        // Completion runs 500 ms later, while a failed check reports 1005 and
                        // uploads a failure record.
                        this.handler.postDelayed(new DetectCompleteTask(this), 500L);
                    } else {
                        reportError(1005);
                    }
                }
            } else if (this.mediaService != null) {
                this.mediaService.play("face_good.mp3");
            }
            BioLog.i("detectProcess--");
            // NextActionTask is posted one second after every handled success, including the last
            // one.
            this.handler.postDelayed(new NextActionTask(this), 1000);
            this.successPending = false;
        }
    }

    /**
     * Notifies the listener, plays the pose and light hint for 1003 and 1005, and then always
     * uploads a behaviour record for the code.
     */
    private void reportError(int errorCode) {
        if (this.listener != null) {
            this.listener.onDetectError(errorCode);
        }
        switch (errorCode) {
            case 1003:
            case 1005:
                if (this.mediaService != null) {
                    this.mediaService.play("face_pose_light.mp3");
                    break;
                }
                break;
        }
        uploadBehaveDate(errorCode);
    }

    /**
     * Returns the first matching code in priority order, or 0: timeout 1003 once, then 5 or more
     * failures 1012, no face 1002, brightness at or below minlight 1001, shaking 1004, face too
     * wide 1007.
     */
    public int getSystemError(DetectionFrame src) {
        BioLog.i("near====:" + "getSystemError");
        int error = 0;
        if (this.timer.isTimeOut() && !this.timeoutReported) {
            error = 1003;
            this.timeoutReported = true;
        } else if (this.errorCount >= 5) {
            error = 1012;
        } else if (!src.hasFace()) {
            error = 1002;
        } else if (src.getBrightness() <= this.config.getDetect().getMinlight() && src.hasFace()) {
            error = 1001;
        } else if (this.shakeOperator.isShaking()) {
            error = 1004;
        } else {
            float near;
            if (this.loginMode) {
                near = LoginConfig.getInstance(this.context).getDetect().getNear();
            } else {
                near = SampleConfig.getInstance(this.context).getDetect().getNear();
            }
            BioLog.i("near====:" + near);
            // The face counts as too close when its width exceeds near times the image width; for
            // example, with near 0.6 and a 640-pixel image, a face wider than 384 pixels gives
            // 1007.
            if (src.getFaceSize() != null && src.getFaceSize().width() > near * src.getImageWidth()) {
                error = 1007;
            }
        }
        return error;
    }

    public void clearFrames() {
        this.primaryFrames.clear();
        this.secondaryFrames.clear();
    }

    /**
     * Starts or restarts the action sequence: it resets errors, frames, the timeout flag and
     * tasks, starts the timer and asks the strategy for two action types.
     */
    public void startDetect() {
        if (!this.started) {
            this.startTime = System.currentTimeMillis();
        }
        this.started = true;
        BioLog.i("startDetect");
        this.errorCount = 0;
        this.completed = false;
        clearFrames();
        this.timeoutReported = false;
        this.state.active = true;
        this.timer.start();
        this.behaviorTasks = new ArrayList();
        List modes = this.actionStrategy.getDetectionTypes(2);
        this.state.actions = modes;
        this.state.doneCount = 0;
        if (modes != null) {
            // totalCount is the queue size before nextAction pops the first action, which makes
            // doneCount 1; listeners therefore get index doneCount - 1, 0 for the first action.
            this.state.totalCount = modes.size();
        }
        beginDetection(this.state.nextAction());
    }

    /**
     * Reported as 1018, which uploadBehaveDate logs as an interrupt.
     */
    public void pause() {
        reportError(1018);
    }

    /**
     * Deactivates the session so that preview frames are no longer fed to the detector, cancels
     * pending auto-play and audio, and signals the pause with a null type and index -1.
     */
    public void stopDetect() {
        this.retryCount++;
        this.state.active = false;
        this.timer.stop();
        stopAutoPlay();
        if (this.mediaService != null) {
            this.mediaService.stop();
        }
        if (this.listener != null) {
            this.listener.onDetectPaused(null, -1);
        }
    }

    /**
     * Writes the detector log before release, detaches the upload listener before stopping the
     * thread, and calls stopDetect, which still notifies the work listener.
     */
    public void destroy() {
        clearFrames();
        if (this.recordService != null) {
            this.recordService.write(3005, "ALG:" + this.detector.getLog());
        }
        this.uploadWatchThread.setUploadListener(null);
        this.uploadWatchThread.kill();
        this.uploadWatchThread.interrupt();
        stopDetect();
        this.detector.release();
        if (this.state.actions != null) {
            this.state.actions.clear();
        }
    }

    public void startMirrorRecord() {
        this.state.mirrorStarted = true;
    }

    /**
     * Frames are uploaded only if recording had been started; the flag is cleared in either case.
     */
    public void stopMirrorRecord() {
        if (this.state.mirrorStarted) {
            uploadMirrorRecord();
        }
        this.state.mirrorStarted = false;
    }

    /**
     * Shake readings are taken only while active, so isShaking reflects the running session.
     */
    public void onSensorChanged(SensorEvent event) {
        if (this.state.active) {
            this.shakeOperator.onSensorChanged(event);
        }
    }

    public void onFrameDetected(long timeStamp, DetectionFrame frame) {
        BioLog.i("onFrameDetected++");
        // Every frame updates faceInScreen, which isFaceInScreen reads.
        this.state.faceInScreen = frame.hasFace();
        // The first frame after a start sends onStart and checks its brightness once for
        // isFirstFaceLightEnough.
        if (!this.startNotified) {
            this.listener.onStart();
            this.startNotified = true;
            if (frame.getBrightness() <= this.config.getDetect().getMinlight() && frame.hasFace()) {
                this.firstFaceLightEnough = false;
            }
        }
        this.listener.onDetect(frame);
        // On timeout the session is deactivated, so onPreviewFrame stops feeding frames, and the
        // auto-play prompt is cancelled.
        if (this.timer.isTimeOut()) {
            BioLog.i("isTimeOut true");
            this.state.active = false;
            stopAutoPlay();
        }
        if (this.listener != null) {
            this.listener.onTime(this.timer.getLeftTime());
            // Apart from the one-time 1003, an error is reported again on every frame for as long
            // as its condition holds, until the session completes.
            int type = getSystemError(frame);
            if (type != 0 && !this.completed) {
                reportError(type);
            }
        }
        // Samples at most one mirror frame per pass of mirrorReady and keeps at most 10.
        // MirrorReadyTask is posted 1000 ms later.
        if (this.mirrorReady && this.state.mirrorStarted) {
            this.mirrorReady = false;
            this.handler.postDelayed(new MirrorReadyTask(this), 1000);
            if (this.mirrorFrames.size() < mirrorFrameLimit) {
                this.mirrorFrames.add(frame);
            }
        }
    }

    /**
     * Returns AIMLESS so the detector idles until NextActionTask sets the next action. Once
     * errorCount reaches the configured video count, it returns the current type and records
     * nothing.
     */
    public DetectionType onDetectionSuccess(DetectionFrame frame) {
        int maxFailedCount = this.config.getMine().getVideo();
        if (this.errorCount >= maxFailedCount) {
            BioLog.i("onDetectionFailed:" + this.errorCount);
            return this.state.currentType;
        }
        this.successPending = true;
        if (this.listener != null) {
            this.detectStopTime = System.currentTimeMillis();
            // The task gets its duration, action name, failure counters and the smooth quality of
            // the first valid frame, and is then added to behaviorTasks.
            this.currentTask.setDur((int) (this.detectStopTime - this.detectStartTime));
            this.currentTask.setName(getActionDesc(this.state.currentType));
            this.currentTask.setMine(this.currentMine);
            List<DetectionFrame> successFrames = this.detector.getValidFrame();
            DetectionFrame detectionFrame = successFrames.get(0);
            if (detectionFrame != null && detectionFrame.getFaceInfo() != null) {
                this.currentTask.setQuality(detectionFrame.getFaceInfo().smoothQuality);
            }
            this.behaviorTasks.add(this.currentTask);
            int idx = this.state.doneCount - 1;
            this.listener.onDetectStop(this.state.currentType, idx, getFaceImageScore(idx));
        }
        // On the last action before timeout, audioCompleted is forced true so that the final check
        // does not wait for the praise audio.
        if (this.state.doneCount == this.state.totalCount && !this.timer.isTimeOut()) {
            this.completed = true;
            this.audioCompleted = true;
        }
        stopAutoPlay();
        checkDetectionProgress();
        return DetectionType.AIMLESS;
    }

    /**
     * Restarts the detector on the same action, counts the failure, and adds it to the current
     * counters according to its type.
     */
    public void onDetectionFailed(DetectionFailedType type) {
        BioLog.i("onDetectionFailed:" + type);
        resetDetector(this.state.currentType);
        this.errorCount++;
        if (this.recordService != null) {
            switch (type) {
                case ACTIONBLEND:
                    this.recordService.write(3011, "ACTION");
                    break;
                case NOTVIDEO:
                    this.recordService.write(3011, "VEDIO");
                    break;
            }
        }
        if (this.currentMine != null) {
            if (type == DetectionFailedType.ACTIONBLEND) {
                this.currentMine.setActcnt(this.currentMine.getActcnt() + 1);
            } else if (type == DetectionFailedType.NOTVIDEO) {
                this.currentMine.setVidcnt(this.currentMine.getVidcnt() + 1);
            }
        }
    }

    /**
     * Clears the output directory and writes the lowest-quality primary frame plus the first one
     * or two secondary frames as cropped face images.
     */
    public void saveFrameImages() {
        File dir = new File("/sdcard/ALiveCamera");
        if (dir.exists() && dir.isDirectory()) {
            deleteRecursively(dir);
        }
        dir.mkdir();
        saveFrame(getBestFrame(), new File(dir, "frame0.jpeg"));
        int motionCount = this.actionStrategy.getMotionCount();
        if (this.secondaryFrames.size() >= motionCount) {
            saveFrame((DetectionFrame) this.secondaryFrames.get(0), new File(dir, "frame1.jpeg"));
            if (motionCount > 1) {
                saveFrame((DetectionFrame) this.secondaryFrames.get(1), new File(dir, "frame2.jpeg"));
            }
        }
    }

    /**
     * Cancels any pending run first, so at most one autoPlayRunnable is scheduled, 5000 ms ahead.
     */
    final void startAutoPlay() {
        BioLog.i("AutoPlayAudio:start");
        stopAutoPlay();
        this.handler.postDelayed(this.autoPlayRunnable, 5000);
    }

    private void stopAutoPlay() {
        BioLog.i("AutoPlayAudio:stop");
        this.handler.removeCallbacks(this.autoPlayRunnable);
    }

    /**
     * Turns raw NV21 data, format 17, into a bitmap by compressing the whole frame to JPEG at
     * quality 60 and decoding it; a decode failure returns null.
     */
    private Bitmap decodeYuvFrame(byte[] rawFrame, int frameWidth, int frameHeight) {
        Bitmap src = null;
        long now = System.currentTimeMillis();
        ByteArrayOutputStream jpgFrame = new ByteArrayOutputStream();
        YuvImage yuvimage = new YuvImage(rawFrame, 17, frameWidth, frameHeight, null);
        yuvimage.compressToJpeg(new Rect(0, 0, frameWidth, frameHeight), 60, jpgFrame);
        try {
            byte[] jpgFrameBytes = jpgFrame.toByteArray();
            src = BitmapFactory.decodeByteArray(jpgFrameBytes, 0, jpgFrame.size());
        } catch (Exception e2) {
            // decoding failure leaves no bitmap
        } catch (OutOfMemoryError e3) {
            // decoding failure leaves no bitmap
        }
        Bitmap scaled = src;
        // In scale mode a 640x480 frame becomes 320x240; the full-size bitmap is recycled only
        // after scaling succeeds, and if scaling fails it is returned unscaled.
        if (src != null && isNeedScaleMode()) {
            try {
                scaled = Bitmap.createScaledBitmap(src, frameWidth / 2, frameHeight / 2, true);
                BitmapHelper.recycle(src);
            } catch (Exception e4) {
                scaled = src;
            } catch (OutOfMemoryError e5) {
                scaled = src;
            }
        }
        BioLog.i("raw time2:" + (System.currentTimeMillis() - now));
        return scaled;
    }

    /**
     * Any existing file is deleted first, and the frame's cropped face data, requested with
     * argument 200, is then saved.
     */
    private static void saveFrame(DetectionFrame src, File dst) {
        if (dst.exists()) {
            dst.delete();
        }
        FileUtil.save(dst, src.getCroppedFaceImageData(200));
    }

    /**
     * Only real actions get a voice prompt and auto-play; NONE and AIMLESS just reset the
     * detector. The new task's index and the listener's index are both doneCount - 1.
     */
    void beginDetection(DetectionType type) {
        if (!(type == DetectionType.NONE || type == DetectionType.AIMLESS)) {
            playActionAudio(type);
            startAutoPlay();
        }
        if (this.listener != null) {
            this.currentTask = new BehaviorTask();
            this.currentMine = new BehaviorMine();
            this.currentTask.setIdx(this.state.doneCount - 1);
            this.detectStartTime = System.currentTimeMillis();
            this.listener.onDetectStart(type, this.state.doneCount - 1);
        }
        resetDetector(type);
    }

    /**
     * Depth first: children are deleted before their directory, which can then be removed.
     */
    private void deleteRecursively(File dir) {
        if (dir.exists()) {
            int i;
            if (dir.isFile()) {
                dir.delete();
            } else if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                for (i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
                dir.delete();
            }
        }
    }

    private void resetDetector(DetectionType type) {
        // The detector is reset before the new type is set, so the next action starts with cleared
        // detector state.
        this.detector.reset();
        this.detector.changeDetectionType(type);
    }

    /**
     * One instance created in the constructor, so removeCallbacks in stopAutoPlay can cancel the
     * pending post.
     */
    private Runnable autoPlayRunnable;

    /**
     * Frames are used only while active; if the camera parameters can't be read, the frame is
     * dropped.
     */
    public void onPreviewFrame(byte[] yuvSrc, Camera camera, int imageWidth, int imageHeight) {
        BioLog.i("onPreviewFrame yuv");
        if (this.state.active) {
            BioLog.i("onPreviewFrame yuv running");
            int angle = 0;
            Camera.Parameters parameters = null;
            try {
                parameters = camera.getParameters();
            } catch (Exception e) {
                BioLog.e("onPreviewFrame camera getParameters failure:");
                return;
            }
            if (this.deviceSetting.isAlgorithmAuto()) {
                angle = 360 - imageWidth;
            } else {
                angle = this.deviceSetting.getAlgorithmAngle();
            }
            // The detector gets the preview size from the camera parameters, not the passed width
            // and height, together with the chosen angle.
            if (parameters != null) {
                this.previewSize = parameters.getPreviewSize();
                BioLog.i("onPreviewFrame doDetection:" + this.detector.doDetection(yuvSrc, this.previewSize.width, this.previewSize.height, angle) + "  rotation:" + this.deviceSetting.getAlgorithmAngle());
            }
        }
    }

    public void onSurfaceError(int errorCode) {
        reportError(errorCode);
    }

    /**
     * Maps codes to invoke types: 1003 timeout, 1005 fail, 1018, 1019 and 1021 interrupt. Other
     * codes leave the behaviour null, so the request goes out without a log but still with empty
     * image lists and isOnlyBehavior set.
     */
    public void uploadBehaveDate(int errorCode) {
        Behavior behavior = null;
        switch (errorCode) {
            case 1003:
                behavior = buildBehavior(InvokeType.TIMEOUT);
                break;
            case 1005:
                behavior = buildBehavior(InvokeType.FAIL);
                break;
            case 1018:
            case 1019:
            case 1021:
                behavior = buildBehavior(InvokeType.INTERRUPT);
                break;
        }
        JsonUploadRequest request = new JsonUploadRequest();
        fillBehaviorLog(behavior, request);
        request.mBisFaceUploadContent = new BisFaceUploadContent();
        request.mBisFaceUploadContent.actionImages = new ArrayList();
        request.mBisFaceUploadContent.aliveImages = new ArrayList();
        request.mBisFaceUploadContent.monitorImages = new ArrayList();
        request.mBisFaceUploadContent.panoImage = new BisFaceImage();
        fillPublicKey(request);
        request.isOnlyBehavior = true;
        this.uploader.uploadImage(request);
    }

    /**
     * Sends the final result: one panorama from the first primary frame and, for each motion
     * index, an action crop from the secondary frame and an alive crop from the primary frame,
     * both tagged with the primary frame's quality.
     */
    public void uploadDetectFrame() {
        Behavior behavior = buildBehavior(InvokeType.NORMAL);
        JsonUploadRequest request = new JsonUploadRequest();
        fillBehaviorLog(behavior, request);
        request.mBisFaceUploadContent = new BisFaceUploadContent();
        request.mBisFaceUploadContent.actionImages = new ArrayList();
        request.mBisFaceUploadContent.aliveImages = new ArrayList();
        request.mBisFaceUploadContent.monitorImages = new ArrayList();
        request.mBisFaceUploadContent.panoImage = new BisFaceImage();
        int count = this.actionStrategy.getMotionCount();
        int token = 0;
        if (this.userInfo != null) {
            token = StringUtil.getInt(this.userInfo.bistoken, 6);
        }
        Rect rect = new Rect();
        if (!(this.secondaryFrames == null || this.secondaryFrames.size() <= 0 || this.secondaryFrames == null)) {
            DetectionFrame bigFrame = (DetectionFrame) this.primaryFrames.get(0);
            // getImageData fills rect, which is read right after each call, so the shared Rect
            // always holds the position of the image just produced.
            byte[] bigOriginalFrame = bigFrame.getImageData(rect, false, 80, 640, true, true, token);
            BioLog.i("bigOriginalFrame:" + bigOriginalFrame.length);
            request.mBisFaceUploadContent.panoImage.quality = bigFrame.getFaceInfo() != null ? (int) bigFrame.getFaceInfo().smoothQuality : 0;
            request.mBisFaceUploadContent.panoImage.content = Base64.encodeToString(bigOriginalFrame, 8);
            request.mBisFaceUploadContent.panoImage.taskidx = 0;
            request.mBisFaceUploadContent.panoImage.rectx = rect.left;
            request.mBisFaceUploadContent.panoImage.recty = rect.top;
            request.mBisFaceUploadContent.panoImage.width = rect.width();
            request.mBisFaceUploadContent.panoImage.height = rect.height();
        }
        // Reads motionCount entries from both vectors, which checkDetectionProgress verified to be
        // present before completion.
        for (int i = 0; i < count; i++) {
            DetectionFrame detectFrame = (DetectionFrame) this.secondaryFrames.get(i);
            DetectionFrame bestFrame = (DetectionFrame) this.primaryFrames.get(i);
            if (!(detectFrame == null || bestFrame == null)) {
                int quality = bestFrame.getFaceInfo() != null ? (int) bestFrame.getFaceInfo().smoothQuality : 0;
                BisFaceImage actionImage = new BisFaceImage();
                BisFaceImage aliveImage = new BisFaceImage();
                byte[] actionFrame = detectFrame.getImageData(rect, true, 70, 200, true, true, token);
                if (actionFrame != null) {
                    setBisFaceImage(actionImage, i, actionFrame, quality, rect);
                    request.mBisFaceUploadContent.actionImages.add(actionImage);
                }
                byte[] aliveFrame = bestFrame.getImageData(rect, true, 100, 200, true, true, token);
                if (aliveFrame != null) {
                    setBisFaceImage(aliveImage, i, aliveFrame, quality, rect);
                    request.mBisFaceUploadContent.aliveImages.add(aliveImage);
                }
            }
        }
        fillPublicKey(request);
        this.uploader.uploadImage(request);
    }

    /**
     * Uploads the sampled mirror frames with a plain and an encrypted copy of the behaviour; an
     * empty list sends nothing. The list is cleared once the items are built, so the next
     * recording starts empty.
     */
    public void uploadMirrorRecord() {
        UploadRequestItem[] items;
        UploadRequest request;
        byte[] encryptData;
        int i;
        if (this.mirrorFrames != null && this.mirrorFrames.size() > 0) {
            int token = 0;
            request = new UploadRequest();
            request.setAppID(this.appId);
            if (this.userInfo != null) {
                token = StringUtil.getInt(this.userInfo.vtoken, 6);
                // An empty vtoken is sent as "0"; without user info no vtoken is set and the token
                // stays 0.
                if (StringUtil.isNullorEmpty(this.userInfo.vtoken)) {
                    request.setVtoken("0");
                } else {
                    request.setVtoken(this.userInfo.vtoken);
                }
            }
            items = new UploadRequestItem[this.mirrorFrames.size()];
            for (i = 0; i < items.length; i++) {
                items[i] = new UploadRequestItem();
                DetectionFrame bestFrame = (DetectionFrame) this.mirrorFrames.get(i);
                Rect rect = new Rect();
                byte[] actionFrame = null;
                if (bestFrame != null) {
                    actionFrame = bestFrame.getImageData(rect, false, 80, 320, true, true, token);
                    // Every non-null frame gets quality -2.0; the position and image fields are
                    // set only when its image data is not null.
                    items[i].setFaceQuality(-2.0f);
                }
                if (!(bestFrame == null || actionFrame == null)) {
                    BioLog.i("mirror live size:" + actionFrame.length);
                    items[i].setFacePosX(rect.left);
                    items[i].setFacePosY(rect.top);
                    items[i].setFacePosHeight(rect.height());
                    items[i].setFacePosWidth(rect.width());
                    items[i].setQualityImage(Base64.encodeToString(actionFrame, 8));
                }
            }
            this.mirrorFrames.clear();
            Behavior behavior = buildBehavior(InvokeType.NORMAL);
            request.setUploadRequests(items);
            request.setBehavior(JSON.toJSONString(behavior));
            // An env of 0 selects one public key asset, and any other value selects the other.
            String filePath = this.config.getEnv() == 0 ? "bid-log-key-public.key" : "bid-log-key-public_t.key";
            encryptData = null;
            try {
                encryptData = encrypt(JSON.toJSONString(behavior), new String(FileUtil.getAssetsData(this.context, filePath)));
            } catch (UnsatisfiedLinkError e) {
                BioLog.e(e.toString());
            }
            if (encryptData != null) {
                // the last 256 bytes hold the RSA-encrypted key, the rest is the AES payload
                byte[] key = new byte[256];
                // For example, a 1000-byte result gives 744 payload bytes and 256 key bytes; if
                // encryption failed, both encoded fields stay unset and the request is still
                // uploaded.
                byte[] realData = new byte[(encryptData.length - 256)];
                System.arraycopy(encryptData, 0, realData, 0, encryptData.length - 256);
                System.arraycopy(encryptData, encryptData.length - 256, key, 0, 256);
                request.setEncodeBehavior(realData);
                request.setEncodeKey(key);
            }
            this.uploader.uploadMirrorImage(request);
        }
    }

    /**
     * Resets the detector, then decodes the lowest-quality primary frame and rotates it by the
     * angles of a new FaceUploadInfo, recycling each intermediate bitmap. Returns null when there
     * is no frame or decoding fails.
     */
    public Bitmap getQualityImage() {
        DetectionFrame frame = null;
        Bitmap resultBitmap = null;
        if (this.detector != null) {
            this.detector.reset();
            frame = getBestFrame();
            Bitmap nv21Bitmap = null;
            if (frame != null) {
                nv21Bitmap = decodeYuvFrame(frame.getYUVData(), frame.getImageWidth(), frame.getImageHeight());
            }
            if (nv21Bitmap != null) {
                FaceUploadInfo faceInfo = new FaceUploadInfo();
                Bitmap qualityBitmap = RotateBitmapHelper.getRotateBitmap(nv21Bitmap, faceInfo.getHorizontalAngle());
                BitmapHelper.recycle(nv21Bitmap);
                resultBitmap = RotateBitmapHelper.getVerticalRotateBitmap(qualityBitmap, faceInfo.getVerticalAngle());
                BitmapHelper.recycle(qualityBitmap);
            }
        }
        return resultBitmap;
    }

    // returns the frame with the lowest smooth quality
    private DetectionFrame getBestFrame() {
        // min starts from the first frame, and since the comparison uses >=, ties go to the later
        // frame; for example, qualities 80, 70, 70 pick the third frame. The result is null only
        // when the vector is empty.
        float min = 0.0f;
        DetectionFrame frame = null;
        if (this.primaryFrames.size() > 0) {
            frame = (DetectionFrame) this.primaryFrames.get(0);
            if (frame != null) {
                min = frame.getFaceInfo().smoothQuality;
            }
            Iterator it = this.primaryFrames.iterator();
            while (it.hasNext()) {
                DetectionFrame temp = (DetectionFrame) it.next();
                if (min >= temp.getFaceInfo().smoothQuality) {
                    frame = temp;
                    min = temp.getFaceInfo().smoothQuality;
                }
                BioLog.i("item court :" + min);
            }
        }
        BioLog.i("item court min:" + min);
        return frame;
    }

    /**
     * Copies a behaviour into the request's log; a null behaviour leaves mBisBehavLog unset. apdid
     * also fills apdidToken, bistoken fills both token and bizid, and vtoken fills both verifyid
     * and vtoken.
     */
    private void fillBehaviorLog(Behavior behavior, JsonUploadRequest request) {
        if (behavior != null) {
            request.mBisBehavLog = new BisBehavLog();
            request.mBisBehavLog.behavCommon = new BisBehavCommon();
            request.mBisBehavLog.behavTask = new ArrayList();
            request.mBisBehavLog.clientInfo = new BisClientInfo();
            request.mBisBehavLog.behavToken = new BisBehavToken();
            request.mBisBehavLog.extAttr = new HashMap();
            request.mBisBehavLog.behavCommon.invtp = behavior.getInvtp().toString();
            request.mBisBehavLog.behavCommon.retry = retryCount + "";
            request.mBisBehavLog.behavCommon.tm = behavior.getTm();
            request.mBisBehavLog.clientInfo.os = behavior.getOs();
            request.mBisBehavLog.clientInfo.osVer = Build.VERSION.SDK;
            request.mBisBehavLog.clientInfo.model = Build.MODEL;
            request.mBisBehavLog.clientInfo.clientVer = behavior.getVer();
            request.mBisBehavLog.behavToken.apdid = behavior.getApdid();
            request.mBisBehavLog.behavToken.apdidToken = behavior.getApdid();
            request.mBisBehavLog.behavToken.appid = behavior.getAppid();
            request.mBisBehavLog.behavToken.behid = behavior.getBehid();
            // The absolute value is sent, so a sample mode of -1 is logged as 1.
            request.mBisBehavLog.behavToken.sampleMode = Math.abs(this.sampleMode);
            request.mBisBehavLog.behavToken.token = behavior.getBistoken();
            request.mBisBehavLog.behavToken.type = this.uploadType;
            request.mBisBehavLog.behavToken.uid = behavior.getUserid();
            request.mBisBehavLog.behavToken.verifyid = behavior.getVtoken();
            request.mBisBehavLog.behavToken.bizid = behavior.getBistoken();
            request.mBisBehavLog.behavToken.vtoken = behavior.getVtoken();
            BioLog.i("bisToken json: " + (request.mBisBehavLog.behavToken.token != null ? "[set]" : "null"));
            if (!(behavior == null || behavior.getTasks() == null)) {
                for (int i = 0; i < behavior.getTasks().size(); i++) {
                    BehaviorTask behaviorTask = behavior.getTasks().get(i);
                    BisBehavTask bisBehavTask = new BisBehavTask();
                    bisBehavTask.dur = behaviorTask.getDur();
                    bisBehavTask.idx = behaviorTask.getIdx() + "";
                    bisBehavTask.name = behaviorTask.getName();
                    bisBehavTask.quality = (int) behaviorTask.getQuality();
                    // Each task's failure counters go into extInfo; for example, 2 blended actions
                    // and 0 video failures format to actcnt 2 and vidcnt 0, and a task without
                    // counters gives zeros.
                    String extInfo = "{  \"actcnt\" : %1$d,  \"vidcnt\" : %2$d}";
                    Object[] objArr = new Object[2];
                    objArr[0] = Integer.valueOf(behaviorTask.getMine() != null ? behaviorTask.getMine().getActcnt() : 0);
                    objArr[1] = Integer.valueOf(behaviorTask.getMine() != null ? behaviorTask.getMine().getVidcnt() : 0);
                    bisBehavTask.extInfo = String.format(extInfo, objArr);
                    request.mBisBehavLog.behavTask.add(bisBehavTask);
                }
            }
            request.mBisBehavLog.extAttr.put("", "");
        }
    }

    /**
     * Uses the same env-based key choice as uploadMirrorRecord.
     */
    private void fillPublicKey(JsonUploadRequest request) {
        request.publicKey = new String(FileUtil.getAssetsData(this.context, this.config.getEnv() == 0 ? "bid-log-key-public.key" : "bid-log-key-public_t.key"));
    }

    /**
     * A null target is ignored, and a null rect leaves the position and size fields at their
     * defaults.
     */
    public void setBisFaceImage(BisFaceImage bisFaceImage, int idx, byte[] sourceData, int quality, Rect rect) {
        if (bisFaceImage != null) {
            bisFaceImage.quality = quality;
            bisFaceImage.content = Base64.encodeToString(sourceData, 8);
            bisFaceImage.taskidx = idx;
            if (rect != null) {
                bisFaceImage.rectx = rect.left;
                bisFaceImage.recty = rect.top;
                bisFaceImage.width = rect.width();
                bisFaceImage.height = rect.height();
            }
        }
    }

    /**
     * Hybrid encryption: a random 16-byte AES key encrypts the value and is itself encrypted with
     * the RSA public key. The result is the AES ciphertext followed by the RSA block, and any
     * exception returns null.
     */
    public byte[] encrypt(String value, String pubKey) {
        Exception exception;
        byte[] key = null;
        byte[] encryptData = null;
        byte[] res = null;
        try {
            key = RandomHelper.random(16);
            encryptData = RSAEncrypt.encrypt(RSAEncrypt.loadPublicKeyByStr(pubKey), key);
            // The key variable is reused for the AES ciphertext after the raw key has been
            // RSA-encrypted; the value's bytes use the platform default charset.
            key = AESEncrypt.encrypt(value.getBytes(), key);
            res = new byte[(key.length + encryptData.length)];
            System.arraycopy(key, 0, res, 0, key.length);
            System.arraycopy(encryptData, 0, res, key.length, encryptData.length);
        } catch (Exception e) {
            exception = e;
            BioLog.e(exception.toString());
            return res;
        }
        return res;
    }

    /**
     * Without user info it returns an empty Behavior and does not advance behaviorIndex. With it,
     * each call gets the next index, starting at 0.
     */
    private Behavior buildBehavior(InvokeType invokeType) {
        Behavior behavior = new Behavior();
        if (this.userInfo != null) {
            behavior.setActid("collect");
            behavior.setApdid(this.userInfo.apdid);
            behavior.setAppid(this.userInfo.appid);
            behavior.setBehid(this.userInfo.behid);
            // The mirror field holds the milliseconds from creation to the first startDetect, for
            // example "1500"; a negative cast result falls back to the time from creation until
            // now.
            int cost = (int) (this.startTime - this.createTime);
            if (cost < 0) {
                cost = (int) (System.currentTimeMillis() - this.createTime);
            }
            behavior.setMirror(String.valueOf(cost));
            behavior.setInvtp(invokeType);
            behavior.setSceid(this.userInfo.sceid);
            behavior.setUserid(this.userInfo.userid);
            behavior.setTasks(this.behaviorTasks);
            behavior.setVtoken(this.userInfo.vtoken);
            behavior.setBistoken(this.userInfo.bistoken);
            behavior.setTm(DateUtil.getDateFormat(System.currentTimeMillis()));
            behavior.setIdx("" + this.behaviorIndex);
            this.behaviorIndex++;
        }
        return behavior;
    }

    /**
     * Gives the task name for the behaviour log; types without a case here, such as NONE, AIMLESS
     * or DONE, give an empty string.
     */
    public String getActionDesc(DetectionType type) {
        String desc = "";
        switch (type) {
            case POS_YAW_LEFT:
                return "ShakeHeadLeft";
            case POS_YAW_RIGHT:
                return "ShakeHeadRight";
            case POS_YAW:
                return "ShakeHead";
            case POS_PITCH_UP:
                return "RaiseHeadUp";
            case POS_PITCH_DOWN:
                return "RaiseHeadDown";
            case POS_PITCH:
                return "RaiseHead";
            case MOUTH:
                return "OpenMouth";
            case BLINK:
                return "Blink";
            default:
                return desc;
        }
    }

    /**
     * Clears audioCompleted so that a success waits for the prompt. Only five types map to an
     * asset; the others play nothing and schedule no AudioCompleteTask.
     */
    final void playActionAudio(DetectionType type) {
        if (type != DetectionType.NONE && this.mediaService != null && type != DetectionType.AIMLESS) {
            this.audioCompleted = false;
            String filePath = "";
            switch (type) {
                case POS_YAW:
                    filePath = AudioType.POS_YAW.getAsset();
                    break;
                case POS_PITCH_UP:
                    filePath = AudioType.POS_PITCH_UP.getAsset();
                    break;
                case POS_PITCH_DOWN:
                    filePath = AudioType.POS_PITCH_DOWN.getAsset();
                    break;
                case MOUTH:
                    filePath = AudioType.MOUTH.getAsset();
                    break;
                case BLINK:
                    filePath = AudioType.BLINK.getAsset();
                    break;
            }
            if (!StringUtil.isNullorEmpty(filePath) && this.mediaService != null) {
                // play returns the clip length, and 0 falls back to 2000 ms; when muted, the audio
                // counts as finished at once instead of after that delay.
                int len = this.mediaService.play(filePath);
                if (len == 0) {
                    BioLog.i("media time cost:" + len);
                    len = 2000;
                }
                if (this.mediaService.isMute()) {
                    this.audioCompleted = true;
                } else {
                    this.handler.postDelayed(new AudioCompleteTask(this), (long) len);
                }
            }
        }
    }

    /**
     * The countdown is posted to the main-looper handler, and only when a listener is set.
     */
    public void countdown(int count) {
        BioLog.i("countdown:" + count);
        if (this.listener != null) {
            this.handler.post(new CountdownTask(this, count));
        }
    }

    /**
     * The argument is not used: the score is the first valid frame's face quality, truncated to
     * int, or 0 when there is no valid frame.
     */
    public int getFaceImageScore(int i) {
        int faceScore = 0;
        if (this.detector == null || this.detector.getValidFrame() == null || this.detector.getValidFrame().size() <= 0 || this.detector.getValidFrame().get(0) == null) {
            return faceScore;
        }
        Object obj = this.detector.getValidFrame().get(0);
        return (int) ((DetectionFrame) obj).getFaceQuality();
    }

    /**
     * Starts a face-only phase with AIMLESS, so no audio plays; the timer reset and the cleared
     * startNotified make the next frame fire onStart again.
     */
    public void startFaceDetect() {
        this.state.active = true;
        this.timer.reset();
        this.startNotified = false;
        beginDetection(DetectionType.AIMLESS);
    }

    public int getMotionCount() {
        return this.actionStrategy.getMotionCount();
    }

    /**
     * The audio asset played to ask for each action.
     */
    public enum AudioType {
        POS_YAW("face_pose_yaw.mp3"),
        POS_PITCH_UP("face_pose_pitch_up.mp3"),
        POS_PITCH_DOWN("face_pose_pitch_down.mp3"),
        MOUTH("face_pose_mouth.mp3"),
        BLINK("face_pose_blink.mp3");

        /**
         * playActionAudio maps the matching detector types to these assets.
         */
        private final String asset;

        AudioType(String asset) {
            this.asset = asset;
        }

        public String getAsset() {
            return asset;
        }
    }

    /**
     * Receives progress: onStart on the first frame after a start, onDetectStart and onDetectStop
     * per action with index doneCount - 1, onTime on every frame, onDetectError for each reported
     * code, and onDetectPaused with null and -1 from stopDetect.
     */
    public interface WorkListener {
        void onDetect(DetectionFrame detectionFrame);

        void onDetectCompleted();

        void onDetectError(int i);

        void onDetectPaused(DetectionType detectionType, int i);

        void onDetectStart(DetectionType detectionType, int i);

        void onDetectStop(DetectionType detectionType, int i, int i2);

        void onStart();

        void onSurfaceChanged(double d, double d2);

        /**
         * Receives the timer's remaining time on every detected frame.
         */
        void onTime(int i);

        void onUploadCompleted(UploadResponse uploadResponse);
    }
}
