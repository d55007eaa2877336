/*
 * A capture step that asks for no movement from the user. init sets up the circle UI and switches
 * detection to face-only mode. action is then fed frames until one passes both quality checks and
 * returns DONE. done fills the behaviour record, switches the UI to its finishing look and posts
 * lastFrame as the snapshot. lastFrame and actionName are shared between these calls, so init and
 * at least one action call should come before done.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;
import com.alipay.mobile.security.faceauth.circle.ui.component.FaceCircle;
import com.alipay.mobile.security.faceauth.extservice.RecordExtAction;

import java.util.HashMap;
import java.util.Map;

/**
 * 无动作的人脸采集任务: 等待质量达标的人脸帧后结束
 */
public class SelectFaceTask extends ActionTask {
    
    /**
     * Set only on the first frame with a face, so the detection-end and live-body records are
     * written once per task instance.
     */
    private boolean faceDetected = false;
    /**
     * Holds the most recent non-null frame from action. done hands it to postSnapshot, and it
     * stays null if no frame ever arrived.
     */
    private FaceFrame lastFrame;
    
    /**
     * These four collection settings are read once in the constructor and applied in init.
     */
    private boolean         progressBarEnabled;
    private String          bottomText;
    private String          topText;
    private int             imageIndex;
    
    private Handler uiHandler;
    
    /**
     * Compared strictly: a frame must score above this value, not equal to it.
     */
    private int qualityThreshold;

    public SelectFaceTask(BioServiceManager bioManager,FaceCircle faceCircle, Handler extHandler, FaceRemoteConfig config) {
        super(bioManager, faceCircle, extHandler, config);
        qualityThreshold = config.getAlgorithm().getYunqiQuality();
        uiHandler = new Handler(Looper.getMainLooper());
        progressBarEnabled = config.getColl().isProgressbar();
        bottomText         = config.getColl().getBottomText();
        topText            = config.getColl().getTopText();
        imageIndex         = config.getColl().getImageIndex();
    }

    @Override
    public ActionType action(ActionFrame actionFrame) {
        // A null frame returns RUN before any counting, quality update or progress change.
        FaceFrame frame = (FaceFrame) actionFrame.getObject();
        if(frame == null) {
            return ActionType.RUN;
        }
        // Counting and the quality update run for every non-null frame, including the one that
        // ends the task.
        countVideoFrame(frame);
        
        updateQualityFrame(frame);
        
        if(!faceDetected && frame.hasFace()) {
            // 发现人脸, 有人脸的阶段结束, 记埋点
            faceDetected = true; 
            // Closes the detection stage that init opened with RECORD_DETECT_COND_START.
            recordExtService.write(
                RecordExtAction.RECORD_DETECT_COND_END, 
                FaceFrameUtil.getFaceParam(frame)
            );
            long start = System.currentTimeMillis();
            // The same map is reused, so the end record also carries bis_action "6". timecost is
            // the milliseconds spent in the start write alone.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("bis_action", "6");
            recordExtService.write(RecordExtAction.RECORD_LIVE_BODY_START, map);
            map.put("vidcnt", videoFrameCount + "");  
            long end = System.currentTimeMillis();
            map.put("timecost",  (end - start) + "");
            recordExtService.write(RecordExtAction.RECORD_LIVE_BODY_END, map);
        }
        
        // Two checks must both pass. With a threshold of 60, a frame of quality 60 is rejected and
        // 61 passes, provided qualityFrame exists and is not below minQuality.
        boolean valid = false;
        if(frame != null && frame.getFaceQuality() > qualityThreshold) {
        	valid = true;
        }
     
        if(valid && qualityFrame != null && !(qualityFrame.getFaceQuality() < minQuality)) {
            lastFrame = frame;
            return ActionType.DONE;
        }

        // 有人脸时按姿态显示进度, 否则清空进度
        if (frame.hasFace()) {
            float rate = computePoseScore(frame);
            faceCircle.showProcessBar(rate);
        } else {
            faceCircle.showProcessBar(0, 50, true);
        }

        // Updated before delegating, so done still has the latest frame when the superclass ends
        // the task.
        lastFrame = frame;
        return super.action(actionFrame);
    }

    @Override
    public int done() {

        this.endTime = System.currentTimeMillis();
        
        // The format gets three counts in this order: video frames, left occlusions, right
        // occlusions.
        behavTask.extInfo = String.format(extInfoFormat, videoFrameCount, leftOcclusionCount, rightOcclusionCount);
        BioLog.i("BisBehavTask:" + behavTask.extInfo);
        
        behavTask.quality = 0;
        behavTask.name = actionName;
        behavTask.idx = "0";
        // Milliseconds between startTime and the endTime just set, narrowed to int.
        behavTask.dur = (int) (endTime - startTime);

        faceCircle.getTitleBar().setVisibility(View.GONE);
        // Fills the circle completely to show that capture has finished.
        faceCircle.showProcessBar(1, 50, true);
        innerProgressBar.setRoundColor(0xFFFFFFFF);
        outerProgressBar.setVisibility(View.VISIBLE);
        waveHelper.setWaveColor(WaveView.DEFAULT_BEHIND_WAVE_COLOR, WaveView.DEFAULT_FRONT_WAVE_COLOR);
        waveHelper.start();
        faceCircle.disableSwitch();
        
        // If action never received a frame, lastFrame is null here.
        postSnapshot(lastFrame);

        return super.done();
    }

    @Override
    public int init() {
        // done copies this into behavTask.name, so init must run first for the record to carry it.
        actionName = "NoAction";
        faceCircle.getTip().setVisibility(View.GONE);

        faceService.setDetectType(FaceDetectType.AIMLESS); // 只检测人脸

        faceCircle.showProcessBar(0);

        faceCircle.getTitleBar().setSoundButton(View.GONE);
        
        faceCircle.getTitleBar().setVisibility(View.VISIBLE); // 对准页面, 标题栏可见

        waveHelper.setBorder(borderWidth, borderColor);
        waveHelper.cancel();
        innerProgressBar.setRoundColor(0xFFFFFFFF);
        // Opens the detection stage, which action closes on the first frame with a face.
        recordExtService.write(RecordExtAction.RECORD_DETECT_COND_START);
        
        faceCircle.getGuassianBackgroud().setVisibility(View.GONE);
        // Exactly one of the two outer bars stays visible, depending on the config flag.
        if(progressBarEnabled){
            outerProgressBar.setVisibility(View.VISIBLE);
            outerProgressBarBak.setVisibility(View.GONE);
        } else {
            outerProgressBar.setVisibility(View.GONE);
            outerProgressBarBak.setVisibility(View.VISIBLE);
        }
        
        // Config texts replace the default tips only when they are non-empty.
        if(!StringUtil.isNullorEmpty(bottomText)){
            bottomTip.setText(bottomText);
        }
        if(!StringUtil.isNullorEmpty(topText)){
            tipText.setText(topText);
        }
        // Only the value 1 swaps the bottom image; any other value keeps the existing one.
        if(imageIndex == 1){
            Bitmap bitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.face_circle_people2);
            bottomImage.setBackgroundDrawable(new BitmapDrawable(appContext.getResources(), bitmap));
        }
        // The superclass init runs after all UI setup here.
        return super.init();
    }
    
}
