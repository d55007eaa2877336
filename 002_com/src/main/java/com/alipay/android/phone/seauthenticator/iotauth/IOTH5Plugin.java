/*
 * H5 bridge plugin that serves five page actions for fingerprint and security data. These are
 * reading auth data, requesting hardware permission on a background thread, opening the
 * fingerprint recommendation screen, driving a fingerprint unlocker, and starting a test
 * authentication. onPrepare registers the action names, and handleEvent dispatches on the event's
 * action, replying through the bridge context in some branches. The unlocker, the user it was
 * created for and the fingerprint base are static fields, so every plugin instance shares them and
 * they persist between events.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.seauthenticator.iotauth.authmanager.AuthenticatorManager;
import com.alipay.android.phone.seauthenticator.iotauth.recommend.FingerAuthRecommendActivity;
import com.alipay.android.phone.seauthenticator.iotauth.recommend.FpNormalAuthDialog;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.security.mobile.api.AuthenticatorApi;
import com.alipay.security.mobile.api.FingerprintUnlocker;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.alipay.security.mobile.util.AlipayWalletUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IOTH5Plugin extends ActivityApplication implements H5Plugin {
    /**
     * Created lazily in the fpUnlock branch, and created again whenever the current user id
     * differs from fingerprintUnlockerUserId.
     */
    private static FingerprintUnlocker fingerprintUnlocker = null;
    private static String fingerprintUnlockerUserId = null;
    /**
     * Package-visible; the authenticate operation reads it and updateFingerBase replaces it.
     */
    static String fingerprintBase = null;
    /**
     * Describes the startActivity call made in the fpRecommend branch.
     */
    private static final JoinPoint.StaticPart START_ACTIVITY_STATIC_PART;

    static {
        Factory factory = new Factory("IOTH5Plugin.java", IOTH5Plugin.class);
        START_ACTIVITY_STATIC_PART = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 97);
    }

    /**
     * Returns true for every action, including unrecognized ones. "getFpSecData" and
     * "requestHWPermission" are compared case-sensitively, while the other three action names
     * ignore case.
     */
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        String action = h5Event.getAction();
        if ("getFpSecData".equals(action)) {
            try {
                Context applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
                String currentUserId = AlipayWalletIOTUtils.getCurrentUserId();
                // Reads all auth data for the current user, and the result goes back to the page
                // as secData together with the userId.
                String allAuthData = AuthenticatorApi.getAllAuthData(applicationContext, 1, 0, currentUserId);
                AuthenticatorLOG.fpInfo("getSecDataFromH5, userId:" + currentUserId + ", result:" + allAuthData);
                JSONObject result = new JSONObject();
                result.put("secData", allAuthData);
                result.put("userId", currentUserId);
                h5BridgeContext.sendBridgeResult(result);
            } catch (Throwable t) {
                AlipayWalletUtil.logStub(768, 0L, "AUTHENTICATORAPI_ERROR", "");
                h5BridgeContext.sendError(h5Event, H5Event.Error.UNKNOWN_ERROR);
            }
        } else if ("requestHWPermission".equals(action)) {
            // Runs on a new thread so the bridge call returns at once; the request object receives
            // the plugin, the event and the bridge context.
            new Thread(new UKeyPermissionRequest(this, h5Event, h5BridgeContext)).start();
        } else if ("fpRecommend".equalsIgnoreCase(action)) {
            AuthenticatorLOG.fpInfo("fp recommend from js bridge: " + h5Event.getParam().toJSONString());
            Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FingerAuthRecommendActivity.class);
            Context applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
            // The bridge context reaches the activity through a static field, so a later
            // fpRecommend event overwrites the earlier context.
            FingerAuthRecommendActivity.h5Context = h5BridgeContext;
            // Only the request parameter is passed on, as a string extra; if the parameters have
            // no request key, the extra is null.
            intent.putExtra("h5Event", h5Event.getParam().getString("request"));
            intent.addFlags(402653184);
            // The activity is started through the aspect center.
            JoinPoint joinPoint = Factory.makeJP(START_ACTIVITY_STATIC_PART, this, applicationContext, intent);
            AliAspectCenter center = AliAspectCenter.aspectOf();
            Object[] state = new Object[4];
            state[0] = this;
            state[1] = applicationContext;
            state[2] = intent;
            state[3] = joinPoint;
            center.doAspect(new IOTH5Plugin$AjcClosure1(state).linkClosureAndJoinPoint(4112));
        } else if ("fpUnlock".equalsIgnoreCase(action)) {
            AuthenticatorLOG.log_unlock("unlock from js brdige");
            Context applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
            String unlockUserId = AlipayWalletIOTUtils.getCurrentUserId();
            // Reuses the cached unlocker only for the same user. For example, after a switch from
            // user A to user B, the next event creates a new unlocker for B.
            if (fingerprintUnlocker == null || !TextUtils.equals(unlockUserId, fingerprintUnlockerUserId)) {
                fingerprintUnlocker = FingerprintUnlocker.create(applicationContext, unlockUserId);
                fingerprintUnlockerUserId = unlockUserId;
            }
            // String.valueOf turns a missing op into the text "null", which matches no branch, so
            // such an event does nothing further.
            String string = String.valueOf(h5Event.getParam().getString("op"));
            AuthenticatorLOG.log_unlock("op: " + string);
            int checkDeviceStatus;
            // The fpUnlock branch sends no bridge result; outcomes go to the callback objects or
            // only to the log.
            if (string.equalsIgnoreCase("register")) {
                fingerprintUnlocker.doRegister(new UnlockResultCallback(this));
            } else if (string.equalsIgnoreCase("authenticate")) {
                fingerprintUnlocker.doAuthenticate(fingerprintBase, new UnlockLogCallback(this));
            } else if (string.equalsIgnoreCase("startBIOManager")) {
                fingerprintUnlocker.startFingerprintManager();
            } else if (string.equalsIgnoreCase("checkuserstatus")) {
                String fingerprintExtInfo = AuthenticatorApi.getFingerprintExtInfo(applicationContext);
                AuthenticatorLOG.fpInfo("extInfo: " + fingerprintExtInfo);
                // The status is only logged and is not sent back to the page.
                checkDeviceStatus = fingerprintUnlocker.checkDeviceStatus();
                AuthenticatorLOG.log_unlock("status: " + checkDeviceStatus);
            } else if (string.equalsIgnoreCase("updateFingerBase")) {
                // Passes the current base in and stores the returned one, which the next
                // authenticate call then uses.
                fingerprintBase = fingerprintUnlocker.updateFingerprintBase(fingerprintBase);
            } else if (string.equalsIgnoreCase("ui")) {
                AuthenticatorLOG.fpInfo("fp ui from jsbridge");
                // Shows the dialog on the event's activity with a fixed prompt text, and dialog
                // actions go to a DialogActionLogger.
                new FpNormalAuthDialog().show(h5Event.getActivity(), "请验证指纹以完成支付", new DialogActionLogger(this));
            }
        } else if ("fprpc".equalsIgnoreCase(action)) {
            AuthenticatorLOG.fpInfo("start test fingerprint manger");
            // Starts authentication on the event's activity with a fixed request message built
            // from a constant payload, and the result goes to an AuthResultCallback.
            AuthenticatorManager.getInstance(h5Event.getActivity()).startAuth(h5Event.getActivity(), new AuthenticatorMessage(3, 2, "{\"header\":{\"appID\":\"IFAA_APP_ID_PLACEHOLDER\",\"authType\":1,\"ipv\":{\"mj\":1,\"mn\":1},\"op\":\"Reg\",\"opType\":\"Request\",\"serverData\":\"\"},\"signedData\":{\"identifyData\":\"AQB7AwWABAACAAAABoAXAgEAAAACAAAAAAEAAImRww-HGe-_7Fa2FDNv2Wu9yAYJOkKkds0BJgZE_ohcWcnvEurdLfN3qg3ylWAIKtd1PJaf1mLY5KiiErYBeCpVgk92TZEAokK2jjDwtlxaXD2zsJO5ywaqwClfDsJKI8q-FfFkmK361YftclsD7LS2RP4cNQ-JqqXwMSqwJMxCpUGOneuRsg7z244lG_VyNalBopEToU105KNKbKaD78lxJoupgVhz_vEhIDVigC1_s1C_aoULOAyppNWXcSQ8_W53AQPbGp1bo_oVrVp4zU1Tre2BIEqNIj39uI5qE0Hb6eKoKHhc8Wpegxm0DfX4_ieQr70lpomEsbnc5Z4AOCcDAAAAAQABAAEAAEdezUqZD7ibuld6_vjo8NDRjQQrzWqmnz7H5a_3A1sPcQ3TAwIJHKjc62nhfUlfjz77LKHnvgTPgvy2K1eUSAxdx4npbsGQk7Z8J5PmLX7DA6Z7vDkDVa1_DjPmkrbTZTZw8vLL0zF-WzuaPL8V3PP5IM3Y8W3dKlDUDnvAKlWsn3oqaVTy-h1cwuYmWyhMXOpi73vvI5eSvQsTW1tiMYsdb5dZO8YoJ6xC83XtbKOwjusw8BOjDGbImnPFMKJH19rbvy86xSfv2uLKf4CEtnroXpvXt0BKVt7S0Y7mHUB1n4FdWUPg0Jj7m5olsBJ1BCEz0dt4FzXgpf2ETU64enEIgAQAAwAAAAeAAAEpZtXHv8aISrA3CtiNWhh4a6Yof7cYqt6RPKwr3YpozfZAPGjanrfy7chbrTYpux-WscsyToK5r_D2rIF3uGXt2VKj1J0NzdcsBVq6j_UrpFFkgYrmQJoeIFmE7Hkoi0you8bOIUZm0LAu9v8rJ42saqVO4RdRj0C6josr0BGBRE1YhRKR1FknKeuETuOx-zxVj9vqxY7lcb_2Ncje96KkjBUHWRF--g4ysaiKJBggfsf3J2-BlBly5fhqGQ1fgsnkLFZ-s9kWl_pfjwHMvhRjx1MDSlWJxnH1DIT8g45lMhu_CKuy_xgZHfzFeFF5eSKEJLkLnp0XKVH4jELY_CXWAgBIAAGAIAA3OTMyNmM2NGJlZWU2YmUwYTZlMjU4NzQ1MzdhN2YzMAKAEAAyMDg4MjIyNDI5NTQzMDcwA4AEAAEAAAARgAQAYAAAAA\",\"scheme\":\"IFAFV1TLV\"}}"), new AuthResultCallback(this), "");
        }
        return true;
    }

    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        // Returning false means this plugin never intercepts events.
        return false;
    }

    /**
     * handleEvent dispatches on exactly these names, so a new action must be added both here and
     * there.
     */
    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction("getFpSecData");
        h5EventFilter.addAction("requestHWPermission");
        h5EventFilter.addAction("fpRecommend");
        h5EventFilter.addAction("fpUnlock");
        h5EventFilter.addAction("fprpc");
    }

    public void onInitialize(H5CoreNode h5CoreNode) {
    }

    public void onRelease() {
    }

    /**
     * The lifecycle callbacks do nothing; the class acts only through its plugin methods.
     */
    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onRestart(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    protected void onStop() {
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    /**
     * Reached through the closure, so each start passes through the aspect center first.
     */
    static final void startActivityFromContext(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
