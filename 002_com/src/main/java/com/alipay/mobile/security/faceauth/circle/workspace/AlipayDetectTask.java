/*
 * Runs a blink-based liveness step on camera face frames. action is fed one FaceFrame at a time:
 * it tracks whether the face pose is good enough, looks for a blink in either eye, keeps the
 * best-quality frame, and returns DONE once a blink, a ready pose and a frame of at least
 * minQuality have all been seen. Timed callbacks posted on mainHandler and delayHandler re-enter
 * through the static helpers and postBlinkCheck, and share the flags poseStable, noFaceWaiting and
 * blinkDetected with action. init sets up the circle UI before frames arrive, done shows the
 * finished state and a blurred snapshot, and stop releases the views and services.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.biometrics.ui.widget.WaveView;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.task.ActionFrame;
import com.alipay.mobile.security.bio.task.ActionType;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.faceauth.FaceDetectType;
import com.alipay.mobile.security.faceauth.api.FaceFrame;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;
import com.alipay.mobile.security.faceauth.circle.ui.component.FaceCircle;
import com.alipay.mobile.security.faceauth.extservice.RecordExtAction;
import com.alipay.mobile.security.faceauth.util.TimeRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlipayDetectTask extends ActionTask {

    /**
     * Sliding window of the last five left-eye Hwratio values fed to computeRelativeStdDev; the
     * Normals and Originals lists only collect values for periodic logging. The right-eye lists
     * below are laid out the same way.
     */
    private List<Float>         leftEyeSamples     = new ArrayList<Float>();
    private List<Float>         leftEyeNormals     = new ArrayList<Float>();
    private List<Float>         leftEyeOriginals   = new ArrayList<Float>();

    private List<Float>         rightEyeSamples    = new ArrayList<Float>();
    private List<Float>         rightEyeOriginals  = new ArrayList<Float>();
    private List<Float>         rightEyeNormals    = new ArrayList<Float>();

    /**
     * Set on the first frame with a face, so the detect-end and live-body-start events are written
     * only once.
     */
    private boolean             faceStarted        = false;

    /**
     * Package-visible so the timed runnables can read it; once true, action stops looking for
     * blinks and postBlinkCheck stops rescheduling.
     */
    boolean                     blinkDetected      = false;
    /**
     * Latched true the first time the pose score passes minPose and never reset here, so a later
     * drop in pose does not undo it for the DONE test.
     */
    private boolean poseReady = false;
    private boolean             poseCheckRecorded  = false;

    /**
     * The frame that completed detection; done blurs it into the background snapshot.
     */
    private FaceFrame           finalFrame;

    private PoseUtil            poseUtil;
    private PoseStatus          poseStatus         = new PoseStatus();

    private RecordExtContext    recordExtContext   = new RecordExtContext();

    /**
     * Pose score a frame must exceed; the remote value is a percentage, so a config value of 70
     * becomes 0.7.
     */
    private float minPose = 0.0f;
    private float differThreshold;
    private float eyeHwratioThreshold;
    private int qualityThreshold;
    private boolean showProgressBar;
    private String bottomText;
    private String topText;
    private int imageIndex;

    /**
     * Score of the first frame that passed minPose, reported with the pose-end event.
     */
    float firstPose = 1.0f;
    /**
     * True from the frame where the score first rises above minPose until a frame scores at or
     * below it.
     */
    boolean poseStable = false;
    /**
     * True during the half-second window after the face is lost, so only the first faceless frame
     * in each window reaches the pose check.
     */
    boolean noFaceWaiting = false;
    private boolean firstPoseRecorded = false;

    public AlipayDetectTask(BioServiceManager manager, FaceCircle circle, Handler handler,
                            FaceRemoteConfig config) {
        super(manager, circle, handler, config);

        /** remote service control */
        minPose = this.config.getAlgorithm().getMinpose() / 100f;
        differThreshold = this.config.getAlgorithm().getDiffer();
        eyeHwratioThreshold = this.config.getAlgorithm().getEyeHwratio();
        qualityThreshold = this.config.getAlgorithm().getYunqiQuality();
        showProgressBar = this.config.getColl().isProgressbar();
        bottomText = this.config.getColl().getBottomText();
        topText = this.config.getColl().getTopText();
        imageIndex = this.config.getColl().getImageIndex();

        // resources stays null when no application context is available, and PoseUtil receives it
        // as is.
        Resources resources = null;
        if (manager != null && manager.getBioApplicationContext() != null) {
            resources = manager.getBioApplicationContext().getResources();
        }

        poseUtil = new PoseUtil(this.config, resources);
        if (this.config.getFaceTips() != null) {
            faceCircle.setBottomBrand(this.config.getFaceTips().getBrandTip());
        }
    }

    /**
     * A sample passes only when all three hold strictly: the relative deviation exceeds
     * differThreshold, that eye's Hwratio is below eyeHwratioThreshold, and face quality exceeds
     * qualityThreshold. A null frame never passes.
     */
    private boolean isEyeQualified(FaceFrame frame, float differ, boolean left) {
        if (null == frame) {
            return false;
        }

        if (left) {
            if (differ > differThreshold && frame.getLeftEyeHwratio() < eyeHwratioThreshold
                    && frame.getFaceQuality() > qualityThreshold) {
                return true;
            } else {
                return false;
            }
        } else {
            if (differ > differThreshold && frame.getRightEyeHwratio() < eyeHwratioThreshold
                    && frame.getFaceQuality() > qualityThreshold) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Shows the current tip now; TipUpdateRunnable then schedules the next refresh a second later.
     */
    static void refreshTip(AlipayDetectTask task) {
        if (task.mainHandler != null) {
            task.mainHandler.post(new TipUpdateRunnable(task));
        }
    }

    /**
     * Runs one second after the pose first became stable: while it still is, the blink step
     * begins and is checked each second until a blink is seen.
     */
    static void nextStep(AlipayDetectTask task) {
        if (task.poseStable) {
            task.postBlinkCheck();
        }
    }

    /**
     * Runs half a second after the face was lost: ends that wait, so the next faceless frame
     * starts a new one.
     */
    static void finishDetection(AlipayDetectTask task) {
        task.noFaceWaiting = false;
    }

    // schedules another check one second later while no blink has been detected
    void postBlinkCheck() {
        if (!blinkDetected) {
            mainHandler.postDelayed(new BlinkCheckRunnable(this), 1000);
        }
    }

    @Override
    public ActionType action(ActionFrame input) {
        // Null frames are not counted and leave all state unchanged.
        FaceFrame frame = (FaceFrame) input.getObject();
        if (null == frame) {
            return ActionType.RUN;
        }
        countVideoFrame(frame);
        if (null != frame) {
            // Occlusion above 0.5 counts toward the per-eye totals that done writes into the
            // behaviour ext info.
            if (frame.getEyeLeftOcclussion() > 0.5) {
                ++leftOcclusionCount;
            }

            if (frame.getEyeRightOcclussion() > 0.5) {
                ++rightOcclusionCount;
            }
        }
        if (!faceStarted && frame.hasFace()) {
            faceStarted = true;

            recordExtService.write(RecordExtAction.RECORD_DETECT_COND_END,
                FaceFrameUtil.getFaceParam(frame));

            recordExtService.write(RecordExtAction.RECORD_POSE_START);
            Map<String, String> bizData = new HashMap<String, String>();
            bizData.put("bis_action", "7");
            recordExtService.write(RecordExtAction.RECORD_LIVE_BODY_START, bizData);
            TimeRecord.getInstance().setLivebodyStartTime(System.currentTimeMillis());
        }
        if (!blinkDetected) {

            boolean eyeQualified = false;
            /** left eye picture detection */
            if (frame.getLeftEyeHwratio() < 0.0001f || null == frame) {
            } else if (frame.isEyeBlink()) {
                eyeQualified = true;
            } else {
                // computeRelativeStdDev returns 0 for each eye's first five readings, before its
                // window is full.
                float leftEyeDiffer = computeRelativeStdDev(frame.getLeftEyeHwratio(),
                    leftEyeSamples, leftEyeNormals, leftEyeOriginals);

                eyeQualified = isEyeQualified(frame, leftEyeDiffer, true);
                // The right eye is tried only when the left eye fails, so the right-eye window
                // gains samples only on those frames.
                if (!eyeQualified) {
                    float rightEyeDiffer = computeRelativeStdDev(frame.getRightEyeHwratio(),
                        rightEyeSamples, rightEyeNormals, rightEyeOriginals);

                    eyeQualified = isEyeQualified(frame, rightEyeDiffer, false);
                }
            }

            if (eyeQualified) {
                blinkDetected = true;
                actionFrame = frame;

                Map<String, String> bizData = FaceFrameUtil.getFaceParam(frame);
                bizData.put("bis_action", "7");
                bizData.put("vidcnt", String.valueOf(videoFrameCount));

                long endTime = System.currentTimeMillis();
                // timecost is measured from the live-body start time stamped on the first face
                // frame.
                bizData.put("timecost", endTime
                                        -  TimeRecord.getInstance().getLivebodyStartTime() + "");
                recordExtService.write(RecordExtAction.RECORD_LIVE_BODY_END, bizData);
            }
        }

        if (frame.hasFace()) {
            float score = computePoseScore(frame);
            // Example: with minPose 0.7, a score of 0.75 marks the pose stable, while a score of
            // 0.65 clears it and redraws the bar.
            if (score > minPose) {
                if (!firstPoseRecorded) {
                    firstPose = score;
                    firstPoseRecorded = true;
                }
                // recordExtContext.poseTag makes the pose-end event fire only once per task.
                if (!recordExtContext.poseTag) {
                    recordExtContext.poseTag = true;
                    Map<String, String> bizData = FaceFrameUtil.getFaceParam(frame);
                    bizData.put("poseFirst", firstPose + "");
                    bizData.put("poseOk", String.valueOf(score));

                    recordExtService.write(RecordExtAction.RECORD_POSE_END, bizData);
                }
                if (null != frame) {
                    // poseFrame keeps the first frame that passed minPose and is not replaced
                    // afterwards.
                    if (null == poseFrame) {
                        poseFrame = frame;
                    }
                }
                if (!poseStable) {
                    poseStable = true;
                    poseReady = true;
                    // StepRunnable calls nextStep after one second, which starts blink checks only
                    // if the pose is still stable then.
                    mainHandler.postDelayed(new StepRunnable(this), 1000);

                    faceCircle.showProcessBar(score);
                } else {
                    // Later frames while the pose stays stable return here, skipping the pose
                    // check, quality update and completion test below. Those run on the frame
                    // where stability begins, on frames at or below minPose, and on the first
                    // faceless frame of each wait.
                    return ActionType.RUN;
                }
            } else {
                poseStable = false;
                faceCircle.showProcessBar(score);
            }
        } else {
            // While the half-second no-face window is open, further faceless frames return at
            // once.
            if (noFaceWaiting) {
                return ActionType.RUN;
            } else {
                noFaceWaiting = true;
                // FinishRunnable calls finishDetection after 500 ms to close the window; the bar
                // is reset to empty.
                mainHandler.postDelayed(new FinishRunnable(this), 500);
                faceCircle.showProcessBar(0.0f, 50, true);
            }
        }
        // poseStatus is also read by showFaceStatus to choose the tip text.
        poseStatus = poseUtil.checkPose(frame);
        if (poseStatus.isQualityOk()) {
            updateQualityFrame(frame);
            // The pose-check-end event is written only on the first frame whose quality check
            // passes.
            if (!poseCheckRecorded) {
                poseCheckRecorded = true;
                recordExtService.write(RecordExtAction.RECORD_POSE_CHECK_END);
            }
        }

        // These are the conditions under which showFaceStatus stops prompting, apart from its face
        // and pose checks.
        if (blinkDetected && poseReady && null != qualityFrame
            && qualityFrame.getFaceQuality() >= minQuality) {
            finalFrame = frame;
            return ActionType.DONE;
        }

        return super.action(input);
    }

    @Override
    public void destroy() {
        super.destroy();
        // init and done call waveHelper without a null check, so neither must run after destroy.
        if (waveHelper != null) {
            waveHelper.cancel();
            waveHelper = null;
        }
    }

    @Override
    public int done() {

        // Marks the blink as detected so postBlinkCheck no longer reschedules pending checks.
        blinkDetected = true;
        faceCircle.getTitleBar().setVisibility(View.GONE);
        faceCircle.getTip().setVisibility(View.GONE);
        faceCircle.getTipContainer().setVisibility(View.GONE);

        endTime = System.currentTimeMillis();

        // Example: 120 frames with 3 left and 0 right occlusions gives
        // {"actcnt":0,"vidcnt":120,"EyeLeftOcclussion":3,"EyeRightOcclussion":0}.
        behavTask.extInfo = String.format(extInfoFormat, videoFrameCount, leftOcclusionCount, rightOcclusionCount);
        BioLog.i("BisBehavTask:" + behavTask.extInfo);

        behavTask.quality = 0;

        behavTask.name = actionName;
        behavTask.idx = "0";
        // Duration in milliseconds since startTime, which BaseTask.init stamps.
        behavTask.dur = (int) (endTime - startTime);

        faceCircle.showProcessBar(1.0f, 100, true);

        innerProgressBar.setRoundColor(Color.WHITE);

        outerProgressBar.setVisibility(View.VISIBLE);

        waveHelper.setWaveColor(WaveView.DEFAULT_BEHIND_WAVE_COLOR,
            WaveView.DEFAULT_FRONT_WAVE_COLOR);

        waveHelper.start();

        faceCircle.disableSwitch();

        // finalFrame is set only when action returned DONE; otherwise it is null and postSnapshot
        // does nothing.
        postSnapshot(finalFrame);

        return super.done();
    }

    @Override
    public int init() {

        this.actionName = "SelfBlink";
        // Reset so a re-initialised task looks for a new blink.
        blinkDetected = false;
        if (null != faceService) {
            faceService.setDetectType(FaceDetectType.AIMLESS);
        }
        faceCircle.showProcessBar(0.0f);

        faceCircle.getTitleBar().setSoundButton(View.GONE);

        faceCircle.getTitleBar().setVisibility(View.VISIBLE);

        waveHelper.setBorder(borderWidth, borderColor);
        waveHelper.cancel();
        innerProgressBar.setRoundColor(Color.WHITE);
        faceCircle.getTip().setVisibility(View.GONE);
        faceCircle.getTipContainer().setVisibility(View.GONE);
        // The tip stays hidden for three seconds before ShowTipRunnable runs on delayHandler.
        delayHandler.postDelayed(new ShowTipRunnable(this), 3000);
        faceCircle.getGuassianBackgroud().setVisibility(View.GONE);
        recordExtService.write(RecordExtAction.RECORD_DETECT_COND_START);

        // Exactly one of the two outer progress bars is shown, chosen by the remote progressbar
        // flag.
        if (showProgressBar) {
            outerProgressBar.setVisibility(View.VISIBLE);
            outerProgressBarBak.setVisibility(View.GONE);
        } else {
            outerProgressBar.setVisibility(View.GONE);
            outerProgressBarBak.setVisibility(View.VISIBLE);
        }

        // Remote texts replace the defaults only when non-empty.
        if (!StringUtil.isNullorEmpty(bottomText)) {
            bottomTip.setText(bottomText);
        }

        if (!StringUtil.isNullorEmpty(topText)) {
            tipText.setText(topText);
        }

        // An image index of 1 swaps in the alternate bottom picture.
        if (imageIndex == 1) {
            try {
                Bitmap b = BitmapFactory.decodeResource(appContext.getResources(),
                    R.drawable.face_circle_people2);
                bottomImage.setBackgroundDrawable(new BitmapDrawable(appContext.getResources(), b));
            } catch (Exception e) {
                BioLog.e(e.toString());
            } catch (OutOfMemoryError e) {
                BioLog.e(e);
            }
        }

        return super.init();
    }

    /**
     * Checks in priority order: no face, bad pose, pose not yet ready or quality too low, then no
     * blink yet. It shows the tip for the first that applies and returns true when a tip was set,
     * or false once every condition has been met.
     */
    public boolean showFaceStatus() {
        if (!poseStatus.isHasFace()) {
            String text = poseUtil.getTopText_noface();
            faceCircle.getTip().setText(text);
            return true;
        }
        if (!poseStatus.isPoseOk()) {
            String text = poseStatus.getPoseText();
            faceCircle.getTip().setText(text);
            return true;
        }

        if (!poseReady || null == qualityFrame || qualityFrame.getFaceQuality() < minQuality) {
            String text = poseUtil.getTopText_quality();
            faceCircle.getTip().setText(text);
            return true;
        } else {
            if (!blinkDetected) {
                String text = poseUtil.getTopText_blink();
                faceCircle.getTip().setText(text);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void stop() {
        if (null != faceCircle && null != faceCircle.getTitleBar()) {
            faceCircle.getTitleBar().setVisibility(View.GONE);
        }
        // Set before the references are cleared so postBlinkCheck no longer schedules work;
        // refreshTip tests mainHandler for null and does nothing afterwards.
        blinkDetected = true;
        if (null != faceCircle && null != faceCircle.getTip()) {
            faceCircle.getTip().setVisibility(View.GONE);
            faceCircle.getTipContainer().setVisibility(View.GONE);
        }

        // After this the task's views, handlers and config are gone, so no other method that uses
        // them may be called.
        serviceManager = null;
        faceCircle = null;
        delayHandler = null;
        mainHandler = null;
        faceService = null;
        innerProgressBar = null;
        outerProgressBar = null;
        tipText = null;
        appContext = null;
        config = null;
    }
}
