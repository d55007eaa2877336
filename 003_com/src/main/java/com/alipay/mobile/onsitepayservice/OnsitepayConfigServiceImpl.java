/*
 * Turns the on-site payment switch on or off for the current user. Enabling first has the phone
 * cashier check the payment password under a fresh UUID bizId, while disabling clears bizId and
 * verifyId and uploads the change right away. The upload builds a ModifyFacePaySwitchReq from
 * bizId, verifyId, reqFrom and the device tid, then sends it through the RPC service on a
 * background thread. Instance fields carry this state between the call and the later upload, so
 * each setOnsitepaySwitch call overwrites what the previous call left.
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

public class OnsitepayConfigServiceImpl extends OnsitepayConfigService
{
    /**
     * Built on first use by getMainHandler and bound to the main looper, so posted notifiers run
     * on the UI thread.
     */
    private Handler mainHandler;
    /**
     * Holds the callback from the latest setOnsitepaySwitch call, replacing any earlier one.
     */
    OnsitepayConfigService.OnsitepaySwitchCallback callback;
    /**
     * A new random UUID is set on each enable attempt and reset to null on disable. It is sent
     * both as the cashier's uuid and in the upload request, which ties the password check to the
     * switch change.
     */
    private String bizId;
    String verifyId;
    private String reqFrom;

    /**
     * Package-visible static entry that forwards to the private memo parser.
     */
    static String readTokenFromMemo(String memo)
    {
        return parseTokenFromMemo(memo);
    }

    /**
     * Package-visible static entry to the blocking upload. It returns its RPC success flag.
     */
    static boolean doUploadOnsitepaySwitch(OnsitepayConfigServiceImpl impl, boolean enable)
    {
        return impl.uploadOnsitepaySwitch(enable);
    }

    static void uploadSwitchEnabled(OnsitepayConfigServiceImpl impl)
    {
        impl.uploadSwitchAsync(true);
    }

    // The memo is URL-encoded and wrapped in one extra character on each side around a JSON object
    private static String parseTokenFromMemo(String memo)
    {
        if (!TextUtils.isEmpty(memo))
        {
            try
            {
                // Example: the decoded memo "{"token":"abc"}" wrapped in one quote on each side
                // loses its first and last characters. That leaves {"token":"abc"}, and the method
                // returns "abc".
                String decoded = URLDecoder.decode(memo, "UTF-8");
                // Two characters or fewer leaves nothing inside the wrapping characters, so there
                // is no JSON to parse.
                if (decoded == null || decoded.length() <= 2)
                    return null;
                JSONObject object = JSON.parseObject(decoded.substring(1, decoded.length() - 1));
                if (object == null)
                    return null;
                return object.getString("token");
            }
            catch (Exception localException)
            {
                LoggerFactory.getTraceLogger().error("OnsitepayConfigService", "parseTokenFromMemo exception", localException);
                return null;
            }
        }
        return null;
    }

    /**
     * Makes the RPC call synchronously and returns the server's success flag. Any exception,
     * including a missing RPC service or a null response, is logged and turned into false.
     */
    private boolean uploadOnsitepaySwitch(boolean enable)
    {
        try
        {
            LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "uploadOnsitepaySwitch: switch=" + enable);
            ModifyFacePaySwitchReq req = new ModifyFacePaySwitchReq();
            // The switch travels as the string "true" or "false", not as a boolean.
            String switchValue = "false";
            if (enable)
                switchValue = "true";
            req.facePaySwitch = switchValue;
            req.bizId = this.bizId;
            req.verifyId = this.verifyId;
            DeviceService deviceService = (DeviceService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(DeviceService.class.getName());
            MspDeviceInfoBean deviceInfo = null;
            // If the device service or its certification info is missing, tid is sent as null
            // rather than failing the request.
            if (deviceService != null)
                deviceInfo = deviceService.queryCertification();
            String tid = null;
            if (deviceInfo != null)
                tid = deviceInfo.getTid();
            req.tid = tid;
            req.verifyType = "mcashier";
            req.reqFrom = this.reqFrom;
            ModifyFacePaySwitchRes res = ((RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(SoundWavePayRpcFacade.class).modifyFacePaySwitch(req);
            LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "modify rpc switch result: " + res.success);
            return res.success;
        }
        catch (Exception localException)
        {
            LoggerFactory.getTraceLogger().warn("OnsitepayConfigService", localException.toString());
            return false;
        }
    }

    protected void onCreate(Bundle bundle)
    {
    }

    protected void onDestroy(Bundle bundle)
    {
    }

    @Override
    public void setOnsitepaySwitch(boolean enable, OnsitepayConfigService.OnsitepaySwitchCallback switchCallback)
    {
        // reqFrom defaults to "paymentConfig" when the caller gives none.
        setOnsitepaySwitch(enable, "paymentConfig", switchCallback);
    }

    @Override
    public void setOnsitepaySwitch(boolean enable, String reqFrom, OnsitepayConfigService.OnsitepaySwitchCallback switchCallback)
    {
        LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "setOnsitepaySwitch: enable=" + enable + ", reqFrom=" + reqFrom + ", callback=" + switchCallback);
        this.callback = switchCallback;
        this.reqFrom = reqFrom;
        // With no network, the failure is posted to the main thread and neither the cashier nor
        // the RPC is started.
        if (!NetworkUtils.isNetworkAvailable(LauncherApplicationAgent.getInstance().getApplicationContext()))
        {
            LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "modifyOnsitepaySwitch: network unavailable");
            getMainHandler().post(new ConfigFailedNotifier(this, switchCallback));
            return;
        }
        if (enable)
        {
            PhoneCashierCallback payCallback = new OnsitepayConfigPayCallback(this);
            UserInfo userInfo = ((AuthService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName())).getUserInfo();
            // No logged-in user means no extern token for the cashier, so the pay callback is
            // failed directly with null.
            if (userInfo == null)
            {
                payCallback.onPayFailed(null);
                return;
            }
            this.bizId = UUID.randomUUID().toString();
            // Each value is wrapped in double quotes and the pairs are joined with &. The cashier
            // gets the bizId, the user's extern token and the password-validation API name.
            String bootParams = "uuid=\"" + this.bizId + "\"&extern_token=\"" + userInfo.getExtern_token() + "\"&app_name=\"alipay\"&biz_type=\"openservice\"&apiname=\"com.alipay.paypwd.validate\"&apiservice=\"" + "com.alipay.livetrade.osp.switch" + "\"";
            if (!TextUtils.isEmpty("请输入支付密码，开启当面付款"))
                bootParams = bootParams + "&tip=\"请输入支付密码，开启当面付款\"";
            LoggerFactory.getTraceLogger().debug("OnsitepayConfigService", "call phonecashier");
            ((PhoneCashierServcie)(Object)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(PhoneCashierServcie.class.getName())).boot(bootParams, payCallback);
            return;
        }
        // Disabling needs no password check. It clears the verification ids from any earlier
        // enable and uploads straight away.
        this.bizId = null;
        this.verifyId = null;
        uploadSwitchAsync(false);
    }

    /**
     * Lazy and unsynchronized. A call from any thread gets a handler for the main looper.
     */
    final Handler getMainHandler()
    {
        if (this.mainHandler == null)
            this.mainHandler = new Handler(Looper.getMainLooper());
        return this.mainHandler;
    }

    /**
     * The upload blocks on the network, so it is always run through BackgroundExecutor and never
     * on the caller's thread.
     */
    final void uploadSwitchAsync(boolean enable)
    {
        BackgroundExecutor.execute(new UploadSwitchRunnable(this, enable));
    }


    public OnsitepayConfigServiceImpl()
    {
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

}
