/*
 * Holds the string keys and values that tell the caller where the flow goes next, and opens the
 * web guide page. A lazily created singleton exposes gotoH5GuidePage, which starts WebViewActivity
 * with the page address in the "url" extra that the activity reads in onCreate.
 */
package com.alipay.android.phone.falcon.IDFace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 证件识别->人脸的跳转控制器
 */
public class IDFaceJumpController {

    /**
     * Key under which MainHandler stores the jump target in its result JSON; the id_exam and
     * face_exam values below are what it puts there.
     */
    public static String FC_JUMP_GOTO_FLAG  = "flag_goto";
    public static String FC_JUMP_GOTO_WEBVIEW = "goto_webview";

    public static String FC_JUMP_GOTO_ID_EXAM = "id_exam";
    public static String FC_JUMP_GOTO_FACE_EXAM = "face_exam";
    public static String FC_JUMP_GOTO_HANDLE_BACK_PAGE = "handle_back_fill";

    public static String FC_JUMP_GOTO_BACK = "back";

    public static String FC_JUMP_FACE_PARAMS ="";

    private static IDFaceJumpController instance = null;

    private IDFaceJumpController(){

    }

    /**
     * Both the null check and the creation run under the class lock, so concurrent first calls
     * still share one instance.
     */
    public static IDFaceJumpController getInstance(){
        synchronized (IDFaceJumpController.class){
            if(instance == null){
                instance = new IDFaceJumpController();
            }
            return instance;
        }
    }

    public void gotoH5GuidePage(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        // A context that is not an Activity, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK or Android throws at startActivity.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
