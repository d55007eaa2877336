/*
 * Runs a single sign-on request through the Taobao app and interprets the reply. openTbAuth builds
 * an SSOSlaveParam and creates a fresh UUID, which it stores in the "uuid" preferences file and
 * RSA-encrypts with an embedded public key. It then signs the fields and starts whichever activity
 * handles the tbopen gateway URI. isSupportTBAuth can check beforehand that the package is
 * installed and that the URI resolves. An Intent carrying the result goes to handleResultIntent,
 * which reports to an ILoginListener, and getUUID reads back the stored UUID.
 */
package com.taobao.android.sso.v2.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;
import com.taobao.android.sso.v2.launch.model.SSOSlaveParam;
import com.taobao.android.sso.v2.launch.security.SSOSecurityService;
import com.taobao.android.sso.v2.launch.util.Rsa;

import java.util.List;
import java.util.UUID;

/**
 * 通过手机淘宝进行SSO授权登录
 */
public class TbAuth {

    /**
     * 代表此次SSO请求的唯一标识
     */
    private static String                 uuid;
    public static final String            TAG              = "Login.TBSsoLogin";

    /**
     * 处理淘宝返回的授权结果
     */
    public static void handleResultIntent(ILoginListener loginListener, Intent data) {
        // A null listener or intent is ignored silently, so no callback fires at all.
        if (loginListener == null || data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so a bundle without this key fails with
            // code 0; only 500 counts as success.
            int applySSOTokenResult = bundle.getInt("applySSOTokenResult");
            if (applySSOTokenResult == 500) {
                loginListener.onSuccess(bundle);
            } else {
                loginListener.onFail(new SSOException(applySSOTokenResult, ""));
            }
        } else {
            // A missing extras bundle is reported as code -1 with an empty message.
            loginListener.onFail(new SSOException(-1, ""));
        }

    }

    /**
     * 淘宝在本机是否支持SSO授权功能
     */
    public static boolean isSupportTBAuth(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean tbInstalled = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; any other
            // exception is also treated as unsupported.
            pm.getPackageInfo("com.taobao.taobao", PackageManager.GET_ACTIVITIES);
            tbInstalled = true;
        } catch (NameNotFoundException e) {
            return false;
        } catch (Exception e) {
            return false;
        }

        // 淘宝已安装且能处理SSO的Intent时，才认为支持SSO
        if (tbInstalled) {
            try {
                Intent intent = new Intent();
                intent.setAction("com.taobao.open.intent.action.GETWAY");
                intent.setData(Uri.parse("tbopen://m.taobao.com/sso?"));
                // Installation alone is not enough: at least one activity must resolve the gateway
                // action with the tbopen sso URI.
                List<ResolveInfo> listInfo = pm.queryIntentActivities(intent, 0);
                if (listInfo.size() > 0) {
                    tbInstalled = true;
                } else {
                    tbInstalled = false;
                }
            } catch (Exception e) {
                tbInstalled = false;
            }
        } else {
            return false;
        }
        return tbInstalled;
    }

    /**
     * The caller's own package name is sent as targetUrl in the request.
     */
    private static String getTargetUrl(Context context) {
        return context.getPackageName();
    }

    /**
     * Returns the UUID saved by the latest openTbAuth call, or an empty string when context is
     * null or nothing was saved.
     */
    public static String getUUID(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences("uuid", Context.MODE_PRIVATE);
        return sp.getString("uuid", "");
    }

    /**
     * 打开淘宝进行SSO授权
     */
    public static void openTbAuth(Activity activity, ISsoRemoteParam remoteParam) {

        // ====== 参数检查 =====
        if (activity == null || remoteParam == null) {
            throw new SSOException("activity and remoteParam can't be null");
        }

        SSOSlaveParam slaveParam = new SSOSlaveParam();
        slaveParam.appKey = remoteParam.getAppKey();
        slaveParam.ssoVersion = "android:2";
        // t is the epoch time in milliseconds at the moment the request is built.
        slaveParam.t = System.currentTimeMillis();
        slaveParam.targetUrl = getTargetUrl(activity);
        // Each call makes a new UUID and overwrites both the static field and the stored
        // preference, so only the latest request's UUID survives.
        uuid = UUID.randomUUID().toString();

        SharedPreferences sp = activity.getSharedPreferences("uuid", Context.MODE_PRIVATE);
        // commit writes synchronously, so the UUID is persisted before Taobao is launched and
        // getUUID can read it afterwards.
        sp.edit().putString("uuid", uuid).commit();
        String getRsaKeyResult;
        try {
            getRsaKeyResult = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCN1SZgYt8OZk+Aq8PSAR2VqLKxvxvz7ASCnCTYJx1oS3dH9y/CWPh6nK6ndAWbnQG7sLyvFBTeZIc6Y7cmUFUiWJg9IZUattq6TO1Jg9OVWun4V2N2aqnOnzzVwFFyWqLMSK7E1aVZ5AXeL4KLJx14ZCxMtbqtAKdIc4Q7y1T3ywIDAQAB";
            if (TextUtils.isEmpty(getRsaKeyResult)) {
                throw new SSOException("getRsaKeyResult is null");
            }
            // The UUID travels in the URI only in encrypted form as uuidKey; any SSOException
            // raised in this block is rethrown with a "get RSA exception" prefix.
            slaveParam.uuidKey = Rsa.encrypt(uuid, getRsaKeyResult);
        } catch (SSOException e) {
            throw new SSOException("get RSA exception===> " + e.getMessage());
        }
        SSOSecurityService securityController = SSOSecurityService.getInstace(activity
            .getApplicationContext());
        // The signature is computed from slaveParam.toMap() before sign is assigned, together with
        // the app key and remoteParam's atlas value.
        String sign = securityController.sign(remoteParam.getAppKey(), slaveParam.toMap(),
            remoteParam.getAtlas());
        slaveParam.sign = sign;

        // 启动淘宝SSO服务的Intent
        Intent intent = new Intent();
        intent.setAction("com.taobao.open.intent.action.GETWAY");
        // The query repeats the signed fields in a fixed order and appends sign last.
        intent.setData(Uri.parse("tbopen://m.taobao.com"
                                 + "/sso?" + "appKey=" + slaveParam.appKey + "&ssoVersion="
                                 + slaveParam.ssoVersion + "&t=" + slaveParam.t + "&uuidKey="
                                 + slaveParam.uuidKey + "&targetUrl=" + slaveParam.targetUrl
                                 + "&sign=" + slaveParam.sign));

        // The full URI is resolved again; if no activity can handle it, an SSOException is thrown
        // instead of starting anything.
        List<ResolveInfo> listInfor = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (listInfor.size() > 0) {
            // NEW_TASK together with CLEAR_TASK starts the handler in a fresh task and clears any
            // existing task it had.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            throw new SSOException("taobao isn't support sso v2");
        }

    }

}
