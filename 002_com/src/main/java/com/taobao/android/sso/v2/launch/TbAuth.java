/*
 * Launches Taobao's SSO authorization and interprets its reply. openTbAuth builds an SSOSlaveParam
 * and stores a fresh UUID in the "uuid" preferences. It then sends the RSA-encrypted UUID and a
 * signature in a tbopen gateway URL. getUUID later reads that stored UUID back. isSupportTBAuth
 * can check beforehand that the Taobao app and its gateway activity exist, and handleResultIntent
 * maps the returned extras onto an ILoginListener.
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

public class TbAuth {

    public static final String TAG = "Login.TBSsoLogin";

    /**
     * Last UUID generated by openTbAuth; it is also persisted, because this static copy is lost
     * when the process ends.
     */
    private static String uuid;


    /**
     * targetUrl 为应用包名
     */
    private static String getTargetUrl(Context context) {
        return context.getPackageName();

    }

    public static String getUUID(Context context) {
        // Returns the UUID saved by the latest openTbAuth call, or "" when context is null or
        // nothing has been saved yet.
        return context == null ? "" : context.getSharedPreferences("uuid",
                Context.MODE_PRIVATE).getString("uuid", "");
    }

    public static void handleResultIntent(ILoginListener listener, Intent intent){
        // A null listener or null intent is ignored with no callback at all.
        if (listener == null) return;
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // A missing key reads as 0, which is reported through onFail like any code other than
            // 500.
            int result = bundle.getInt("applySSOTokenResult");
            if (result == 500) {
                listener.onSuccess(bundle);
            } else {
                listener.onFail(new SSOException(Integer.valueOf(result), ""));
            }
        } else {
            // -1 marks a reply that carries no extras.
            listener.onFail(new SSOException(Integer.valueOf(-1), ""));
        }
    }



    /**
     * 是否支持淘宝授权
     * @return true:支持 false:不支持
     */
    public static boolean isSupportTBAuth(Context context){
        // Runs outside the try, so a null context throws instead of returning false.
        PackageManager packageManager = context.getPackageManager();
        String sPackageName = "com.taobao.taobao";
        try {
            packageManager.getPackageInfo(sPackageName, 0x00000001);

            Intent mIntent = new Intent();
            mIntent.setAction("com.taobao.open.intent.action.GETWAY");
            mIntent.setData(Uri.parse("tbopen://m.taobao.com/sso?"));
            // Both checks must pass: the package must be installed, and some activity must handle
            // the gateway action with this URI.
            List<ResolveInfo> activities = packageManager.queryIntentActivities(mIntent, 0);
            int size = activities.size();
            return size > 0;
        } catch (NameNotFoundException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 打开TB授权登录
     */
    public static void openTbAuth(Activity activity,ISsoRemoteParam param){
        // SSOException is thrown without a throws clause, so it is unchecked. It is raised for
        // null arguments, for RSA failure and when no activity handles the final URL.
        if (activity == null || param == null){
            throw new SSOException("activity and remoteParam can't be null");
        }
        SSOSlaveParam slaveParam = new SSOSlaveParam();
        slaveParam.appKey = param.getAppKey();
        slaveParam.ssoVersion = "android:2";
        // Timestamp in milliseconds; it is one of the signed values.
        slaveParam.t = System.currentTimeMillis();

        slaveParam.targetUrl = getTargetUrl(activity);


        //uuid更新
        uuid = UUID.randomUUID().toString();
        SharedPreferences sp = activity.getSharedPreferences("uuid",Context.MODE_PRIVATE);
        // commit writes synchronously, so the value getUUID returns is stored before Taobao is
        // started.
        sp.edit().putString("uuid",uuid).commit();// 保存 UUID

        String encodeString = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCN1SZgYt8OZk+Aq8PSAR2VqLKxvxvz7ASCnCTYJx1oS3dH9y/CWPh6nK6ndAWbnQG7sLyvFBTeZIc6Y7cmUFUiWJg9IZUattq6TO1Jg9OVWun4V2N2aqnOnzzVwFFyWqLMSK7E1aVZ5AXeL4KLJx14ZCxMtbqtAKdIc4Q7y1T3ywIDAQAB";
        try {
            if (TextUtils.isEmpty(encodeString)){
                throw new SSOException("getRsaKeyResult is null");
            }
            // The key literal above is passed as the RSA key, and the encrypted UUID is sent as
            // uuidKey.
            slaveParam.uuidKey = Rsa.encrypt(uuid, encodeString);
        } catch (SSOException e1) {
            throw new SSOException("get RSA exception===> "+e1.getMessage());
        }

        // Must come after every other field is set, because toMap collects appKey, ssoVersion, t,
        // uuidKey and targetUrl for signing; sign itself is not in the map.
        slaveParam.sign = SSOSecurityService.getInstace(activity.getApplicationContext()).sign(param.getAppKey(),slaveParam.toMap(),param.getAtlas());


        // The URL carries the same five signed values followed by sign.
        final String url = "tbopen://m.taobao.com/sso?" + "appKey=" + slaveParam.appKey + "&ssoVersion="
                + slaveParam.ssoVersion + "&t=" + slaveParam.t + "&uuidKey=" + slaveParam.uuidKey + "&targetUrl="
                + slaveParam.targetUrl + "&sign=" + slaveParam.sign;


        Intent mIntent = new Intent();
        mIntent.setAction("com.taobao.open.intent.action.GETWAY");
        mIntent.setData(Uri.parse(url));

        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(mIntent, 0);
        if (list.size() > 0) {
            // NEW_TASK together with CLEAR_TASK starts the gateway activity in its task with any
            // earlier activities of that task cleared.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(mIntent);
        } else {
            throw new SSOException("taobao isn't support sso v2");
        }

    }

}
