/*
 * Runs a full-screen video page that shows remote camera streams from a toy machine, with a web
 * page laid over it as the control surface. onCreate reads intent extras into InputParams, sets
 * window flags, measures the title bar, sizes the video region in percent, loads the control page
 * and registers a local broadcast receiver. Start, stop and switch-camera broadcasts drive the
 * streaming service. The service reports back through the listener callbacks, which attach render
 * views and forward state, error and network changes to the web page as JSON. The title bar must
 * be measured before the video region is sized, because the bar's height is subtracted from the
 * screen height.
 */
package com.ant.phone.wwj.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.mrtc.api.enums.APScalingType;
import com.alipay.mobile.mrtc.api.service.APMultimediaToyMRTVCService;
import com.alipay.mobile.mrtc.api.widget.ARTVCView;
import com.alipay.mobile.mrtc.api.wwj.APToyMListener;
import com.alipay.mobile.mrtc.api.wwj.StreamerConfig;
import com.alipay.mobile.mrtc.api.wwj.StreamerErrorCode;
import com.ant.phone.airecognize.R;
import com.ant.phone.wwj.utils.ToyMExceptionHandler;
import com.ant.phone.wwj.utils.ToyMUtils;
import com.ant.phone.wwj.widget.PercentFrameLayout;
import com.ant.phone.wwj.widget.ToyMWebView;

import java.util.Map;

public class ToyMachineActivity extends BaseActivity implements APToyMListener {
    private static final String TAG = "ToyMachineActivity";
    /**
     * State value from the streaming service that hides the cover overlay; onStateChanged compares
     * against it.
     */
    public static final int CALL_STATE_FIRST_RENDE = 206;
    /**
     * Default video region in percent of the render layout: the whole area, used unless the intent
     * gives a width and height above 0.1.
     */
    private static final int REMOTE_X = 0;
    private static final int REMOTE_Y = 0;
    private static final int REMOTE_WIDTH = 100;
    private static final int REMOTE_HEIGHT = 100;

    private PercentFrameLayout mRenderLayout;
    private APRelativeLayout mRenderOverlap = null;
    /**
     * The front render view is attached to the layout when its stream arrives. The side render
     * view is only bound to its stream and is attached by switchToyMachineCamera.
     */
    private ARTVCView mFrontRender;
    private ARTVCView mSideRender;

    private APMultimediaToyMRTVCService mToyMRTVCService;
    private ToyMWebView mToyMWebView;
    private APRelativeLayout mWebviewLayout = null;

    private InputParams mParams;
    private CMDReceiver mCmdReceiver = null;

    /**
     * Measured title bar height in pixels; it stays 0 when the bar is not visible. initPosition
     * subtracts it from the screen height.
     */
    private int barHeight = 0;
    /**
     * Time of the last switch attempt, used to ignore switch requests less than 500 ms apart.
     */
    private long switchCameraTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default uncaught-exception handler for every thread in the process, not
        // only this activity.
        Thread.setDefaultUncaughtExceptionHandler(new ToyMExceptionHandler(ToyMachineActivity.this));
        parseParamas();
        // Must run before setContentView, because Android requires requestWindowFeature to be
        // called before content is added.
        setThemeStyle();
        setContentView(R.layout.wwj_layout);
        // Runs before initRenderView so that barHeight is known when initPosition computes the
        // usable height.
        initTitleBar();
        initRenderView();
        initToyMWebview();
        registeCmdReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service exists only after a start or stop broadcast, so it can still be null here.
        if (mToyMRTVCService != null) {
            mToyMRTVCService.stopStream();
        }
        if (mToyMWebView != null) {
            mToyMWebView.onDestroy();
            mToyMWebView = null;
        }
        unregisteCmdReceiver();
    }

    @Override
    public void onStateChanged(int state, String remoteUserId, Bundle extraInfo) {
        log("onStateChanged state=" + state + ";scope=" + remoteUserId);
        // The cover overlay, made visible by a start or stop broadcast, is hidden once this state
        // arrives; every state is still forwarded to the web page.
        if (state == CALL_STATE_FIRST_RENDE) {
            setOverlapVisible(false);
        }
        notifyCallStateChange(remoteUserId, state);
    }

    @Override
    public void onInfo(StreamerErrorCode code, String remoteUserId, Object extraInfo) {
        log("onInfo code=" + code + ";stream id=" + remoteUserId);
        switch (code) {
            case STREAMER_INFO_ON_ADD_STREAM:
                // The stream id picks the camera: an id containing "front" replaces whatever the
                // layout shows and is displayed at once, and any other id becomes the side view,
                // held off-screen until a switch.
                if (!TextUtils.isEmpty(remoteUserId)) {
                    if (remoteUserId.contains("front")) {
                        mFrontRender = mToyMRTVCService.createRenderView();
                        mFrontRender.setBackgroundColor(0xFFFFF);
                        if (mRenderLayout.getChildAt(0) != null) {
                            mRenderLayout.removeAllViews();
                        }
                        mRenderLayout.addView(mFrontRender);
                        mFrontRender.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
                        mToyMRTVCService.showStream(remoteUserId, mFrontRender);
                    } else {
                        mSideRender = mToyMRTVCService.createRenderView();
                        mSideRender.setBackgroundColor(0xFFFFF);
                        mSideRender.setAPScalingType(APScalingType.SCALE_ASPECT_FILL);
                        mToyMRTVCService.showStream(remoteUserId, mSideRender);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void onEvent(int errorCode, String errorMsg, Bundle bundle) {
        log("onError code=" + errorCode + ";msg=" + errorMsg);
        // The scope stays empty when the service passes no bundle; a bundle without "scope" gives
        // null, which notifyErrorHappened turns into an empty string.
        String scope = "";
        if (bundle != null) {
            scope = bundle.getString("scope");
        }
        notifyErrorHappened(scope, errorCode, errorMsg);
    }

    public void onNetworkChanged(int status) {
        log("onNetworkChanged status=" + status);
        // Maps the service's network status to the value sent to the web page: 0 becomes 5, 1
        // stays 1, and anything else becomes 0.
        if (status == 0) {
            notifyNetStatusChanged(5);
        } else if (status == 1) {
            notifyNetStatusChanged(1);
        } else {
            notifyNetStatusChanged(0);
        }
    }

    /**
     * Fetches the service lazily and registers this activity as its listener only once, on first
     * use.
     */
    private void getToyMachineService() {
        if (mToyMRTVCService == null) {
            mToyMRTVCService = ToyMUtils.getToyMrtvcService();
            mToyMRTVCService.registeListener(this);
        }
    }

    /**
     * 设置标题栏
     */
    private void initTitleBar() {
        APTitleBar titleBar = (APTitleBar)findViewById(R.id.title_bar);
        titleBar.setTitleText(mParams.title);
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Measuring with UNSPECIFIED specs gives the bar's natural height before any layout pass
        // has run.
        if (titleBar.getVisibility() == View.VISIBLE) {
            int height_spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int width_spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            titleBar.measure(width_spec, height_spec);
            barHeight = titleBar.getMeasuredHeight();
            log("initTitleBar height=" + barHeight);
        }
    }

    private void initToyMWebview() {
        log("initToyMWebview start");
        if (mWebviewLayout == null) {
            mWebviewLayout = (APRelativeLayout)findViewById(R.id.wwj_h5_layout);
        }
        if (mToyMWebView == null) {
            mToyMWebView = new ToyMWebView(this, mWebviewLayout, null);
        }
        // An empty URL from the defaults is still passed to loadPage.
        mToyMWebView.loadPage(mParams.url4H5Control);
        log("initToyMWebview end url=" + mParams.url4H5Control + ";timeout=" + mParams.timeout);
    }

    /**
     * 初始化渲染view
     */
    private void initRenderView() {
        if (mRenderOverlap == null) {
            mRenderOverlap = (APRelativeLayout)findViewById(R.id.render_overlap);
        }
        if (mRenderLayout == null) {
            mRenderLayout = (PercentFrameLayout)findViewById(R.id.render_view_layout);
        }
        initPosition();
    }

    /**
     * 初始化播放层显示的位置和大小
     */
    private void initPosition() {
        log("initPosition start");
        // The intent gives positions in pt. Each is converted to px and halved, then turned into
        // an integer percent of the screen width or the usable height. For example, with screen_w
        // 1080, usable height 1700 and halved values l 54, t 170, w 900, h 850, the result is x 5,
        // y 10, w 83 and h 50. Because 2*5+83 < 100, w widens to 90.
        int x = REMOTE_X;
        int y = REMOTE_Y;
        int w = REMOTE_WIDTH;
        int h = REMOTE_HEIGHT;
        DisplayMetrics dm;
        int screen_w, screen_h, screen_nobar_h;
        dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screen_w = dm.widthPixels; //screen w
        screen_h = dm.heightPixels;  //screen h
        // In full-screen mode the status bar is hidden, so only the title bar height is removed
        // from the usable height.
        if(mParams.fullScreen == 1) {
            screen_nobar_h = screen_h - barHeight; //screen height no bar;
        } else {
            screen_nobar_h = screen_h - barHeight - ToyMUtils.getSysStutusBarHeight(); //screen height no bar;
        }
        log("initPosition " + " screen_w=" + screen_w + ";screen_h=" + screen_h + ";screen_nobar_h=" + screen_nobar_h);
        // A width or height of 0.1 pt or less keeps the whole-area defaults; InputParams defaults
        // both to 0.
        if (mParams != null && Float.compare(mParams.viewPositionWidth, 0.1f) > 0
                && Float.compare(mParams.viewPositionHeight, 0.1f) > 0) {
            float param_l,param_t,param_w,param_h;
            param_l = ToyMUtils.pt2px(mParams.viewPositionLeft) / 2f;
            param_t = ToyMUtils.pt2px(mParams.viewPositionTop) / 2f;
            param_w = ToyMUtils.pt2px(mParams.viewPositionWidth) / 2f;
            param_h = ToyMUtils.pt2px(mParams.viewPositionHeight) / 2f;
            log("initPosition " + " param_l=" + param_l + ";param_t=" + param_t + ";param_w=" + param_w + ";param_h=" + param_h);
            x = (int) (100 * param_l / screen_w);
            y = (int) (100 * param_t / screen_nobar_h);
            w = (int) (100 * param_w / screen_w);
            h = (int) (100 * param_h / screen_nobar_h);
            // Right-edge clamp: x 20 and w 90 give 110, so w becomes 80. The symmetry rule after
            // it then leaves w alone, because 2*20+80 is not below 100.
            if((x + w) > 100) {//超出右边界，则靠右侧
                w = 100 - x;
            }
            // Widens a narrow region so its right margin equals its left margin x. It never
            // shrinks w.
            if(2 * x + w < 100) {//左右边距对称
                w = 100 - 2 * x;
            }
            // There is no symmetry rule vertically; only overflow past the bottom is clamped.
            if((y + h) > 100) {//超出底边界，则靠下侧
                h = 100 - y;
            }
        }
        log("initPosition end x=" + x + ";y=" + y + ";w=" + w + ";h=" + h);
        mRenderLayout.setPosition(x, y, w, h);
        mRenderLayout.requestLayout();
    }

    final void log(String msg) {
        ToyMUtils.log(TAG, msg);
    }

    private void registeCmdReceiver() {
        // The receiver object is reused, so registering again after a previous unregister keeps
        // the same instance.
        if (mCmdReceiver == null) {
            mCmdReceiver = new CMDReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.artvc.actions.startstream");
        intentFilter.addAction("com.alipay.artvc.actions.stopstream");
        intentFilter.addAction("com.alipay.artvc.actions.switchcamera");
        // LocalBroadcastManager delivers only broadcasts sent inside this process, on the main
        // thread.
        LocalBroadcastManager.getInstance(this).registerReceiver(mCmdReceiver, intentFilter);
    }

    private void unregisteCmdReceiver() {
        if (mCmdReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mCmdReceiver);
        }
    }

    private void notifyNetStatusChanged(int networkStatus) {
        log("notifyNetStatusChanged status=" + networkStatus);
        JSONObject result = new JSONObject();
        result.put("networkStatus", networkStatus);
        // Each notify method drops the message silently once the web view is destroyed and set to
        // null in onDestroy.
        if (mToyMWebView != null) {
            mToyMWebView.sendDataWarpToWeb("onNetworkStatusChanged", result);
        }
    }

    private void notifyCallStateChange(String scope, int state) {
        log("notifyCallStateChange scope=" + scope + ";state=" + state);
        JSONObject object = new JSONObject();
        // Null strings are sent as empty strings, so the web page always receives string fields.
        object.put("scope", (scope == null ? "" : scope));
        object.put("state", state);
        if (mToyMWebView != null) {
            mToyMWebView.sendDataWarpToWeb("onCallStateChanged", object);
        }
    }

    private void notifyErrorHappened(String scope, int error, String errMsg) {
        log("notifyErrorHappened scope=" + scope + ";code=" + error + ";msg=" + errMsg);
        JSONObject object = new JSONObject();
        object.put("scope", (scope == null ? "" : scope));
        object.put("code", error);
        object.put("errMsg", (errMsg == null ? "" : errMsg));
        if (mToyMWebView != null) {
            mToyMWebView.sendDataWarpToWeb("onErrorHappened", object);
        }
    }

    private void parseParamas() {
        if (mParams == null) {
            mParams = new InputParams();
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // When any extras exist, the numeric keys overwrite their defaults. A missing numeric key
        // yields 0 rather than the InputParams value, for example a timeout of 0. A missing title
        // or URL keeps its default.
        if (bundle != null) {
            // Title and URL fall back to the InputParams defaults; the numeric keys do not, as the
            // comment above explains.
            mParams.title = bundle.getString("title", mParams.title);
            mParams.timeout = bundle.getInt("timeout");
            mParams.fullScreen = bundle.getInt("fullScreen");
            mParams.url4H5Control = bundle.getString("url4H5Control", mParams.url4H5Control);
            mParams.viewPositionTop = bundle.getFloat("viewPositionTop");
            mParams.viewPositionLeft = bundle.getFloat("viewPositionLeft");
            mParams.viewPositionWidth = bundle.getFloat("viewPositionWidth");
            mParams.viewPositionHeight = bundle.getFloat("viewPositionHeight");
            mParams.enableStats = bundle.getInt("enableStats");
        }
        log("parseParamas mParams=" + mParams.toString());
    }

    private void setOverlapVisible(boolean visible) {
        if (mRenderOverlap != null) {
            mRenderOverlap.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The overlay is shown for both start and stop. INVISIBLE rather than GONE keeps the layout's
     * size and position while hidden.
     */
    private void setRenderLayoutVisibility(boolean visible) {
        if (mRenderLayout != null ) {
            mRenderLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        setOverlapVisible(true);
    }

    private void setThemeStyle() {
        // Any fullScreen value other than 1 keeps the status bar. Both branches keep the screen
        // on.
        if (mParams.fullScreen == 1) {//全屏
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Per-session values come from the broadcast intent, not from the activity's launch extras.
     * Only enableStats is taken from the launch parameters. The streamer is created before the
     * stream is started.
     */
    final void startToyMachine(Intent intent) {
        getToyMachineService();
        setRenderLayoutVisibility(true);
        if (mToyMRTVCService != null) {
            String machineId = intent.getStringExtra("machineId");
            // A broadcast with no timeout extra falls back to 60.
            int timeout = intent.getIntExtra("timeout", 60);
            String bizName = intent.getStringExtra("bizName");
            String subBiz = intent.getStringExtra("subBiz");
            String sign = intent.getStringExtra("sign");
            log("startToyMachine machineId=" + machineId + ";bizName=" + bizName
                    + ";subBiz=" + subBiz + ";timeout=" + timeout);

            StreamerConfig config =  new StreamerConfig(machineId);
            config.mUid =  ToyMUtils.getUserId();
            config.mBizName = bizName;
            config.mSubBiz = subBiz;
            config.mSignature = sign;
            config.enableStats = mParams.enableStats;
            mToyMRTVCService.createStreamer(config);
            mToyMRTVCService.startStream();
        }
    }

    final void stopToyMachine() {
        // Fetching the service here means a stop that arrives before any start still creates the
        // service and registers the listener.
        getToyMachineService();
        if (mToyMRTVCService != null) {
            mToyMRTVCService.stopStream();
        }
        setRenderLayoutVisibility(false);
    }

    final void switchToyMachineCamera() {
        log("switchToyMachineCamera start");
        // abs() also rejects a call when the clock has moved backwards by less than 500 ms. The
        // time is saved before the render check, so a rejected early attempt still starts a new
        // 500 ms window.
        if (Math.abs(System.currentTimeMillis() - switchCameraTime) < 500) {
            return ;
        }
        switchCameraTime = System.currentTimeMillis();
        // Switching needs both streams to have arrived; until then the front view, if any, stays
        // shown.
        if (mRenderLayout == null || mFrontRender == null || mSideRender == null) {
            return ;
        }
        mRenderLayout.setBackgroundColor(0xFFFFF);
        if (mRenderLayout != null && mFrontRender != null && mSideRender != null) {
            // The first child decides the next view: an empty layout gets front, front becomes
            // side and side becomes front. Any other child leaves the layout unchanged.
            View view = mRenderLayout.getChildAt(0);
            if (view == null) {
                mRenderLayout.addView(mFrontRender);
                log("switchToyMachineCamera to front 111");
            } else if (view == mFrontRender) {
                mRenderLayout.removeAllViews();
                mRenderLayout.addView(mSideRender);
                log("switchToyMachineCamera to side");
            } else if (view == mSideRender) {
                mRenderLayout.removeAllViews();
                mRenderLayout.addView(mFrontRender);
                log("switchToyMachineCamera to front");
            }
        }
    }

    class CMDReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            log("onReceive action=" + action);
            if (!TextUtils.isEmpty(action)) {
                // Actions are matched case-insensitively, and an empty or missing action is
                // ignored.
                if ("com.alipay.artvc.actions.startstream".equalsIgnoreCase(action)) {
                    startToyMachine(intent);
                } else if ("com.alipay.artvc.actions.stopstream".equalsIgnoreCase(action)) {
                    stopToyMachine();
                } else if ("com.alipay.artvc.actions.switchcamera".equalsIgnoreCase(action)) {
                    switchToyMachineCamera();
                }
            }
        }
    }

    /**
     * Launch parameters with defaults. parseParamas overwrites them only when the intent has
     * extras. Zero position values leave the video region at full size.
     */
    class InputParams {
        String title;
        String url4H5Control;
        int fullScreen;
        int timeout;
        float viewPositionTop;
        float viewPositionLeft;
        float viewPositionWidth;
        float viewPositionHeight;
        Map extendInfo;
        int enableStats;

        InputParams() {
            title = "直播娃娃机";
            url4H5Control = "";
            fullScreen = 0;
            timeout = 60;
            viewPositionTop = 0f;
            viewPositionLeft = 0f;
            viewPositionWidth = 0f;
            viewPositionHeight = 0f;
            enableStats = 0;
            extendInfo = null;
        }

        @Override
        public String toString() {
            return "InputParams{" +
                    "title='" + title + '\'' +
                    ", url4H5Control='" + url4H5Control + '\'' +
                    ", fullScreen=" + fullScreen +
                    ", timeout=" + timeout +
                    ", viewPositionTop=" + viewPositionTop +
                    ", viewPositionLeft=" + viewPositionLeft +
                    ", viewPositionWidth=" + viewPositionWidth +
                    ", viewPositionHeight=" + viewPositionHeight +
                    ", extendInfo=" + extendInfo +
                    ", enableStats=" + enableStats +
                    '}';
        }
    }
}
