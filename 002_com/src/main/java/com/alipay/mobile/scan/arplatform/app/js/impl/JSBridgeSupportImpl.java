/*
 * Serves the native calls that a JavaScript AR bundle makes through IJSBridgeSupport. Most methods
 * parse a JSON string, act on it and answer through ICallBackToJS with "OK" or "CANCEL" plus a
 * payload. The host pushes environment values into instance fields through the constructor and the
 * update setters: versions, app IDs, screen size, track mode, volume and RPC bizVars. getEnvProp
 * and the life-account methods read those fields back. UI work is posted to the render handler or
 * the Activity UI thread, and network and auth work goes to background executors or RPC runners,
 * through helper tasks and listeners that receive this instance. Audio players, recording state
 * and follow state live on the instance, while open-auth grants sit in a static map shared by all
 * instances.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.distinguishprod.common.service.gw.api.inspect.InspectManager;
import com.alipay.distinguishprod.common.service.gw.request.accessibility.InspectReqPB;
import com.alipay.distinguishprod.common.service.gw.result.accessibility.InspectResultPB;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.h5.H5HttpUrlRequest;
import com.alipay.mobile.common.transport.h5.H5HttpUrlResponse;
import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TimeService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.app.camera.CameraManager;
import com.alipay.mobile.scan.arplatform.app.js.interfaces.IJSBridgeSupport;
import com.alipay.mobile.scan.arplatform.app.render.A3DArRender;
import com.alipay.mobile.scan.arplatform.app.ui.ConfirmView;
import com.alipay.mobile.scan.arplatform.app.ui.ShotAndRecordView;
import com.alipay.mobile.scan.arplatform.app.util.MotionDetector;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;
import com.alipay.mobile.scan.arplatform.slam.SlamRecognitionInstance;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Script-facing methods depend on state that only the host sets: bundle versions and app IDs,
 * screen size, bizVars, camera manager and motion detector. While any of these is unset, the
 * related calls mostly answer CANCEL or fall back to a default.
 */
public class JSBridgeSupportImpl implements MediaPlayer.OnCompletionListener, IJSBridgeSupport {
    private static final char PATH_DELIM = '/';

    private static final char PERIOD = '.';

    private static final char QUESTION_MARK = '?';
    private static final String TAG = "JSBridgeSupportImpl";
    /** 
    * @Fields sOpenAuthGrantFlag : 保存开放接口授权结果。key： 用户id + openAppId
    */
    private static Map sOpenAuthGrantFlag = new HashMap();

    /**
     * android设备系统音量
     */
    String systemVolume;

    /**
     * Screen metrics are kept as strings because getEnvProp returns them unchanged to the script.
     * updateScreenSize fills all three at once.
     */
    String screenScale;
    String screenWidth;
    String screenHeight;
    /** 精灵兼容版本 */
    String compatibleVersion;
    /** 精灵程序版本 */
    String bundleVersion;
    /**
     * Used as the remote-log tag and appended to cookie hosts, so each bundle app sees its own
     * cookies in the shared CookieManager.
     */
    String bundleAppId;

    String arUserAgent;
    String trackMode;
    /** 扫AR的云端ID */
    String cloudId;
    /**
     * Current user ID captured at construction. Together with cloudId it names the key-value
     * preferences group, so a user switch after construction does not change the group.
     */
    String usid;
    /** 资源路径 */
    String resourcePath;
    /**
     * Selects which entry of the static grant map getAuthUserInfo consults.
     */
    String openAppId;
    /** rpc 结果中的bizVars字段 */
    Map rpcBizVars;
    /** 商家号ID */
    String lifeId;
    /** 商家号名称 */
    String lifeName;

    /** 商家号关注调用是否已经成功了 */
    boolean lifeFollowSuccess;

    /**
     * Supplies the main-thread handler for posted tasks and drives scanning, recording,
     * screenshots and animations. Many methods dereference it without a null check.
     */
    A3DArRender a3DArRender;

    /**
     * Must be an Activity for confirm and toast to show anything; otherwise they return without
     * calling back.
     */
    Context context;

    /**
     * Holds the players started by playAudio. A copy-on-write set lets onCompletion remove a
     * player while stopAudio or the pause and resume loops iterate over a snapshot.
     */
    private Set mediaPlayers;

    /** 传感器 */
    MotionDetector motionDetector;

    /**
     * Optional; while it is null, the camera is reported as back-facing.
     */
    CameraManager cameraManager;

    /**
     * Cleared only when the config value is exactly "false"; any other value, including a missing
     * one, keeps remote logging on.
     */
    boolean remoteLogEnabled = true;

    /** 当前是否正在录像 */
    volatile boolean isRecording = false;

    /**
     * A single reused instance, so removeCallbacks can cancel the pending automatic stop before a
     * new recording starts or when a VIDEO stop is requested manually.
     */
    private Runnable stopRecordRunnable = new RecordEndTask(this);

    /**
     * Optional host hook. While it is null, resource paths fall back to resourcePath plus the
     * name, and node, face-swap and follow-bar requests are dropped.
     */
    JSBridgeSupportImpl.JSBridgeSupportCallback callback = null;

    public JSBridgeSupportImpl(final Context ctx, String resourcePath, String cloudId, A3DArRender a3DArRender) {

        lifeFollowSuccess = false;

        this.context = ctx;
        this.cloudId = cloudId;
        this.usid = AlipayUtils.getCurUserId();
        this.a3DArRender = a3DArRender;
        this.mediaPlayers = new CopyOnWriteArraySet();

        // A null root becomes "/", so later concatenation such as resourcePath + fileName never
        // produces a "null" prefix.
        if(resourcePath == null){
            resourcePath = "";
        }
        this.resourcePath = resourcePath;
        // Ensures one trailing separator: "res/ar" becomes "res/ar/", so resourcePath + "a.png"
        // yields "res/ar/a.png".
        if(!this.resourcePath.endsWith("/")){
            this.resourcePath += "/";
        }

        /** 是否通过配置关闭日志上报 */
        String offline = ((ConfigService)AlipayApplication.getInstance()
                .getMicroApplicationContext().
                        findServiceByInterface(ConfigService.class.getName())).getConfig("ARScan_JS_Remote_Log");
        if("false".equals(offline)){
            //配置明确指定为false才下线
            remoteLogEnabled = false;
        }
    }

    public void setCallback(JSBridgeSupportImpl.JSBridgeSupportCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces each value only when a non-null, different one is given, so passing null keeps the
     * current value. Unlike the constructor, no trailing "/" is added to a new resource path.
     */
    public void update(String resourcePath, String cloudId) {
        if(resourcePath != null && !resourcePath.equals(this.resourcePath)){
            this.resourcePath = resourcePath;
        }
        if(cloudId != null && !cloudId.equals(this.cloudId) ){
            this.cloudId = cloudId;
        }
    }

    /**
     * Forwards one logKey/logValue pair to BuryPoint under bundleAppId. params must be a JSON
     * object, and nothing is reported back to the script.
     */
    @Override
    public void remoteLog(String params, JsContext jsContext, ICallBackToJS callback) {
        if (remoteLogEnabled && !TextUtils.isEmpty(params)) {
            JSONObject obj = JSON.parseObject(params);
            String key = obj.getString("logKey");
            String value = obj.getString("logValue");
            BuryPoint.logJsLog(bundleAppId, key, value);
        }
    }

    /**
     * 读取参数中的字符串，不存在时返回默认值
     */
    final String getStringOtp(JSONObject jsonObject, String key, String defaultValue) {
        // Returns the stored value whenever the key maps to a non-null value, so an explicit empty
        // string overrides the default. Only a missing key or JSON null yields defaultValue.
        String value = jsonObject.getString(key);
        if (value != null) {
            defaultValue = value;
        }
        return defaultValue;
    }

    /**
     * Reads one named property, either from fields pushed by the host or from live services.
     * Replies OK with the string, or CANCEL when it is null or empty.
     */
    @Override
    public void getEnvProp(String properties, JsContext jsContext, ICallBackToJS callback) {
        String ret = "";
        JSONObject jsonObject = JSON.parseObject(properties);
        // JSON.parseObject returns null for empty input; that case is answered here instead of
        // failing below.
        if(jsonObject == null){
            callback.onResult("CANCEL", "params == null", jsContext);
            return;
        }

        // Defaulting to "" keeps the switch from receiving null. An absent key falls into the
        // default branch and ends as CANCEL.
        String p = getStringOtp(jsonObject, "key", "");
        String result = ret;
        switch (p) {
            case "alipayCompatibleVersion":
                result = compatibleVersion;
                break;
            case "alipayBundleVersion":
                result = bundleVersion;
                break;
            case "trackMode":
                result = trackMode;
                break;
            case "systemVolume":
                result = systemVolume;
                break;
            case "alipayVersion":
                try {
                    // Any failure leaves result at "", so the reply becomes CANCEL.
                    result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (Exception e) {
                    Logger.e(TAG, "", e);
                }
                break;
            case "frontCamera":
                result = CameraManager.hasFrontFacingCamera() ? "true" : "false";
                break;
            case "slamSupport":
                result = (SlamRecognitionInstance.getInstance().isSupported()) ? "true" : "false";
                break;
            case "faceTrackSupport":
                result = (FalconArRecognitionInstance.getInstance().isSupportFace()) ? "true" : "false";
                break;
            case "serverTime":
                // Server time is returned as the decimal string of the long value. A missing
                // TimeService leaves result empty, which gives CANCEL.
                TimeService timeService = (TimeService) AlipayApplication.getInstance().
                        getMicroApplicationContext().
                        findServiceByInterface(TimeService.class.getName());
                if(timeService != null) {
                    result = String.valueOf(timeService.getServerTimeMayOffline());
                }
                break;
            case "screenWidth":
                result = screenWidth;
                break;
            case "screenHeight":
                result = screenHeight;
                break;
            case "screenScale":
                result = screenScale;
                break;
            case "arUserAgent":
                result = arUserAgent;
                break;
            default:
                // An unknown key reads RPC bizVars only when it carries the "rpc_" prefix:
                // "rpc_publicId" looks up "publicId". Any other unknown key stays "" and is
                // cancelled.
                if(rpcBizVars != null) {
                    //如果未匹配项已"rpc_"开头，从rpc返回的数据中找值。
                    final String prefix = "rpc_";
                    if (!TextUtils.isEmpty(p) && p.startsWith("rpc_")) {
                        String key = p.substring(prefix.length());
                        result = (String) rpcBizVars.get(key);
                    }
                }
                break;
        }

        // Covers null as well as "", so an unset host field or a missing bizVars entry reports
        // CANCEL with the empty value as payload.
        if(TextUtils.isEmpty(result)){
            callback.onResult("CANCEL", result, jsContext);
        }else {
            callback.onResult("OK", result, jsContext);
        }
    }

    /**
     * 暂不支持
     * @param jsContext
     * @param callback
     */
    @Override
    public void setEnvProp(String properties, JsContext jsContext, ICallBackToJS callback) {
        // Always declines; no property can be written from script.
        callback.onResult("CANCEL", "not supported yet", jsContext);
    }

    /**
     * 获取KV数据
     * @param params
     * {
     *     key:"aliyun_user_id",
     *     default:"_NULL_"
     * }
     */
    @Override
    public void getKeyValue(String params, JsContext jsContext, ICallBackToJS callback) {
        // Values live in the preferences group "group_ar" + cloudId + "#" + usid. For cloudId "c1"
        // and user "u2" that is "group_arc1#u2", so each cloud ID and user pair has separate
        // storage.
        JSONObject jsonObject = (JSONObject) JSON.parse(params);
        if(jsonObject == null){
            callback.onResult("CANCEL", "params == null", jsContext);
            return;
        }

        // The default field is optional. Without it, a missing entry is still answered OK, with a
        // null payload.
        String key = getStringOtp(jsonObject, "key", (String) null);
        String defaultResult = getStringOtp(jsonObject, "default", (String) null);
        if(key == null){
            callback.onResult("CANCEL", "null can NOT be used as key", jsContext);
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "KV groupd " + "group_ar" + salt());
        String value = SharedPreferencesManager.getInstance(context,
                "group_ar" + salt()).getString(key, defaultResult);

        callback.onResult("OK", value, jsContext);
    }

    /**
     * 保存KV数据
     * @param params
     * {
     *     key:"aliyun_user_id",
     *     value:"value"
     * }
     * @param jsContext
     */
    @Override
    public void putKeyValue(String params, JsContext jsContext, ICallBackToJS callback) {

        // Writes into the same per-cloud, per-user group that getKeyValue reads, and echoes the
        // stored value back on success.
        JSONObject jsonObject = (JSONObject) JSON.parse(params);
        if (jsonObject == null) {
            callback.onResult("CANCEL", "params == null", jsContext);
            return;
        }

        String key = getStringOtp(jsonObject, "key", (String) null);
        String value = getStringOtp(jsonObject, "value", (String) null);
        // Empty strings pass this check; only an absent or JSON-null key or value is refused.
        if (key == null || value == null) {
            callback.onResult("CANCEL", "null can NOT be used as key or value", jsContext);
            return;
        }

        LoggerFactory.getTraceLogger().debug(TAG, "KV groupd " + "group_ar" + salt());
        APSharedPreferences sp = SharedPreferencesManager.getInstance(context,
                "group_ar" + salt());
        sp.putString(key, value);
        sp.commit();

        callback.onResult("OK", value, jsContext);
    }

    /**
     * Hands the raw params to ShowLoadingDialogTask on the render thread's handler. With no
     * handler nothing runs and the script gets no reply.
     */
    public void openUrl(final String params, final JsContext jsContext, final ICallBackToJS callback) {
        Handler handler = a3DArRender.getHandler();
        if (handler != null) {
            handler.post(new ShowLoadingDialogTask(this, params, callback, jsContext));
        }
    }

    @Override
    public void exit(String params, JsContext jsContext, ICallBackToJS callback) {
        // Restarts scanning before confirming, so the OK reply follows the request to leave the AR
        // scene.
        a3DArRender.restartScan();
        callback.onResult("OK", "", jsContext);
    }

    /**
     * 当前是否为前置摄像头（1 表示前置）
     */
    private boolean getCameraFacing() {
        // A facing value of 1 means front. A missing camera manager reports back-facing.
        return cameraManager != null && cameraManager.getCameraFacing() == 1;
    }

    @Override
    public void getDeviceCamera(String params, JsContext jsContext, ICallBackToJS callback) {
        // Replies "1" for front and "0" for back.
        String cam = getCameraFacing() ? "1" : "0";
        callback.onResult("OK", cam, jsContext);
    }

    @Override
    public void switchDeviceCamera(String params, JsContext jsContext, ICallBackToJS callback) {
        // Empty params yield no reply at all.
        if (!TextUtils.isEmpty(params)) {
            JSONObject jsonObject = JSON.parseObject(params);
            int targetCam = jsonObject.getIntValue("cam");
            // Uses the same encoding as "cam": 1 for front, 0 for back. A missing "cam" reads as
            // 0.
            int currentCam = getCameraFacing() ? 0x1 : 0x0;

            boolean hasFrontCamera = CameraManager.hasFrontFacingCamera();
            // Checks in order. The same facing answers OK at once, and a request for a front
            // camera on a device without one answers CANCEL. Otherwise the switch is posted to the
            // render handler, and this method itself sends no reply.
            if (currentCam == targetCam) {
                callback.onResult("OK", "Same camera facing", jsContext);
            } else if (targetCam == 0x1 && !hasFrontCamera) {
                callback.onResult("CANCEL", "No front facing camera", jsContext);
            } else if (a3DArRender != null && a3DArRender.getHandler() != null) {
                a3DArRender.getHandler().post(new SwitchCameraTask(this));
            }
        }
    }

    @Override
    public void startRecord(String params, JsContext jsContext, ICallBackToJS callback) {
        // Empty params give no reply. Only one capture may run at a time, tracked by isRecording.
        if (!TextUtils.isEmpty(params)) {
            if (isRecording) {
                callback.onResult("CANCEL", "Recording in progress!", jsContext);
            } else {
                // Set before the capture starts, so a second call arriving meanwhile is refused;
                // this method never clears it.
                isRecording = true;
                // 启动录屏
                JSONObject jsonObject = JSON.parseObject(params);
                String type = jsonObject.getString("type"); // 录屏类型，视频|拍照
                // A missing saveAlbum counts as false.
                boolean saveAlbum = jsonObject.getBooleanValue("saveAlbum");
                JSONObject extra = jsonObject.getJSONObject("extra");
                // Only "PIC", in any case, takes a screenshot; every other type, including a
                // missing one, records video. The reply comes from ScreenshotListener or
                // RecordFinishListener, which also receive the saveAlbum flag.
                if ("PIC".equalsIgnoreCase(type)) {
                    a3DArRender.startScreenShot(false, new ScreenshotListener(this, callback, jsContext, saveAlbum));
                } else {
                    // Audio is captured only when extra.audioRecording is the string "true", in
                    // any case.
                    boolean audioRecording = extra != null && "true".equalsIgnoreCase(
                            extra.getString("audioRecording"));
                    a3DArRender.startRecord(audioRecording, false, new RecordFinishListener(this, callback, jsContext, saveAlbum));
                    // 到达最长录制时间后结束录屏
                    if (a3DArRender.getHandler() != null) {
                        // Clearing first leaves at most one pending automatic stop. The delay is
                        // the maximum record time in seconds times 1000: 15 becomes 15000 ms.
                        a3DArRender.getHandler().removeCallbacks(stopRecordRunnable);
                        a3DArRender.getHandler().postDelayed(stopRecordRunnable,
                                ShotAndRecordView.getMaxRecordTime() * 1000);
                    }
                }
            }
        }
    }

    @Override
    public void stopRecord(final String params, final JsContext jsContext, final ICallBackToJS callback) {
        if (!TextUtils.isEmpty(params)) {
            JSONObject jsonObject = JSON.parseObject(params);
            String type = jsonObject.getString("type");
            // Only VIDEO cancels the automatic stop and ends recording. Other types, and empty
            // params, still receive OK without any action.
            if ("VIDEO".equalsIgnoreCase(type)) {
                if (a3DArRender.getHandler() != null) {
                    a3DArRender.getHandler().removeCallbacks(stopRecordRunnable);
                }
                a3DArRender.onRecordEnd();
            }
        }
        callback.onResult("OK", "", jsContext);
    }

    /**
     * 弹窗确认框
     * @param param
     * @param jsContext
     * @param jsCallback
     */
    @Override
    public void confirm(String param, JsContext jsContext, final ICallBackToJS jsCallback) {
        JSONObject params = JSON.parseObject(param);
        if (params == null) {
            jsCallback.onResult("CANCEL", "params == null", jsContext);
            return;
        }
        // Any type other than "custom" falls back to the standard dialog.
        String type = getStringOtp(params, "type", "std");
        // Both dialogs are built on the UI thread. With a non-Activity context, no dialog shows
        // and no reply is sent.
        if ("custom".equals(type)) {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new ShowCustomConfirmTask(this, params, jsContext, jsCallback));
            }
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new StdConfirmTask(this, params, jsContext, jsCallback));
            }
        }
    }

    /**
     * Builds the standard dialog over the Activity's content view. Replies to the script come only
     * from the listeners attached here; any exception is logged without replying.
     */
    void showStdConfirm(JSONObject params, JsContext jsContext, final ICallBackToJS jsCallback) {
        try {
            // A one-element array, so CheckBoxClickListener and ConfirmFollowOkListener share one
            // mutable checked state.
            final boolean[] isLifeFollowChecked = new boolean[1];
            isLifeFollowChecked[0] = false;

            /**
             * titleImageName : 标题图片的路径
             * titleText : 标题文字
             * contentImageName : 内容图片的路径
             * contentText : 内容文字
             * buttonText : 按钮文字
             */
            String titleImageName = getStringOtp(params, "titleImageName",
                    "");
            String titleText = getStringOtp(params, "titleText", "");
            String contentImageName = getStringOtp(params, "contentImageName",
                    "");
            String contentText = getStringOtp(params, "contentText", "");
            String buttonText = getStringOtp(params, "buttonText", "");

            // The dialog is added to android.R.id.content, so it overlays the current layout
            // instead of opening a new window.
            ViewGroup contentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

            final ConfirmView confirmView = new ConfirmView(context);
            confirmView.setBackPressListener(new ConfirmBackDismissListener(this,
                    confirmView, jsCallback, jsContext));

            // Inflated with attachToRoot false, so layout params are generated for contentView
            // while the inflated tree is attached to confirmView.
            confirmView.addView(LayoutInflater.from(context).inflate(R.layout.ar_confirm_view, contentView, false));

            // Image names are resolved through the host callback when present, else against
            // resourcePath. filterPath then strips "../" segments before decoding.
            String contentImgPath;
            if(callback != null) {
                contentImgPath = callback.getFullPath(titleImageName);
            }else{
                contentImgPath = resourcePath + titleImageName;
            }
            // decodeFile returns null for a missing or undecodable file, which selects the default
            // avatar below.
            Bitmap bitmap = BitmapFactory.decodeFile(filterPath(contentImgPath));
            ImageView titleImageView = confirmView.findViewById(R.id.title_image_view);
            if (bitmap != null) {
                // 获取图片宽高
                int showDiameter = PhotoUtil.dp2px(context, 41);

                // 根据目标宽高，画出显示的bitmap
                Bitmap displayMap = Bitmap.createBitmap(showDiameter, showDiameter, Bitmap.Config.ARGB_8888);
                // Draws the title image as a circle of diameter 41 dp on a square transparent
                // bitmap.
                Canvas mCanvas = new Canvas(displayMap);
                Paint mPaint = new Paint();
                mPaint.setAntiAlias(true);
                mPaint.setColor(Color.WHITE);

                // Center and radius are both showDiameter / 2 in integer division, so the white
                // disk touches all four edges of the square.
                mCanvas.drawCircle(showDiameter / 2, showDiameter / 2, showDiameter / 2, mPaint); //画出圆形

                // SRC_IN keeps source pixels only where the disk is already opaque, cropping the
                // image to a circle.
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));//只显示交集部分
                Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());//原始图片大小
                // The whole source rect is scaled into the square, so non-square images are
                // stretched rather than cropped.
                Rect rect2 = new Rect(0, 0, showDiameter, showDiameter);//目标图片大小 正方形
                mCanvas.drawBitmap(bitmap, rect, rect2, mPaint);

                titleImageView.setImageBitmap(displayMap);
            } else {
                titleImageView.setImageResource(R.drawable.avatar_default);
            }

            TextView titleTextView = confirmView.findViewById(R.id.title_text_view);
            titleTextView.setText(titleText);

            if(callback != null) {
                contentImgPath = callback.getFullPath(contentImageName);
            }else{
                contentImgPath = resourcePath + contentImageName;
            }
            Bitmap contentImageBitmap = BitmapFactory.decodeFile(filterPath(contentImgPath));
            ImageView contentImageView = confirmView.findViewById(R.id.content_image_view);
            if (contentImageBitmap != null) {
                contentImageView.setImageBitmap(contentImageBitmap);
                contentImageView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the image slot's space, so the text layout does not shift when
                // no content image is available.
                contentImageView.setVisibility(View.INVISIBLE);
            }

            TextView contentTextView = confirmView.findViewById(R.id.content_text_view);
            contentTextView.setText(contentText);

            TextView buttonTextView = confirmView.findViewById(R.id.button_text_view);
            buttonTextView.setText(buttonText);

            ImageView closeImageView = (ImageView) confirmView.findViewById(R.id.close_image_view);
            closeImageView.setOnClickListener(new ConfirmDismissClickListener(this,confirmView, jsCallback, jsContext));

            // The button listener receives the dialog together with the shared checked flag.
            buttonTextView.setOnClickListener(new ConfirmFollowOkListener(this,
                    confirmView, isLifeFollowChecked, jsCallback, jsContext));

            // A missing shouldShowPocket counts as false, which hides the card link with GONE.
            Boolean shouldShowPocket = params.getBoolean("shouldShowPocket");
            if (shouldShowPocket == null) shouldShowPocket = false;
            final TextView goToCardTextView = confirmView.findViewById(R.id.go_to_card_text_view);
            if (shouldShowPocket) {
                goToCardTextView.setOnClickListener(new GotoCardClickListener(this,
                        confirmView, jsCallback, jsContext));
                goToCardTextView.setVisibility(View.VISIBLE);
            } else {
                goToCardTextView.setVisibility(View.GONE);
            }

            Boolean showLifeFollow = params.getBoolean("showLifeFollow");
            if(showLifeFollow == null){
                showLifeFollow = false;
            }
            // An explicit lifeTitle wins. Otherwise the life account name, if any, is wrapped in
            // the follow phrase, and an empty result hides the checkbox.
            String followTitle = getStringOtp(params, "lifeTitle", "");
            if(TextUtils.isEmpty(followTitle)){
                //外面没有给定关注文字，则根据商家号名展示对应的文字。
                followTitle = getLifeFollowTitle(null);
                if (!TextUtils.isEmpty(followTitle)) {
                    followTitle = " 关注" + followTitle + "生活号";
                }
            }

            final APCheckBox checkBox = (APCheckBox) confirmView.findViewById(R.id.life_follow_checkbox);
            // The checkbox appears only when showLifeFollow is true and a title exists. Its
            // initial state seeds the shared flag.
            if(showLifeFollow && !TextUtils.isEmpty(followTitle)) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setText(followTitle);
                checkBox.setChecked(params.getBoolean("lifeFollowChecked"));
                isLifeFollowChecked[0] = checkBox.isChecked();
                checkBox.setOnClickListener(new CheckBoxClickListener(this, isLifeFollowChecked, checkBox));
            }else{
                checkBox.setVisibility(View.GONE);
            }

            // Clickable, so taps on the overlay are consumed rather than reaching views beneath
            // it.
            confirmView.setClickable(true);
            // Added last, after every view and listener is set, so an exception above leaves
            // nothing on screen.
            contentView.addView(confirmView);
        }catch (Exception e){
            Logger.e(TAG, "", e);
        }
    }

    /**
     * Shows a full-screen image dialog. Tapping the overlay confirms, and the close button and
     * Back dismiss it. A failure is reported as CANCEL with the exception text.
     */
    void showCustomConfirm(JSONObject params, JsContext jsContext, final ICallBackToJS jsCallback) {
        try {
            /**
             * backgroundImageName : 背景图片的路径
             */
            String bgImageName = getStringOtp(params, "backgroundImageName",
                    "");
            ViewGroup contentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            final ConfirmView confirmView = new ConfirmView(context);
            confirmView.setBackPressListener(new ConfirmBackCancelListener(this, confirmView, jsCallback, jsContext));

            confirmView.addView(LayoutInflater.from(context).inflate(R.layout.ar_custom_confirm_view, contentView, false));

            String contentImgPath;
            if(callback != null) {
                contentImgPath = callback.getFullPath(bgImageName);
            }else{
                contentImgPath = resourcePath + bgImageName;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(filterPath(contentImgPath));
            ImageView imageView = confirmView.findViewById(R.id.custom_image_view);
            // Without a decodable background, the image view keeps whatever the layout gives it.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }

            ImageView closeImageView = (ImageView) confirmView.findViewById(R.id.close_image_view);
            closeImageView.setOnClickListener(new ConfirmCloseClickListener(this, confirmView, jsCallback, jsContext));

            confirmView.setClickable(true);
            // The whole overlay is the confirm target; only the close button has its own listener.
            confirmView.setOnClickListener(new ConfirmOkClickListener(this, confirmView, jsCallback, jsContext));
            confirmView.setClickable(true);

            contentView.addView(confirmView);
        }catch (Throwable e){
            jsCallback.onResult("CANCEL", String.valueOf(e), jsContext);
        }
    }

    /**
     * Removes "../" repeatedly until nothing changes, because one pass can form a new one:
     * "a/..././b" becomes "a/../b" and then "a/b". Null or empty input is returned as is.
     */
    final String filterPath(String path){
        if(TextUtils.isEmpty(path)){
            return path;
        }
        String filtered = path;
        String previous;
        do {
            previous = filtered;
            filtered = filtered.replace("../", "");
        } while (!filtered.equals(previous));
        return filtered;
    }

    /**
     * Dismissal only removes the overlay; the listeners decide which reply to send.
     */
    final void dismissConfirm(ConfirmView confirmView){
        removeFromParent(confirmView);
    }

    private void removeFromParent(View view){
        if(view != null){
            ViewParent viewParent = view.getParent();
            // A null view or one without a ViewGroup parent is ignored, so a second call does
            // nothing.
            if(viewParent instanceof ViewGroup){
                ((ViewGroup) viewParent).removeView(view);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Releasing the finished player frees its resources. Removing it keeps later stop, pause
        // and resume loops from touching it.
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayers.remove(mediaPlayer);
    }

    /**
     * 播放声音
     * @param params
     * @param jsContext
     * @param callback
     */
    @Override
    public void playAudio(String params, final JsContext jsContext, final ICallBackToJS callback) {
        // Refuses playback while the app is in the background.
        if (!a3DArRender.isAppInForeground()) {
            callback.onResult("CANCEL", "app is not in foreground", jsContext);
            return;
        }
        JSONObject jsonObject = (JSONObject) JSON.parse(params);
        if (jsonObject == null) {
            callback.onResult("CANCEL", "params == null", jsContext);
            return;
        }
        String fileName = getStringOtp(jsonObject, "file", "");
        // Filtering happens before the empty check, so a name like "../../" reduces to "" and is
        // refused.
        fileName = filterPath(fileName);
        if (TextUtils.isEmpty(fileName)) {
            callback.onResult("CANCEL", "file name is empty", jsContext);
            return;
        }
        MediaPlayer mediaPlayer = null;
        try {
            // The player is registered before prepare so it is tracked once playback may start. On
            // any failure it is unregistered and released, and the exception text goes back as
            // CANCEL.
            mediaPlayer = new MediaPlayer();
            String fullPath;
            if(this.callback != null) {
                fullPath = this.callback.getFullPath(fileName);
            }else{
                fullPath = resourcePath + fileName;
            }
            mediaPlayer.setDataSource(fullPath);
            mediaPlayer.setOnCompletionListener(this);

            mediaPlayers.add(mediaPlayer);
            // prepare blocks until the file is ready, so the OK below follows the start of
            // playback.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            if (mediaPlayer != null) {
                mediaPlayers.remove(mediaPlayer);
                mediaPlayer.release();
            }
            callback.onResult("CANCEL", e.toString(), jsContext);
            return;
        }
        callback.onResult("OK", "", jsContext);
    }

    /**
     * 停止播放
     */
    @Override
    public void stopAudio(String params, JsContext jsContext, ICallBackToJS callback) {
        // Stops and releases each tracked player. Failures are logged per player, so the rest are
        // still stopped.
        for (Iterator iter = mediaPlayers.iterator(); iter.hasNext(); ) {
            MediaPlayer player = (MediaPlayer) iter.next();
            try {
                player.stop();
                player.release();
            } catch (Throwable e) {
                Logger.e(TAG, "stop audio failed ", e);
            }
        }
        callback.onResult("OK", "", jsContext);
    }

    public void pauseAudioRaw() {
        for (Iterator iter = mediaPlayers.iterator(); iter.hasNext(); ) {
            MediaPlayer player = (MediaPlayer) iter.next();
            try {
                // Only playing players are paused; finished or idle ones are left alone.
                if (player.isPlaying()) {
                    player.pause();
                }
            } catch (Throwable e) {
                Logger.e(TAG, "stop audio failed ", e);
            }
        }
    }

    public void resumeAudioRaw() {
        for (Iterator iter = mediaPlayers.iterator(); iter.hasNext(); ) {
            MediaPlayer player = (MediaPlayer) iter.next();
            try {
                // Calls start on every tracked player, not only on those that pauseAudioRaw
                // paused. Errors are logged and skipped.
                player.start();
            } catch (Throwable e) {
                Logger.e(TAG, "stop audio failed ", e);
            }
        }
    }

    /**
     * Host-side counterpart of stopAudio that sends nothing to the script.
     */
    public void stopAudioRAW() {
        for (Iterator iter = mediaPlayers.iterator(); iter.hasNext(); ) {
            MediaPlayer player = (MediaPlayer) iter.next();
            try {
                player.stop();
                player.release();
            } catch (Throwable e) {
                Logger.e(TAG, "stop audio failed ", e);
            }
        }
    }

    @Override
    public void getDevicePose(String params, JsContext jsContext, ICallBackToJS callback) {
        // Without a motion detector the pose is unavailable, and the reply is CANCEL with an empty
        // payload.
        if (motionDetector == null) {
            callback.onResult("CANCEL", "", jsContext);
            return;
        }
        // The payload is a JSON object with yaw, pitch and roll as the detector reports them at
        // this moment.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("yaw", motionDetector.getYaw());
        jsonObject.put("pitch", motionDetector.getPitch());
        jsonObject.put("roll", motionDetector.getRoll());
        callback.onResult("OK", jsonObject.toJSONString(), jsContext);
    }

    @Override
    public void drawCard(String param, JsContext jsContext, final ICallBackToJS jsCallback) {
        JSONObject params = JSON.parseObject(param);
        if (params == null) {
            jsCallback.onResult("CANCEL", "params == null", jsContext);
            return;
        }

        /**
         * campInfo : String  活动信息
         * arType : String    识别类型
         */
        String campaignInfo = getStringOtp(params, "campInfo", "");
        String arType = getStringOtp(params, "arType", "");

        // TriggerRpcSubscriber carries the script callback and delivers the RPC outcome; this
        // method itself never replies.
        TriggerRpcSubscriber subscriber = new TriggerRpcSubscriber(this, jsCallback, jsContext);

        RpcRunConfig config = new RpcRunConfig();
        // UNAWARE loading, with network errors and warnings suppressed, keeps the RPC invisible to
        // the user and leaves all reporting to the subscriber.
        config.loadingMode = LoadingMode.UNAWARE;
        config.showNetError = false;
        config.showWarn = false;
        RpcRunner runner = new RpcRunner(config, new CampaignTriggerTask(this, campaignInfo, arType), subscriber);
        runner.start();

    }

    @Override
    public void httpRequest(String params, JsContext jsContext, ICallBackToJS callback) {
        JSONObject jsonObject = JSON.parseObject(params);
        if (jsonObject == null) {
            callback.onResult("CANCEL", "params == null", jsContext);
            return;
        }

        // The whole parsed request and the script callback go to HttpRequestTask, which owns the
        // reply.
        HttpRequestTask task = new HttpRequestTask(this, jsonObject, callback, jsContext);
        task.execute();

    }

    /** 添加cookie到http请求头中 */
    final void addCookie2Header(H5HttpUrlRequest request) {
        // Cookies are looked up under the appId-suffixed URL, the same key that processRespCookie
        // stores under, so cookies stay separate per bundle app.
        String url = appendAppId2Host(request.getUrl());
        String cookieValue = CookieManager.getInstance().getCookie(url);

        // No header is added when CookieManager has nothing stored for that URL.
        if (!TextUtils.isEmpty(cookieValue)) {
            request.addHeader("Cookie", cookieValue);
        }
    }

    /** 将响应头中的 set-cookie 写入 CookieManager */
    final void processRespCookie(String url, H5HttpUrlResponse response) {
        // Header names are compared in lower case, so any spelling of Set-Cookie matches. Each
        // value is stored separately under the appId-suffixed URL.
        Map headers = response.getHeader().toMultimap();
        String cookieUrl = appendAppId2Host(url);
        if (headers != null) {
            for (Object headerName : headers.keySet()) {
                String name = (String) headerName;
                if (name.toLowerCase().contains("set-cookie")) {
                    List values = (List) headers.get(name);
                    if (values != null) {
                        for (Object value : values) {
                            CookieManager.getInstance().setCookie(cookieUrl, (String) value);
                        }
                    }
                }
            }
        }
    }

    /**
     * 将 appId 拼在 host 中。
     * @param url http|https 地址
     * @return appId 拼 host 后的地址
     */
    private String appendAppId2Host(String url) {
        if (!TextUtils.isEmpty(url)) {
            String[] hostAndPath = getHostAndPath(Uri.parse(url));
            if (hostAndPath != null) {
                String host = hostAndPath[0].substring(1, hostAndPath[0].length());
                url = url.replace(host, host + bundleAppId);
            }
        }

        return url;
    }


    /**
     * Returns {host, path}, or null when the host or path is missing or the path does not start
     * with "/". The host is lower-cased, a host with exactly one dot gets a leading ".", and a
     * dotless file URI host becomes "localhost".
     */
    private String[] getHostAndPath(Uri parsedUri) {
        String[] out = null;
        if (parsedUri.getHost() != null && parsedUri.getPath() != null) {
            out = new String[2];
            out[0] = parsedUri.getHost().toLowerCase();
            out[1] = parsedUri.getPath();
            // An empty path counts as "/".
            if (TextUtils.isEmpty(out[1])) {
                out[1] = "/";
            }

            int pos = out[0].indexOf('.');
            if (pos == -1) {
                if (parsedUri.getScheme().equalsIgnoreCase("file")) {
                    out[0] = "localhost";
                }
            } else if (pos == out[0].lastIndexOf('.')) {
                out[0] = "." + out[0];
            }

            // The path is cut at "?": "/a?b" becomes "/a".
            if (out[1].charAt(0) == '/') {
                int pos2 = out[1].indexOf('?');
                if (pos2 != -1) {
                    out[1] = out[1].substring(0, pos2);
                }
            } else {
                out = null;
            }
        }

        return out;
    }

    /**
     * Requires a prior grant for openAppId under the current user; without one the reply is CANCEL
     * with an error object. Missing user fields are sent as empty strings.
     */
    @Override
    public void getAuthUserInfo(String param2, JsContext jsContext, ICallBackToJS callback) {
        //根据 appId 取授权结果
        if (!getOpenAuthGrantFlag(openAppId)) {
            JSONObject result = new JSONObject();
            result.put("error", "unauthorized error");
            callback.onResult("CANCEL", result.toJSONString(), jsContext);
            return;
        }

        JSONObject res = new JSONObject();
        JSONObject userInfo = new JSONObject();
        // Gender comes from the contact account; nickname, avatar and user ID come from the user
        // info.
        UserInfo user = AlipayUtils.getCurUserInfo();
        ContactAccount account = AlipayUtils.getMyContactAccount();
        if (user != null && user.getNick() != null) {
            userInfo.put("nickName", user.getNick());
        } else {
            userInfo.put("nickName", "");
        }

        if (user != null && user.getUserAvatar() != null) {
            userInfo.put("avatar", user.getUserAvatar());
        } else {
            userInfo.put("avatar", "");
        }

        if (user != null && user.getUserId() != null) {
            userInfo.put("userId", user.getUserId());
        }else{
            userInfo.put("userId", "");
        }

        if (account != null && account.gender != null) {
            userInfo.put("gender", account.gender);
        }else{
            userInfo.put("gender", "");
        }

        res.put("userInfo", userInfo);
        callback.onResult("OK", res.toJSONString(), jsContext);
    }

    /**
     * 认证
     * @param param2
     * @param jsContext
     * @param callback
     */
    @Override
    public void auth(String param2, final JsContext jsContext, final ICallBackToJS callback) {
        // Authorization runs off the calling thread. OpenAuthRunnable gets this instance, the
        // params and the script callback.
        BackgroundExecutor.execute(new OpenAuthRunnable(this, param2, callback, jsContext));
    }

    /**
     * 授权相关
     * @param openAppId
     * @param isGranted
     */
    static void setOpenAuthGrantFlag(String openAppId, boolean isGranted) {
        // The key is the user ID and openAppId joined without a separator: "u1" and "app" give
        // "u1app". The map is static, so grants are shared by all instances.
        String key = AlipayUtils.getCurUserId() + openAppId;
        sOpenAuthGrantFlag.put(key, isGranted);
    }

    private static boolean getOpenAuthGrantFlag(String openAppId) {
        String key = AlipayUtils.getCurUserId() + openAppId;
        // A missing entry reads as not granted.
        return Boolean.TRUE.equals(sOpenAuthGrantFlag.get(key));
    }

    /**
     * 检查url安全性
     * @param service
     * @param method
     * @param appId
     * @return
     */
    static InspectResultPB checkURL(final String service, final String method, final String appId) {
        // Calls the InspectManager checkUrl RPC with a 5000 ms timeout and returns its result.
        // null means there was no RPC service, no proxy, or a failure, which is logged.
        try {
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                    .getMicroApplicationContext();
            RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class
                    .getName());

            if (rpcService == null) {
                return null;
            }

            InspectManager inspectManager = rpcService.getRpcProxy(InspectManager.class);
            rpcService.getRpcInvokeContext(inspectManager).setTimeout(5000l);
            InspectResultPB res = null;
            if (inspectManager != null) {
                InspectReqPB reqPB = new InspectReqPB();
                reqPB.service = service;
                reqPB.method = method;
                reqPB.appId = appId;
                res = inspectManager.checkUrl(reqPB);
            }

            return res;
        } catch (Exception e) {
            Logger.e(TAG, "Exception occurred in checkUrl RPC", e);
        }
        return null;
    }

    public JSBridgeSupportImpl.JSBridgeSupportCallback getCallback() {
        return callback;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void setMotionDetector(MotionDetector motionDetector) {
        this.motionDetector = motionDetector;
    }

    /**
     * 添加关注
     * @param params
     * @param jsContext
     * @param callback
     */
    @Override
    public void addLifeFollow(String params, JsContext jsContext, ICallBackToJS callback) {
        // The listener carries the script callback, and processAddLifeFollow reports through it.
        FollowFinishListener followFinishListener = new FollowFinishListener(this, callback, jsContext);
        this.processAddLifeFollow(followFinishListener);
    }

    /**
     * 是否已经关注商家号
     *
     * @param params
     * @param jsContext
     * @param callback
     */
    @Override
    public void isLifeFollow(String params, JsContext jsContext, ICallBackToJS callback) {
        // The follow state is carried only by the status, OK meaning followed, with an empty
        // payload.
        String r = isLifeFollowed() ? "OK" : "CANCEL";
        callback.onResult(r, "", jsContext);
    }

    /**
     * 是否已经关注商家号
     *
     * @return boolean
     */
    public boolean isLifeFollowed() {
        // Checks in order. No life ID gives false, and a follow already made in this instance
        // gives true. Otherwise the platform service is asked, and a missing service or any error
        // gives false.
        boolean isFollow = false;
        if (TextUtils.isEmpty(lifeId)) {
            Logger.e(TAG, "isLifeFollow false: lifeId empty");
            return false;
        } else if (lifeFollowSuccess) {
            return true;
        } else {
            try {
                PublicPlatformService publicPlatformService = (PublicPlatformService) LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext()
                        .findServiceByInterface(PublicPlatformService.class.getName());
                if (publicPlatformService != null) {
                    isFollow = publicPlatformService.isFollow(AlipayUtils.getCurUserId(), lifeId);
                }
            } catch (Throwable e) {
                Logger.e(TAG, "isLifeFollow exception:" + e);
            }
        }
        return isFollow;
    }

    /**
     * 获取关注文字，未给定时使用商家号名称
     *
     * @param jsonObject
     * @return
     */
    public String getLifeFollowTitle(String jsonObject) {
        // A non-empty argument is returned unchanged; otherwise lifeName, or null when that is
        // empty too.
        String followTitle = jsonObject;
        if (TextUtils.isEmpty(followTitle)) {
            if (!TextUtils.isEmpty(lifeName)) {
                followTitle = lifeName;
            } else {
                followTitle = null;
            }
        }
        return followTitle;
    }

    public String getLifeId() {
        return lifeId;
    }

    /**
     * 关注生活号
     *
     * @param callback
     */
    public void processAddLifeFollow(JSBridgeSupportImpl.AddFollowCallback callback) {
        // An empty life ID and an existing follow both finish at once with false and an empty
        // error. Only otherwise does AddLifeFollowTask run on a background thread.
        if (TextUtils.isEmpty(lifeId)) {
            Logger.e(TAG, "addLifeFollow error: lifeId empty");
            if (callback != null) {
                callback.onFinish(false, "");
            }
            return;
        }

        if (lifeFollowSuccess) {
            if (callback != null) {
                callback.onFinish(false, "");
            }
            return;
        }

        BackgroundExecutor.execute(new AddLifeFollowTask(this, callback));
    }

    /**
     * 通知框架生活号关注动作，用于controller显示关注样式
     * @param params eg:{lifeShow:true, lifeTitle: "xx生活号"}
     * @param jsContext
     * @param callback
     */
    @Override
    public void showLifeFollowTip(String params, JsContext jsContext, ICallBackToJS callback) {
        // Always replies OK, even when nothing is shown. With no life ID the request is ignored.
        if (TextUtils.isEmpty(lifeId)) {
            Logger.e(TAG, "showLifeFollowTip error: this.lifeId empty");
            callback.onResult("OK", "", jsContext);
            return;
        }

        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject obj = JSON.parseObject(params);
                // A missing lifeShow means hide.
                Boolean lifeShow = obj.getBoolean("lifeShow");
                if(lifeShow == null){
                    lifeShow = false;
                }
                String lifeTitle = getStringOtp(obj, "lifeTitle", "");
                // Falls back to the life account name when lifeTitle is empty.
                lifeTitle = getLifeFollowTitle(lifeTitle);
                if (lifeShow) {
                    // The bar is shown only for an unfollowed account with a title and a host
                    // callback. isLifeFollowed may query the platform service on this thread.
                    if (!isLifeFollowed() && !TextUtils.isEmpty(lifeTitle) && this.callback != null) {
                        this.callback.showFollowBar(true, lifeTitle);
                    }
                } else if (this.callback != null) {
                    this.callback.showFollowBar(false, null);
                }
            }
        } catch (Throwable t) {
            Logger.e(TAG, "showLifeFollowTip exception:" + t);
        }

        callback.onResult("OK", "", jsContext);
    }

    /**
     * 构造用户唯一id
     * @return
     */
    private String salt(){
        // cloudId "c1" and usid "u2" give "c1#u2"; a null part appears as "null".
        return cloudId + "#" + usid;
    }

    public void toast(String params, JsContext jsContext, ICallBackToJS callback) {
        JSONObject jsonObject = (JSONObject) JSON.parse(params);
        if (jsonObject == null) {
            callback.onResult("CANCEL", "params == null", jsContext);
            return;
        }

        String content = getStringOtp(jsonObject, "content", "");
        // A missing duration gives LENGTH_SHORT. Any value other than "duration_short", including
        // misspellings, gives LENGTH_LONG.
        int duration = getStringOtp(jsonObject, "duration", "duration_short").equals("duration_short")
                ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        // OK is sent once the toast is posted; a non-Activity context gets no reply.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new ToastTask(this, content, duration));
            callback.onResult("OK", "", jsContext);
        }
    }

    public void updateCompatibleVersion(String compatibleVersion) {
        this.compatibleVersion = compatibleVersion;
    }

    public void updateBundleVersion(String bundleVersion) {
        this.bundleVersion = bundleVersion;
    }

    /**
     * Also changes which cookies addCookie2Header and processRespCookie use, since the app ID is
     * part of the cookie URL.
     */
    public void updateBundleAppId(String appId) {
        this.bundleAppId = appId;
    }

    public void updateArUserAgent(String arUserAgent){
        this.arUserAgent = arUserAgent;
    }

    public void updateOpenAppId(String openAppId) {
        this.openAppId = openAppId;
    }

    /**
     * publicId and publicName become the life account fields, and the literal string "null", in
     * any case, counts as absent. A null map clears bizVars but keeps the previous life ID and
     * name.
     */
    public void updateRpcBizVars(Map bizVars){
        this.rpcBizVars = bizVars;
        if(bizVars != null){
            lifeId = (String) bizVars.get("publicId");
            lifeName = (String) bizVars.get("publicName");

            if("null".equalsIgnoreCase(lifeId)){
                lifeId = null;
            }

            if("null".equalsIgnoreCase(lifeName)){
                lifeName = null;
            }
        }
    }

    /**
     * Stored as strings for getEnvProp: 1080, 1920 and 3.0f become "1080", "1920" and "3.0".
     */
    public void updateScreenSize(int width, int height, float scale){
        screenWidth = String.valueOf(width);
        screenHeight = String.valueOf(height);
        screenScale = String.valueOf(scale);
    }

    public void updateTrackMode(String model){
        this.trackMode = model;
    }

    public void updateSystemVolume(String systemVolume) {
        this.systemVolume = systemVolume;
    }

    /**
     * 启动换脸组件
     *
     * @param params
     * @param jsContext
     * @param callback
     */
    @Override
    public void startFaceSwap(String params, JsContext jsContext, ICallBackToJS callback) {
        // Empty params, a missing nodeId or no host callback make this a no-op, and no reply is
        // sent either way.
        if (!TextUtils.isEmpty(params)) {
            JSONObject obj = JSON.parseObject(params);
            String nodeId = obj.getString("nodeId");
            if (this.callback != null && !TextUtils.isEmpty(nodeId)) {
                this.callback.startFaceSwap(nodeId);
            }
        }
    }

    /**
     * 停止换脸组件
     *
     * @param params
     * @param jsContext
     * @param callback
     */
    @Override
    public void stopFaceSwap(String params, JsContext jsContext, ICallBackToJS callback) {
        // Like startFaceSwap, it sends no reply and needs a nodeId and a host callback.
        if (!TextUtils.isEmpty(params)) {
            JSONObject obj = JSON.parseObject(params);
            String nodeId = obj.getString("nodeId");
            if (this.callback != null && !TextUtils.isEmpty(nodeId)) {
                this.callback.stopFaceSwap(nodeId);
            }
        }
    }

    /**
     * 动画定位
     *
     * @param params
     * @param jsContext
     * @param callback
     */
    @Override
    public void renderAnimation(String params, JsContext jsContext, ICallBackToJS callback) {
        // OK carries an empty JSON object. Empty params or a missing factorId yield CANCEL with
        // the raw params in the error text.
        JSONObject result = new JSONObject();
        if (!TextUtils.isEmpty(params)) {
            JSONObject p = JSON.parseObject(params);
            String factorId = p.getString("factorId");
            if (!TextUtils.isEmpty(factorId)) {
                this.a3DArRender.renderAnimation(factorId);
                callback.onResult("OK", result.toJSONString(), jsContext);
                return;
            }
        }

        result.put("error", "invalid params: " + params);
        callback.onResult("CANCEL", result.toJSONString(), jsContext);
    }

    /**
     * 打开分享
     *
     * @param params   eg:{"extra":"xxx","image":"1.jpg","objectId":"xx","type":"touchTrialOver"}
     * @param jsContext
     * @param callback
     */
    @Override
    public void startShare(String params, JsContext jsContext, ICallBackToJS callback) {
        // ShareTask runs on the render handler and owns the reply; without a handler the script
        // gets none.
        if (this.a3DArRender.getHandler() != null) {
            this.a3DArRender.getHandler().post(new ShareTask(this, params, callback, jsContext));
        }
    }

    /**
     * screen可见性
     *
     * @param params {"nodeId": nodeList}
     * @param jsContext
     * @param callback
     */
    @Override
    public void screenVisible(String params, JsContext jsContext, ICallBackToJS callback) {

        boolean result = false;
        if (!TextUtils.isEmpty(params)) {
            JSONObject obj = JSON.parseObject(params);
            String nodeId = obj.getString("nodeId");
            // Without a host callback, visibility is reported as false. The nodeId may be null and
            // is passed as is.
            if (this.callback != null) {
                result = this.callback.screenVisible(nodeId);
            }
            Logger.d(TAG, "screenVisible, nodeId:" + nodeId + ", ret:" + result);
        }

        String r = result ? "OK" : "CANCEL";
        callback.onResult(r, "", jsContext);
    }

    @Override
    public void renderText(String params, JsContext jsContext, ICallBackToJS callback) {
        boolean result = false;
        if (!TextUtils.isEmpty(params)) {
            JSONObject obj = JSON.parseObject(params);
            String nodeId = obj.getString("nodeId");
            String text = obj.getString("text");
            // OK only when nodeId and text are both non-empty and a host callback exists.
            if (!TextUtils.isEmpty(nodeId) && !TextUtils.isEmpty(text) && this.callback != null) {
                this.callback.renderText(nodeId, text);
                result = true;
            }
        }

        String r = result ? "OK" : "CANCEL";
        callback.onResult(r, "", jsContext);
    }

    /**
     * 显示/隐藏 录屏面板
     *
     * @param params
     * @param jsContext
     * @param callback
     */
    @Override
    public void showRecordPannel(String params, JsContext jsContext, ICallBackToJS callback) {
        String r = "CANCEL";
        if (!TextUtils.isEmpty(params)) {
            JSONObject obj = JSON.parseObject(params);
            String isShow = obj.getString("isShow");
            String defaultType = obj.getString("defaultType");
            // Only "true", in any case, shows the panel. defaultType is passed through unchecked
            // and may be null.
            this.a3DArRender.showRecordingUI("true".equalsIgnoreCase(isShow), defaultType);
            r = "OK";
        }

        callback.onResult(r, "", jsContext);
    }

    /**
     * Forwards a named event with its extra string to the host. No reply is sent to the script.
     */
    public void sendEvent(String params, JsContext jsContext, ICallBackToJS callback) {
        if (!TextUtils.isEmpty(params)) {
            JSONObject obj = JSON.parseObject(params);
            String name = obj.getString("name");
            String extra = obj.getString("extra");
            if (this.callback != null) {
                this.callback.onEvent(name, extra);
            }
        }
    }

    /** 
     * 商家号关注
     */
    public interface AddFollowCallback {
        /**
         * 关注完成时的回调
         * @param isFollow 关注结果
         * @param errorString 失败时的错误信息
         */
        public void onFinish(boolean isFollow, String errorString);
    }

    /**
     * 精灵和SDK交互的接口
     */
    public interface JSBridgeSupportCallback {
        /**
         * SDK中的一些事件
         * @param cmd
         * @param param
         */
        public void onEvent(String cmd, String param);

        /**
         * 获取资源完整路径
         * @param filePath
         * @return
         */
        public String getFullPath(String filePath);

        /**
         * 显示/隐藏关注栏
         * @param show
         * @param text
         */
        public void showFollowBar(boolean show, String text);


        /**
         * js设置文字
         *
         * @param nodeId
         * @param text
         */
        public void renderText(String nodeId, String text);

        /**
         * 可见性
         *
         * @param nodeId
         * @return
         */
        public boolean screenVisible(String nodeId);

        /**
         * 启动换脸组件
         * @param nodeId
         */
        public void startFaceSwap(String nodeId);

        /**
         * 停止换脸组件
         * @param nodeId
         */
        public void stopFaceSwap(String nodeId);

        /**
         * 获取存在人脸的节点列表
         * @return
         */
        public Set getFaceSwapNodes();
    }
}
