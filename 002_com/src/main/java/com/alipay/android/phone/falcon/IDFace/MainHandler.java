/*
 * Receives the codes posted by the web clients and turns them into a result for FalconTaskManager.
 * Each message gets a fresh JSON object. The id_exam code goes out through transResultFromFc,
 * while guide-close, face-exam and back-page-close go through transResult with true, and each of
 * these four finishes the activity. Face-exam adds flag_goto=face_exam before sharing the
 * back-page-close path, while guide-close and back-page-close send an empty object.
 */
package com.alipay.android.phone.falcon.IDFace;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.cardmanager.FalconTaskManager;

class MainHandler extends Handler {
    /**
     * Kept so that a handled message can finish the page that owns this handler.
     */
    final WebViewActivity activity;

    MainHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        FalconTaskManager manager = FalconTaskManager.getInstance();
        // Created anew for each message, so no flag carries over from an earlier code.
        JSONObject json = new JSONObject();
        switch (what) {
            case IDFaceWebViewClient.HANDLE_MSG_ID_EXAM:
                // Example: prompt('id_exam') arrives here and sends {"flag_goto":"id_exam"} before
                // the web page closes.
                json.put(IDFaceJumpController.FC_JUMP_GOTO_FLAG, IDFaceJumpController.FC_JUMP_GOTO_ID_EXAM);
                manager.transResultFromFc(json);
                activity.finish();
                break;

            // Neither this case nor the load-failure case sends the object or finishes the
            // activity, so the page stays on screen.
            case IDFaceWebViewClient.HANDLE_MSG_LOAD_LOCAL_URL:
                json.put(IDFaceJumpController.FC_JUMP_GOTO_FLAG, IDFaceJumpController.FC_JUMP_GOTO_ID_EXAM);
                break;

            case IDFaceWebViewClient.HANDLE_MSG_LOAD__URL_FAIL:
                json.put(IDFaceJumpController.FC_JUMP_GOTO_FLAG, IDFaceJumpController.FC_JUMP_GOTO_ID_EXAM);
                break;

            case IDFaceWebViewClient.HANDLE_MSG_GUIDE_CLOSE:
                manager.transResult(json, true);
                activity.finish();
                break;

            case IDFaceWebViewClient.HANDLE_MSG_FACE_EXAM:
                json.put(IDFaceJumpController.FC_JUMP_GOTO_FLAG, IDFaceJumpController.FC_JUMP_GOTO_FACE_EXAM);
                // falls through to return the result

            case IDFaceWebViewClient.HANDLE_MSG_BACK_PAGE_CLOSE:
                manager.transResult(json, true);
                activity.finish();
                break;
        }

    }
};
