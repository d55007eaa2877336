/*
 * Screen that turns on on-site payment after the user confirms the payment password. onCreate sets
 * the title and the tip container, clears the shared static uuid and cachedToken, and starts the
 * flow by sending MSG_LOAD to a PasswordHandler. The static helpers take the activity as an
 * explicit argument. validatePassword starts the cashier with a password check, parseToken
 * extracts a token from a result string, and openOnsitePay stores the switch, broadcasts the
 * change and opens the payment tab host.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay9.utils.DebugLog;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.net.URLDecoder;
import java.util.UUID;

public class InputPasswordActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance along with uuid and cachedToken; onCreate replaces
     * it on each creation.
     */
    static Handler handler;
    static final String TAG = InputPasswordActivity.class.getSimpleName();

    /**
     * Message codes handled by PasswordHandler.
     */
    static int MSG_LOAD = 1000;
    static int MSG_DONE = 1001;
    ScrollView tipScrollView;
    /**
     * Request id of the latest password check, set by validatePassword.
     */
    static String uuid;
    static String cachedToken;
    LinearLayout disconnectedTipContainer;
    private APTitleBar titleBar;
    String sourceAppId;


    /**
     * 显示网络异常提示，可点击重试
     */
    static void showNetworkErrorTip(InputPasswordActivity activity) {
        // The tip view is inflated and added only on the first call; later calls just make the
        // container visible again. Its retry action is bound to this activity through
        // TipCloseListener.
        if (activity.tipScrollView == null) {
            activity.tipScrollView = (ScrollView) LayoutInflater.from(activity).inflate(R.layout.ext_flow_tip_view, null);
            activity.disconnectedTipContainer.addView(activity.tipScrollView);
            APFlowTipView flowTipView = (APFlowTipView) activity.tipScrollView.getChildAt(0);
            flowTipView.resetFlowTipType(16);
            flowTipView.setTips(activity.getString(R.string.flow_network_error));
            flowTipView.setAction(activity.getString(R.string.tryAgin), new TipCloseListener(activity));
        }
        activity.disconnectedTipContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 在后台执行开关任务
     */
    public static void executeSwitchTask(boolean open) {
        // Runs the switch task on a background thread, passing open on to FacePaySwitchTask.
        BackgroundExecutor.execute(new FacePaySwitchTask(open));
    }

    /**
     * 调起收银台校验支付密码
     */
    static void validatePassword(InputPasswordActivity activity) {
        // Each call creates a fresh uuid, keeps it in the static field and sends it with the
        // request.
        uuid = UUID.randomUUID().toString();
        String tip = activity.getString(OnsitePayStrings.input_pwd_to_open_onsite_pay);
        PhoneCashierCallback callback = new PayResultCallback(activity);
        UserInfo userInfo = ((AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName())).getUserInfo();
        // Without user info, the failure callback fires at once with null and the cashier is never
        // started.
        if (userInfo == null) {
            callback.onPayFailed(null);
            return;
        }
        // Parameters are key="value" pairs joined by &, carrying the uuid and the user's external
        // token; the tip pair is added only when its string is non-empty.
        String params = "uuid=\"" + uuid + "\"&extern_token=\"" + userInfo.getExtern_token()
                + "\"&app_name=\"alipay\"&biz_type=\"openservice\"&apiname=\"com.alipay.paypwd.validate\"&apiservice=\""
                + "com.alipay.livetrade.osp.switch" + "\"";
        if (!TextUtils.isEmpty(tip)) {
            params = params + "&tip=\"" + tip + "\"";
        }
        DebugLog.logDebug("call chasher with uuid " + uuid);
        ((PhoneCashierServcie) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(PhoneCashierServcie.class.getName())).boot(params, callback);
    }

    /**
     * 从memo中解析token数据
     */
    static String parseToken(String rpcResult) {
        // URL-decodes the input as UTF-8, drops the first and last characters, parses the rest as
        // a JSON object and returns its token field. For example,
        // %5B%7B%22token%22%3A%22abc%22%7D%5D decodes to [{"token":"abc"}], which becomes
        // {"token":"abc"} and yields abc. Empty input, a decoded string of two characters or
        // fewer, or a parse error (which is logged) gives null.
        if (!TextUtils.isEmpty(rpcResult)) {
            try {
                String decodeStr = URLDecoder.decode(rpcResult, "UTF-8");
                if (decodeStr != null && decodeStr.length() > 2) {
                    JSONObject json = JSON.parseObject(decodeStr.substring(1, decodeStr.length() - 1));
                    if (json != null) {
                        return json.getString("token");
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "parseTokenFromMemo exception", e);
            }
        }
        return null;
    }

    /**
     * 打开开关后通知更新并跳转到付款页
     */
    static void openOnsitePay(InputPasswordActivity activity) {
        // The switch task starts in the background, the switch is stored locally, and a local
        // broadcast announces the change. Only after that does this screen finish and the tab host
        // start.
        executeSwitchTask(true);
        ConfigUtilBiz.setOnsitepaySwitch("true");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.alipay.android.OSP_SWITCH_UPDATE"));
        activity.finish();
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        Intent intent = new Intent();
        intent.setClass(AlipayApplication.getInstance().getApplicationContext(), OspTabHostActivity.class);
        // sourceAppId is forwarded only when it is non-empty.
        if (!TextUtils.isEmpty(activity.sourceAppId)) {
            intent.putExtra("sourceAppId", activity.sourceAppId);
        }
        microApplicationContext.startActivity(activity.getActivityApplication(), intent);
    }

    /**
     * 查询设备证书中的tid，取不到时返回null
     */
    static String queryTid() {
        // Returns null when the device service or its certification info is unavailable.
        DeviceService deviceService = (DeviceService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(DeviceService.class.getName());
        if (deviceService != null) {
            MspDeviceInfoBean deviceInfo = deviceService.queryCertification();
            if (deviceInfo != null) {
                return deviceInfo.getTid();
            }
        }
        return null;
    }

    @Override
    protected void onCreate (android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.input_password_activity);


        disconnectedTipContainer = (LinearLayout)findViewById(Id.disconnected_tip_container);

        titleBar = (APTitleBar) findViewById(Id.titleBar);
        titleBar.setTitleText(getString(OnsitePayStrings.open_payment));

        // Clearing the statics drops any state left by a previous instance of this screen.
        uuid = null;
        cachedToken = null;

        handler = new PasswordHandler(this);
        // Any exception while reading the intent extra leaves sourceAppId null.
        try {
            sourceAppId = getIntent().getStringExtra("sourceAppId");
        } catch (Exception e) {
            sourceAppId = null;
        }
        DebugLog.logDebug("Input password get source app id " + sourceAppId);
        // MSG_LOAD is sent only after the views and handler are set up, which starts the password
        // flow.
        handler.sendEmptyMessage(MSG_LOAD);

    }
}
