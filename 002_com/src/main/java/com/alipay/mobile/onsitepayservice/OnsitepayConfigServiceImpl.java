/*
 * Turns the on-site payment switch on or off for the current user and reports the outcome through
 * an OnsitepaySwitchCallback. Enabling first boots the phone cashier with a payment-password
 * validation request built from a new random bizId and the user's extern token, and the cashier
 * result goes to a PayCallbackHandler given this instance. Disabling skips the cashier, clears
 * bizId and verifyId, and uploads false on a background thread through SwitchUpdateRunnable.
 * setOnsitepaySwitch stores callback, reqFrom and bizId, and uploadOnsitepaySwitch later reads
 * them with verifyId to build the RPC request.
 */
package com.alipay.mobile.onsitepayservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.livetradeprod.core.model.rpc.ModifyFacePaySwitchReq;
import com.alipay.livetradeprod.core.model.rpc.ModifyFacePaySwitchRes;
import com.alipay.livetradeprod.core.service.gw.SoundWavePayRpcFacade;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.net.URLDecoder;
import java.util.UUID;

/**
 * 当面付配置服务管理
 */
public class OnsitepayConfigServiceImpl extends OnsitepayConfigService {

    /**
     * Created lazily by getHandler, so anything posted through it runs on the main thread.
     */
    private Handler handler;
    private String bizId;
    private String reqFrom;

    /**
     * Replaced by each setOnsitepaySwitch call, so it always holds the most recent caller's
     * callback.
     */
    OnsitepaySwitchCallback callback;
    /**
     * Sent with every switch upload, and cleared to null when the switch is turned off.
     */
    String verifyId;

    public OnsitepayConfigServiceImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    final Handler getHandler() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Hands the upload to BackgroundExecutor because uploadOnsitepaySwitch makes a blocking RPC.
     */
    final void uploadSwitchAsync(final boolean switchStatus) {
        BackgroundExecutor.execute(new SwitchUpdateRunnable(this, switchStatus));
    }

    /**
     * The decoded text loses its first and last character before JSON parsing, so a decoded value
     * such as 'X{"token":"t1"}X' becomes {"token":"t1"} and returns "t1". An empty memo, a decoded
     * text of two characters or fewer, or any decode or parse exception gives null.
     */
    static String parseTokenFromMemo(String memo) {
        if (!TextUtils.isEmpty(memo)) {
            try {
                String decodeString = URLDecoder.decode(memo, "UTF-8");
                if (null != decodeString && decodeString.length() > 2) {
                    JSONObject json = JSON.parseObject(decodeString.substring(1, decodeString.length() - 1));
                    if (json != null) {
                        return json.getString("token");
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("OnsitepayConfigService", "parseTokenFromMemo exception", e);
            }
        }
        return null;
    }

    /**
     * 调用rpc更新switch开关
     */
    boolean uploadOnsitepaySwitch(boolean enable) {
        // Blocks until the RPC returns. Any exception, including one from a missing RPC service or
        // a null response, is logged and reported as false.
        try {
            LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "uploadOnsitepaySwitch: switch=" + enable);
            ModifyFacePaySwitchReq req = new ModifyFacePaySwitchReq();
            // The server receives the switch as the string "true" or "false", not as a boolean.
            req.facePaySwitch = enable ? "true" : "false";
            req.bizId = bizId;
            req.verifyId = verifyId;
            DeviceService deviceService = (DeviceService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(DeviceService.class.getName());
            MspDeviceInfoBean certification = null;
            if (deviceService != null) {
                certification = deviceService.queryCertification();
            }
            // tid stays null when DeviceService or its certification is unavailable, and the
            // request is still sent.
            req.tid = certification != null ? certification.getTid() : null;
            req.verifyType = "mcashier";
            req.reqFrom = reqFrom;

            RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
            SoundWavePayRpcFacade soundWavePayRpcFacade = rpcService.getRpcProxy(SoundWavePayRpcFacade.class);
            ModifyFacePaySwitchRes res = soundWavePayRpcFacade.modifyFacePaySwitch(req);
            LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "modify rpc switch result: " + res.success);
            return res.success;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("OnsitepayConfigService", e.toString());
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle extras) {
    }

    @Override
    protected void onDestroy(Bundle extras) {
    }

    @Override
    public void setOnsitepaySwitch(boolean enable, OnsitepaySwitchCallback callback) {
        // Callers that give no source are recorded as "paymentConfig".
        setOnsitepaySwitch(enable, "paymentConfig", callback);
    }

    @Override
    public void setOnsitepaySwitch(boolean enable, String reqFrom, OnsitepaySwitchCallback callback) {
        LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "setOnsitepaySwitch: enable=" + enable
            + ", reqFrom=" + reqFrom + ", callback=" + callback);
        this.callback = callback;
        this.reqFrom = reqFrom;
        // Without a network the cashier is never started, and the failure is reported on the main
        // thread.
        if (!NetworkUtils.isNetworkAvailable(LauncherApplicationAgent.getInstance().getApplicationContext())) {
            LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "modifyOnsitepaySwitch: network unavailable");
            getHandler().post(new SwitchFailRunnable(this, callback));
        } else if (enable) {
            String ALIPAY_APP_ID = "com.alipay.livetrade.osp.switch";
            String TIP = "请输入支付密码，开启当面付款";
            PhoneCashierCallback cashierCallback = new PayCallbackHandler(this);
            AuthService authService = (AuthService) (LauncherApplicationAgent.getInstance().getMicroApplicationContext())
                .getExtServiceByInterface(AuthService.class.getName());
            UserInfo userInfo = authService.getUserInfo();
            // With no logged-in user the failure goes straight to the cashier callback, with a
            // null argument.
            if (userInfo == null) {
                cashierCallback.onPayFailed(null);
                return;
            }
            // A new bizId per enable request, kept in the field so the later upload sends the same
            // id that went into the cashier params.
            bizId = UUID.randomUUID().toString();
            // Params are key="value" pairs joined by &, for example
            // uuid="<bizId>"&extern_token="<token>"&app_name="alipay".
            String params = "uuid=\"" + bizId + "\"&extern_token=\"" + (userInfo.getExtern_token())
                + "\"&app_name=\"alipay\"&biz_type=\"openservice\"&apiname=\"com.alipay.paypwd.validate\"&apiservice=\"" + ALIPAY_APP_ID + "\"";
            if (!TextUtils.isEmpty(TIP)) {
                StringBuilder sb = new StringBuilder(params);
                sb.append("").append(TIP).append("\"");
                params = sb.toString();
            }
            // params carry the user's extern_token, so only the api service is logged
            LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "call phonecashier with apiservice: " + ALIPAY_APP_ID);
            PhoneCashierServcie phoneCashierServcie = (PhoneCashierServcie) (LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()).getExtServiceByInterface(PhoneCashierServcie.class.getName());
            // Returns before the user enters a password; the outcome arrives later in
            // PayCallbackHandler.
            phoneCashierServcie.boot(params, cashierCallback);
        } else {
            // Turning the switch off needs no password check, so the request carries null bizId
            // and verifyId.
            bizId = null;
            verifyId = null;
            uploadSwitchAsync(false);
        }
    }
}
