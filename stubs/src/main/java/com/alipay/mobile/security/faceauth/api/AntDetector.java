/*
 * Stand-in for the face-liveness SDK's detector (outside SDK, native engine, not served here).
 * Only the members the project calls. An auth opens the project's own navigation page of the face
 * screens with the request and, under the bio app extra, the request's description as JSON (what the
 * detect screen reads), and hands the callback the answer that page or the detect screen broadcasts;
 * with no engine it finds no face and never verifies: a sample answers failure.
 */
package com.alipay.mobile.security.faceauth.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.security.bio.api.BioResponse;
import com.alipay.mobile.security.bio.service.BioAppDescription;
import com.alipay.mobile.security.faceauth.api.sample.AntSampleFaceParameter;

public class AntDetector {
    /** Answer to auth and sample: the detection could not run (no engine). */
    public static final int RESULT_ENGINE_MISSING = 101;

    private final Context context;

    AntDetector(Context context) {
        this.context = context;
    }

    public void auth(AntDetectParameter parameter, final AntDetectCallback callback) {
        final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        IntentFilter filter = new IntentFilter("android.alipay.mobile.security.faceauth");
        filter.addAction("com.alipay.mobile.security.bio.action.callback");
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.unregisterReceiver(this);
                if (callback == null) {
                    return;
                }
                AntDetectResponse response = (AntDetectResponse) intent.getSerializableExtra("face_res");
                if (response == null) {
                    // The detect screen answers on the bio callback with a BioResponse as JSON.
                    BioResponse bio = JSON.parseObject(intent.getStringExtra("com.alipay.mobile.security.bio.action.intent.rev"), BioResponse.class);
                    response = new AntDetectResponse();
                    response.setSuccess(bio.isSuccess());
                    response.setResult(bio.getResult());
                    response.setTag(bio.getTag());
                }
                callback.onResult(response);
            }
        }, filter);
        Intent intent = new Intent();
        intent.setClassName(context, "com.alipay.mobile.security.faceauth.ui.bank.NavigationActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("face_req", parameter);
        BioAppDescription description = new BioAppDescription();
        if (parameter != null) {
            description.setTag(parameter.getTag());
            description.setRemoteURL(parameter.getRemoteUrl());
            description.setAutoClose(parameter.isAutoClose());
            description.getExtProperty().putAll(parameter.getExtProperty());
        }
        intent.putExtra("com.alipay.mobile.security.bio.action.intent.app", JSON.toJSONString(description));
        context.startActivity(intent);
    }

    public void sample(AntSampleFaceParameter parameter, AntDetectCallback callback) {
        fail(parameter, callback);
    }

    private void fail(AntDetectParameter parameter, AntDetectCallback callback) {
        if (callback == null) {
            return;
        }
        AntDetectResponse response = new AntDetectResponse();
        response.setSuccess(false);
        response.setResult(RESULT_ENGINE_MISSING);
        if (parameter != null) {
            response.setTag(parameter.getTag());
        }
        callback.onResult(response);
    }

    public void cancle() {
    }

    public RESULT doInitFaceService() {
        return RESULT.START_FAIL_MODELMISS;
    }

    public RESULT doFaceQualityDetection(YUVFrame frame, FaceCallback callback) {
        return RESULT.DETECT_FAIL;
    }

    /**
     * A frame without a face.
     */
    public FaceFrame doFaceQualityDetection(Bitmap bitmap) {
        return new FaceFrame();
    }

    /**
     * Never 0: the device cannot run the engine.
     */
    public int checkEnvironment(Context context) {
        return RESULT_ENGINE_MISSING;
    }

    public void doCloseFaceService() {
    }

    public void destroy() {
    }
}
