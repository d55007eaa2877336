package com.alipay.mobile.beehive.capture.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * The capture screen opened by CaptureServiceImpl: takes a picture or records a video and hands
 * it to the caller's listener.
 */
public class CaptureActivity extends BaseActivity {
    /**
     * The hint shown over the camera while face detection finds no face.
     */
    ImageView ivNoFace;
    /**
     * The tip lines over the record button; WeakCaptureActivityHandler clears them when their
     * time is up.
     */
    TextView tipsText;
    TextView tipsText2;
    /**
     * The tip at the top of the screen.
     */
    TextView topTips;
}
