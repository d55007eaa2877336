/*
 * Runs the face-circle verification screen. onCreate parses the remote config from the app
 * description's cfg JSON, falling back to a default instance. It fills a UserVerifyInfo from the
 * description's ext properties, sets up the record service and writes an SDK-entry event with
 * device details. It then forwards to a navigation fragment when the config's navi flag is on, and
 * to a detection fragment otherwise. Key presses go to the current fragment first, and received
 * intents go to the detection fragment. When the record service exists, each response, the verify
 * callback and onDestroy write record events; onDestroy reads the entry time stored in TimeRecord.
 */
package com.alipay.mobile.security.faceauth.circle.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.biometric.face.R;
import com.alipay.biometrics.ui.widget.ConfirmAlertDialog;
import com.alipay.mobile.security.bio.service.BioAppDescription;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.DeviceUtil;
import com.alipay.mobile.security.bio.utils.NetworkUtil;
import com.alipay.mobile.security.bio.utils.ScreenUtil;
import com.alipay.mobile.security.bio.utils.SignHelper;
import com.alipay.mobile.security.bio.utils.StringUtil;
import com.alipay.mobile.security.bio.workspace.BioFragment;
import com.alipay.mobile.security.bio.workspace.BioFragmentContainer;
import com.alipay.mobile.security.bio.workspace.BioFragmentResponse;
import com.alipay.mobile.security.faceauth.UserVerifyInfo;
import com.alipay.mobile.security.faceauth.circle.fragment.FaceCircleFragment;
import com.alipay.mobile.security.faceauth.circle.fragment.FaceDetectFragment;
import com.alipay.mobile.security.faceauth.circle.fragment.NavigationFragment;
import com.alipay.mobile.security.faceauth.circle.protocol.FaceRemoteConfig;
import com.alipay.mobile.security.faceauth.extservice.RecordExtAction;
import com.alipay.mobile.security.faceauth.extservice.RecordExtService;
import com.alipay.mobile.security.faceauth.util.TimeRecord;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FaceCircleActivity extends BioFragmentContainer implements FaceCircleCallBack
{
    public static FragmentManager fm;
    /**
     * Stays null when the service manager is absent, and every record write checks for null first.
     */
    private RecordExtService recordExtService;
    /**
     * Empty unless the app description carries special data; it is copied into the record
     * properties only when non-empty.
     */
    protected String fcToken;
    /**
     * Set to the fragment chosen in onCreate; onReceiveAction checks its type before passing
     * intents on.
     */
    protected BioFragment mCurrentBioFragment;
    protected FaceCircleMode mFaceCircleMode;
    protected FaceRemoteConfig mFaceRemoteConfig;
    /**
     * Defaults to true and changes only through setCameraPermission.
     */
    protected boolean mHasCameraPermission;
    protected UserVerifyInfo mUserVerifyInfo;
    
    public FaceCircleActivity()
    {
        mFaceCircleMode = FaceCircleMode.SAMPLE;
        mHasCameraPermission = true;
        mCurrentBioFragment = null;
        fcToken = "";
    }

    /**
     * Builds and shows a confirm dialog. Each null text argument leaves that part out, so a null
     * button label means that button is not added.
     */
    public void alert(String title, String message1, String message2,
            String notifyButton, DialogInterface.OnClickListener onClickListener1,
            String cancelButton, DialogInterface.OnClickListener onClickListener2,
            boolean canceledOnTouchOutside, boolean showIcons) {
        
        // Returns without showing anything once the activity is closing, so no dialog is attached
        // to it.
        if (isFinishing()) {
            return;
        }
        ConfirmAlertDialog.Builder builder = new ConfirmAlertDialog.Builder(this);
        if (message1 != null) {
            builder.setMessage(message1);
        }
        if (message2 != null) {
            builder.setMessage2(message2);
        }
        if (notifyButton != null) {
            builder.setPositiveButton(notifyButton, onClickListener1);
        }
        if (cancelButton != null) {
            builder.setNegativeButton(cancelButton,
                    onClickListener2);
        }
        if (title != null) {
            builder.setTitle(title);
        }
        builder.showIcons(showIcons);

        ConfirmAlertDialog alert = builder.show();
        alert.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Called after show, so the back key cannot dismiss the dialog; it closes through its
        // buttons.
        alert.setCancelable(false);
        // A failure while centring the window is only logged, and the dialog stays shown.
        try {
            Window window = alert.getWindow();
            window.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            BioLog.e(e);
        }
    }
    
    public FaceCircleMode getFaceCircleMode()
    {
        return mFaceCircleMode;
    }
    
    public FaceRemoteConfig getRemoteConfig()
    {
        return mFaceRemoteConfig;
    }
    
    public UserVerifyInfo getUserVerifyInfo()
    {
        return mUserVerifyInfo;
    }
    
    /**
     * Opens the system settings screen in a new task; no result comes back to this activity.
     */
    public void gotoSettings()
    {
        Intent intent = new Intent("android.settings.SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    
    public boolean hasCameraPermission()
    {
        return mHasCameraPermission;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without a service manager, recordExtService stays null and every recording step below is
        // skipped.
        if (mBioServiceManager != null) {
            recordExtService = mBioServiceManager.getBioService(RecordExtService.class);
        }
        setTheme(R.style.AppTheme_Face);
        setVolumeControlStream(3);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Without an app description, the config stays null and the branch at the end picks the
        // detection fragment.
        if (mBioAppDescription != null)
        {

            Object value;
            if (mBioAppDescription.getFcSpecialData() != null) {
                fcToken = mBioAppDescription.getFcSpecialData().getString("fcToken");
            }
            mBioAppDescription.getExtProperty().put("action", "FaceVerify");
            // The ext property bis_token holds the MD5 hash of the bistoken, not the token itself.
            mBioAppDescription.addExtProperty("bis_token", SignHelper.MD5(mBioAppDescription.getBistoken()));
            String cfgMessage = "FaceRemoteConfig cfg:" + JSON.toJSONString(mBioAppDescription.getCfg());
            BioLog.i(cfgMessage);
            try
            {
                // A parse exception and a null parse result both lead to a default
                // FaceRemoteConfig, so the config is non-null from here on.
                value = JSON.parseObject(mBioAppDescription.getCfg(), FaceRemoteConfig.class);
                mFaceRemoteConfig = ((FaceRemoteConfig)value);

            } catch (Exception e) {
                mFaceRemoteConfig = new FaceRemoteConfig();
                BioLog.e(e.toString());
            }
            if (mFaceRemoteConfig == null) {
                mFaceRemoteConfig = new FaceRemoteConfig();
            }
            if (mFaceRemoteConfig != null) {
                mBioAppDescription.addExtProperty("ui_version", mFaceRemoteConfig.getUi() + "");
                mBioAppDescription.addExtProperty("sceneId", mFaceRemoteConfig.getSceneEnv().getSceneCode() + "");
            }
            String deviceId = getAppDescription().getExtProperty().get("APDID");
            mBioAppDescription.addExtProperty("APDID",deviceId);

            BioAppDescription appDescription = mBioAppDescription;

            // Each ext property that is missing becomes an empty string. behid and bistoken are
            // copied directly, and actid is fixed to "circle".
            mUserVerifyInfo = new UserVerifyInfo();
            mUserVerifyInfo.actid = "circle";
            mUserVerifyInfo.apdid = appDescription.getExtProperty().get("APDID") != null ? appDescription.getExtProperty().get("APDID") : "";
            mUserVerifyInfo.appid = appDescription.getExtProperty().get("appid") != null ? appDescription.getExtProperty().get("appid") : "";
            mUserVerifyInfo.behid = appDescription.getTag();
            mUserVerifyInfo.sceid = appDescription.getExtProperty().get("SCENE_ID") != null ? appDescription.getExtProperty().get("SCENE_ID") : "";
            mUserVerifyInfo.bistoken = appDescription.getBistoken();
            mUserVerifyInfo.userid = appDescription.getExtProperty().get("userid") != null ? appDescription.getExtProperty().get("userid") : "";
            mUserVerifyInfo.vtoken = appDescription.getExtProperty().get("TOKEN_ID") != null ? appDescription.getExtProperty().get("TOKEN_ID") : "";
            mUserVerifyInfo.verifyid = appDescription.getExtProperty().get("verifyid") != null ? appDescription.getExtProperty().get("verifyid") : "";


            if ((recordExtService != null) && (mUserVerifyInfo != null))
            {
                // The record session ID is the MD5 of the bistoken, and the retry counter starts
                // at "0".
                recordExtService.setUniqueID(SignHelper.MD5(mUserVerifyInfo.bistoken));
                recordExtService.setRetryID("0");
                // The record properties are built from the description's ext map. userid is
                // removed, APDID and APDIDTOKEN are blanked, and the verify ID, token and scene ID
                // are added from UserVerifyInfo, along with fixed product, bioType and logType
                // values.
                value = mBioAppDescription.getExtProperty();
                ((Map)value).remove("userid");
                if (mFaceRemoteConfig != null) {
                    ((Map)value).put("ui_version", mFaceRemoteConfig.getUi() + "");
                }
                ((Map)value).put("APDIDTOKEN", "");
                ((Map)value).put("APDID", "");
                ((Map)value).put("verifyId", mUserVerifyInfo.verifyid);
                ((Map)value).put("TOKEN_ID", mUserVerifyInfo.vtoken);
                ((Map)value).put("sceneId", mUserVerifyInfo.sceid);
                ((Map)value).put("product", "cherry");
                ((Map)value).put("bioType", "facedetect");
                if (!StringUtil.isNullorEmpty(fcToken)) {
                    ((Map)value).put("fcToken", fcToken);
                }
                ((Map)value).put("networkType", NetworkUtil.getNetworkType(this));
                ((Map)value).put("logType", "BI_C_V1");
                recordExtService.setExtProperty((Map)value);
                // Can be null, and that decides which form of the entry event is written below.
                String[] actionModes = mFaceRemoteConfig.getColl().getActionMode();

                Map map = new HashMap();
                map.put("frontCamera", " ");
                map.put("backCamera", " ");
                map.put("memory", DeviceUtil.getMemorySize() + "");
                map.put("processorNum", DeviceUtil.getProcessorNum() + "");
                map.put("totalStorage", DeviceUtil.getTotalStorageSize(Environment.getDataDirectory()) + "");
                map.put("availableStorage", DeviceUtil.getAvailableStorageSize(Environment.getDataDirectory()) + "");
                // With action modes, the entry event carries the device map plus the mode list and
                // screen brightness; without them, it is written with no details.
                if (actionModes != null)
                {
                    // The list's toString gives the bracketed form: modes {"a","b"} become "[a,
                    // b]".
                    map.put("modes", Arrays.asList(actionModes).toString());
                    map.put("brightness", ScreenUtil.getScreenBrightness(getApplicationContext()) + "");
                    recordExtService.write(RecordExtAction.RECORD_ENTRY_SDK, map);
                }
                else
                {
                    recordExtService.write(RecordExtAction.RECORD_ENTRY_SDK);
                }
                // Stores the entry time that onDestroy subtracts to report how long the SDK was
                // open.
                TimeRecord.getInstance().setEntrySdkTime(System.currentTimeMillis());
            }
            if (mFaceRemoteConfig != null) {
                BioLog.i("FaceRemoteConfig:" + JSON.toJSONString(mFaceRemoteConfig));
            }
        }
        getWindow().setFormat(-3);
        // A navi section that is present and enabled shows the navigation fragment first. A config
        // that is null, lacks navi, or has it disabled goes straight to face detection.
        if ((mFaceRemoteConfig != null) && (mFaceRemoteConfig.getNavi() != null) && (mFaceRemoteConfig.getNavi().isEnable()))
        {
            NavigationFragment navigationFragment = new NavigationFragment();
            // Remembered so that onReceiveAction passes intents only while the detection fragment
            // was the one chosen here.
            mCurrentBioFragment = navigationFragment;
            forward(null, navigationFragment);
        }
        else
        {
            FaceDetectFragment faceDetectFragment = new FaceDetectFragment();
            mCurrentBioFragment = faceDetectFragment;
            forward(null, faceDetectFragment);
        }
    }
    
    @Override
    protected void onDestroy()
    {
        if (recordExtService != null)
        {
            Map map = new HashMap();
            // Elapsed milliseconds since entry: an entry time of 1000 and an exit at 4500 give
            // "3500".
            long timecost = System.currentTimeMillis() - TimeRecord.getInstance().getEntrySdkTime();
            map.put("timecost", timecost + "");
            recordExtService.write(RecordExtAction.RECORD_EXIT_SDK, map);
        }
        // The exit event is written before the base teardown runs.
        super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled;
        // The current fragment gets the key first. If it returns true, the event is consumed;
        // otherwise the base activity handles it.
        if (mBioFragment != null) {
            handled = ((FaceCircleFragment)mBioFragment).ontActivityEvent(keyCode, event);
        } else {
            handled = false;
        }
        if (handled) {
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
    
    @Override
    protected void onReceiveAction(Intent intent)
    {
        // Only a detection fragment receives the intent, and the base class always gets it
        // afterwards.
        if ((mCurrentBioFragment instanceof FaceDetectFragment)) {
            ((FaceDetectFragment)mCurrentBioFragment).onReceiveAction(intent);
        }
        super.onReceiveAction(intent);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected void onStop()
    {
        super.onStop();
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
    
    @Override
    public void sendResponse(BioFragmentResponse response)
    {
        // A null response is recorded with code 500, but the base class still receives the null
        // response unchanged.
        int code = 500;
        if (response != null) {
            code = response.errorCode;
        }
        if (recordExtService != null)
        {
            Map map = new HashMap();
            map.put("returncode", String.valueOf(code));
            recordExtService.write(RecordExtAction.RECORD_CALLBACK_VERIFY_SYSTEM, map);
        }
        super.sendResponse(response);
    }
    
    @Override
    public void sendResponse(String tag, int code, String msg)
    {
        // Records the given code before forwarding, like the response-object overload, but with no
        // default because the code is always supplied.
        if (recordExtService != null)
        {
            Map map = new HashMap();
            map.put("returncode", String.valueOf(code));
            recordExtService.write(RecordExtAction.RECORD_CALLBACK_VERIFY_SYSTEM, map);
        }
        super.sendResponse(tag, code, msg);
    }
    
    public void setCameraPermission(boolean hasCameraPermission)
    {
        mHasCameraPermission = hasCameraPermission;
    }
    
    @Override
    protected void verifyCallBackEvent()
    {
        // Records that the SDK is about to report back before the base class performs the
        // callback.
        if (recordExtService != null) {
            recordExtService.write(RecordExtAction.RECORD_NOTICE_EXIT_SDK);
        }
        super.verifyCallBackEvent();
    }
}
