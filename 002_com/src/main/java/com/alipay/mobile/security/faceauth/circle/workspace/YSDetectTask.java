/*
 * Runs the blink-detection step that TaskManager chooses for action mode FPPFACE. init() sets the
 * blink detect type and the circle UI. action() takes each frame, updates counters and the quality
 * frame, and logs the first face seen. It returns DONE once an ACTION-type frame arrives while the
 * stored quality frame is not below minQuality; otherwise it shows pose progress and defers to
 * ActionTask. done() fills the behaviour record and switches the UI to its finished look, while
 * the prompt tip is re-posted through updateTip until stopped is set.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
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
import com.alipay.mobile.security.faceauth.api.FaceFrameType;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;
import com.alipay.mobile.security.faceauth.circle.ui.component.FaceCircle;
import com.alipay.mobile.security.faceauth.extservice.RecordExtAction;
import com.alipay.mobile.security.faceauth.service.impl.FaceServiceFrame;
import com.alipay.mobile.security.faceauth.util.TimeRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * Face detection task used for the FPPFACE action mode.
 *
 */
public class YSDetectTask extends ActionTask {
    private String topText;
    /**
     * Last frame handled by action(); done() posts it as the snapshot.
     */
    private FaceFrame lastFrame;
    private boolean progressBarEnabled;
    private String bottomText;
    private boolean faceDetected = false;
    /**
     * Set when the task completes or stop() runs; updateTip reads it to end the tip cycle.
     */
    boolean stopped = false;
    /**
     * A value of 1 swaps the bottom image in init(); other values keep the default.
     */
    private int imageIndex;

    public YSDetectTask(BioServiceManager serviceManager, FaceCircle circle, Handler handler, FaceRemoteConfig remoteConfig) {
        super(serviceManager,circle, handler, remoteConfig);
        // updateTip posts to this handler, so its tip runnables run on the main looper.
        mainHandler = new Handler(Looper.getMainLooper());
        // The detect-condition start event is written at construction, before init() runs.
        recordExtService.write(RecordExtAction.RECORD_DETECT_COND_START);
        progressBarEnabled = this.config.getColl().isProgressbar();
        bottomText = this.config.getColl().getBottomText();
        topText = this.config.getColl().getTopText();
        imageIndex = this.config.getColl().getImageIndex();
    }

    /**
     * Hides the tip once the task has stopped, otherwise posts a delayed runnable.
     */
    void updateTip() {
        if (stopped) {
            faceCircle.getTip().setVisibility(View.GONE);
        } else {
            // Posts TipShowRunnable one second later while the task is still running.
            mainHandler.postDelayed(new TipShowRunnable(this), 1000L);
        }
    }

    /**
     * Runs after the tip has been hidden: the tip comes back a second later until the task
     * stops.
     */
    void showVoicePrompt() {
        updateTip();
    }

    @Override
    public ActionType action(ActionFrame frame) {
        FaceServiceFrame object = (FaceServiceFrame) frame.getObject();
        // A frame without a FaceServiceFrame object returns RUN without touching counters or the
        // quality frame.
        if (null == object) {
            return ActionType.RUN;
        }
        // The quality frame is updated before the completion test below reads it.
        countVideoFrame(object);
        updateQualityFrame(object);
        // faceDetected makes these start events fire only for the first frame with a face.
        if (!faceDetected && object.hasFace()) {
            faceDetected = true;
            recordExtService.write(RecordExtAction.RECORD_DETECT_COND_END, FaceFrameUtil.getFaceParam(object));
            Map<String, String> param = new HashMap<String, String>();
            param.put("bis_action", "8");
            recordExtService.write(RecordExtAction.RECORD_LIVE_BODY_START, param);
            TimeRecord.getInstance().setLivebodyStartTime(System.currentTimeMillis());
        }
        boolean hasVerifyFrame = false;
        if (object != null && object.getFaceFrameType() == FaceFrameType.ACTION) {
            hasVerifyFrame = true;
            actionFrame = object;
        }
        // Completion needs both an ACTION frame now and a stored quality frame not below
        // minQuality; a good quality frame alone keeps the task running.
        if (hasVerifyFrame && qualityFrame != null && !(qualityFrame.getFaceQuality() < minQuality)) {
            lastFrame = object;
            stopped = true;
            Map<String, String> faceParam = FaceFrameUtil.getFaceParam(object);
            faceParam.put("bis_action", "8");
            faceParam.put("vidcnt", videoFrameCount + "");
            long livebodyEndTime = System.currentTimeMillis();
            // timecost is elapsed milliseconds since the first face, e.g. a start of 10000 and an
            // end of 12500 give "2500".
            faceParam.put("timecost", (livebodyEndTime - TimeRecord.getInstance().getLivebodyStartTime()) + "");
            recordExtService.write(RecordExtAction.RECORD_LIVE_BODY_END, faceParam);
            return ActionType.DONE;
        } else {
            // Otherwise the progress bar follows the pose score, or resets to 0 when no face is
            // present, and ActionTask's own handling decides the result.
            if (object.hasFace()) {
                float poseScore = computePoseScore(object);
                faceCircle.showProcessBar(poseScore);
            } else {
                faceCircle.showProcessBar(0.0F, 50, true);
            }
            lastFrame = object;
            return super.action(frame);
        }
    }


    @Override
    public int done() {
        // Duration is endTime minus startTime in milliseconds, truncated to int.
        endTime = System.currentTimeMillis();
        // extInfo holds the video frame count and the left and right occlusion counts, in that
        // order.
        behavTask.extInfo = String.format(extInfoFormat, videoFrameCount, leftOcclusionCount, rightOcclusionCount);
        BioLog.i("BisBehavTask:" + behavTask.extInfo);
        behavTask.quality = 0;
        behavTask.name = actionName;
        behavTask.idx = "0";
        behavTask.dur = (int) (endTime - startTime);
        faceCircle.getTitleBar().setVisibility(View.GONE);
        faceCircle.showProcessBar(1, 50, true);
        innerProgressBar.setRoundColor(Color.WHITE);
        outerProgressBar.setVisibility(View.VISIBLE);
        faceCircle.getTitleBar().setSoundButton(View.GONE);
        waveHelper.setWaveColor(WaveView.DEFAULT_BEHIND_WAVE_COLOR, WaveView.DEFAULT_FRONT_WAVE_COLOR);
        waveHelper.start();
        faceCircle.disableSwitch();
        faceCircle.getGuassianBackgroud().setVisibility(View.GONE);
        // The last frame from action() is posted as the snapshot; when DONE was returned, that is
        // the completing frame.
        postSnapshot(lastFrame);
        return super.done();
    }

    @Override
    public int init() {
        // done() copies this name into behavTask.name.
        actionName = "Blink";
        faceService.setDetectType(FaceDetectType.BLINK);
        faceCircle.showProcessBar(0);
        faceCircle.getTitleBar().setVisibility(View.VISIBLE);
        faceCircle.getTitleBar().setSoundButton(View.GONE);
        waveHelper.setBorder(borderWidth, borderColor);
        waveHelper.cancel();
        faceCircle.getGuassianBackgroud().setVisibility(View.GONE);
        innerProgressBar.setRoundColor(Color.WHITE);
        faceCircle.getTip().setVisibility(View.GONE);
        // The first tip waits 3000 ms on delayHandler; later ones are re-posted by updateTip after
        // 1000 ms until stopped.
        delayHandler.postDelayed(new TipShowRunnable(this), 3000);
        //如果配置progressBar显示
        if (progressBarEnabled) {
            outerProgressBar.setVisibility(View.VISIBLE);
            outerProgressBarBak.setVisibility(View.GONE);
        } else {
            outerProgressBar.setVisibility(View.GONE);
            outerProgressBarBak.setVisibility(View.VISIBLE);
        }
        // Config texts replace the defaults only when they are non-empty.
        if (!StringUtil.isNullorEmpty(bottomText)) {
            bottomTip.setText(bottomText);
        }
        if (!StringUtil.isNullorEmpty(topText)) {
            tipText.setText(topText);
        }
        if (imageIndex == 1) {
            Bitmap faceImage = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.face_circle_people2);
            bottomImage.setBackgroundDrawable(new BitmapDrawable(appContext.getResources(),faceImage));
        }
        return super.init();
    }

    @Override
    public void stop() {
        // stopped is set before super.stop(), so the next updateTip hides the tip instead of
        // posting again.
        stopped = true;
        super.stop();
    }

}
