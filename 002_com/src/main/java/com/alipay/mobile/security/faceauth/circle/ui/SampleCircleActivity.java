/*
 * Runs FaceCircleActivity in SAMPLE mode; the mode is set after super.onCreate returns, so the
 * parent's onCreate still sees the earlier value.
 */
package com.alipay.mobile.security.faceauth.circle.ui;

import android.os.Bundle;

import com.alipay.mobile.security.bio.utils.BioLog;

public class SampleCircleActivity extends FaceCircleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFaceCircleMode = FaceCircleMode.SAMPLE;
        BioLog.i("SampleCircleActivity");
    }
}
