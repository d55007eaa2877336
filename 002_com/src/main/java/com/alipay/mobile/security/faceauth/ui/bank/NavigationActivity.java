/*
 * Shows the page that comes before face detection. It reads the request and a behavior id from the
 * launching intent, highlights one phrase of the description text and wires the start button to
 * StartDetectClickListener. That listener reads this activity's package-visible fields. Backing
 * out broadcasts a failed response with result 0 through LocalBroadcastManager. The record service
 * exists only when the request was read from the intent.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.faceauth.api.AntDetectParameter;
import com.alipay.mobile.security.faceauth.api.AntDetectResponse;
import com.alipay.mobile.security.faceauth.biz.RecordFactory;
import com.alipay.mobile.security.faceauth.model.RecordService;

/**
 * Navigation page
 */
public class NavigationActivity extends BaseActivity {

    /**
     * Read from the "face_req" extra and passed on unchanged to the detection page.
     */
    AntDetectParameter mAntDetectParameter;

    /**
     * Built in onCreate from the request's extension properties; sendResponse and the start button
     * both write to it.
     */
    RecordService recordService;

    String          behaviorUniqueId;

    /**
     * Broadcasts sent through this stay inside the app's own process.
     */
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, then the failure response with result 0 is
        // broadcast.
        sendResponse(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_pattern_component);
        TextView msgTextView = (TextView) findViewById(R.id.nav_description);
        Button nextButton = (Button) findViewById(R.id.nav_start);
        String content=null;
        // A failed read is only logged, which leaves the request and behavior id unset.
        try {
            Intent intent = getIntent();
            mAntDetectParameter = (AntDetectParameter) intent.getSerializableExtra("face_req");
            behaviorUniqueId = intent.getStringExtra("face_behavior_uniqueid");
        } catch (Exception e) {
            BioLog.e(e.toString());
        }
        // For scene 131072 the layout's default description is replaced with the verify message
        // before highlighting.
        if (mAntDetectParameter.getScene() == 131072) {
            content = getResources().getString(R.string.face_login_nav_msg_verify_btn_description);
            msgTextView.setText(content);
        }
        // Reads the text back from the view, so the highlight applies to whichever text is now
        // shown.
        content = msgTextView.getText().toString();
        String replace = getResources().getString(R.string.face_detect_nav_replace);
        // The span covers the phrase [start, end). For example, in "abcXYZ" with the phrase "XYZ",
        // start is 3 and end is 6.
        int start = content.indexOf(replace);
        int end = start + replace.length();
        SpannableStringBuilder builder=new SpannableStringBuilder(content);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the phrase's end extends the color, but
        // text inserted at its start does not.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00aaee")),start,end,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        msgTextView.setText(builder);

        nextButton.setOnClickListener(new StartDetectClickListener(this));

        // Broadcast initialization
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());

        // parameter initialization
        if (mAntDetectParameter != null) {
            recordService = new RecordFactory.Builder().setParam(mAntDetectParameter.getExtProperty()).create();
            if (!StringUtil.isNullorEmpty(behaviorUniqueId) ) {
                // The behavior id is applied only when it is non-empty, so the service otherwise
                // keeps its own id.
                recordService.setUniqueID(behaviorUniqueId);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                BioLog.i("KeyEvent.KEYCODE_BACK");
                // The back key also sends result 0, and the event is still passed to the
                // superclass afterwards.
                sendResponse(0);
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void sendResponse(int code) {
        // Record 3023 is written before the broadcast goes out.
        recordService.write(3023);
        Intent intent = new Intent("android.alipay.mobile.security.faceauth");
        AntDetectResponse face_res = new AntDetectResponse();
        // This response is always a failure. The caller's code goes into the result, and the
        // request's tag is copied so the receiver can match it.
        face_res.setSuccess(false);
        face_res.setResult(code);
        if (mAntDetectParameter != null) {
            face_res.setTag(mAntDetectParameter.getTag());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("face_res", face_res);
        intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);
    }
}
