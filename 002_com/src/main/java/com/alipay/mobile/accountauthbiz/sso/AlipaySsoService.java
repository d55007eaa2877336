/*
 * Lets other apps fetch SSO login data through a bound service, but only when the calling package
 * is listed in configuration with a matching signing-certificate digest. onCreate loads the
 * package-to-digest map from a JSON config value. onBind hands out the AlipaySsoServiceImpl
 * binder, which calls checkCallerSignature on each request. That check compares the configured
 * digest with one computed by getPackageSha256. Each outcome is reported as a behaviour event
 * through logSsoEvent.
 */
package com.alipay.mobile.accountauthbiz.sso;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class AlipaySsoService extends Service {
    /**
    * 存储包名与其对应的签名，该签名取sha256，数据来源为配置。
    */
    HashMap<String, String> signatures = new HashMap<String, String>();
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    SsoConfig config;
    private AlipaySsoServiceImpl serviceImpl;

   /**
    * 获取调用方的PackageName对应的SHA256签名
    */
    final String getPackageSha256(String packageName) {
        String sha256 = null;
        try {
            // Only the first signing certificate is hashed. Any failure, such as an unknown
            // package or missing signatures, is caught and yields null, and null is never equal to
            // a configured digest.
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] digest = sha.digest(packageInfo.signatures[0].toByteArray());
            final int len = digest.length;
            // Each byte becomes two uppercase hex digits, with a colon after every byte but the
            // last, so a 32-byte SHA-256 digest gives 32*3-1 = 95 characters.
            final int N = len * 3 - 1;
            final StringBuilder result = new StringBuilder(N);
            int i = 0;
            final int lastIndex = len - 1;
            for (i = 0; i <= lastIndex; i++) {
                byte b = digest[i];
                // The mask strips the byte's sign extension before the shift; for example 0xA7
                // gives high 10 -> 'A' and low 7 -> '7', appended as "A7".
                int highIndex = (b & 0xF0) >> 4;
                result.append(HEX_DIGITS[highIndex]);
                int lowIndex = b & 0x0F;
                result.append(HEX_DIGITS[lowIndex]);
                if (i < lastIndex) {
                    result.append(':');
                }
            }
            sha256 = result.toString();
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn("AlipaySsoService", "获取sha256异常",t);
        }

        return sha256;
    }

    /**
    * 校验调用方的签名是否与配置中该包名的签名一致
    */
    static boolean checkCallerSignature(AlipaySsoService ss) {

        // The calling uid belongs to the remote app only while a binder call is being served, so
        // this must run inside the IPC method, as getAlipaySsoInfo does.
        int callingUid = Binder.getCallingUid();
        PackageManager pm = ss.getPackageManager();
        String packageName = pm.getNameForUid(callingUid);
        LoggerFactory.getTraceLogger().debug("AlipaySsoService", String.format("调用方的uid:%s, pkgname:%s", callingUid, packageName));
        boolean vSign4App = false;
        // An unlisted caller logs event "2" and a listed caller with a different digest logs "3";
        // a match logs nothing here.
        if (ss.signatures.containsKey(packageName)) {
            String originSignature = ss.signatures.get(packageName);
            String currentSignature = ss.getPackageSha256(packageName);
            LoggerFactory.getTraceLogger().debug("AlipaySsoService", String.format("配置的签名：%s，调用方的签名：%s", originSignature, currentSignature));
            vSign4App =  originSignature.equals(currentSignature);
            if (!vSign4App) {
                logSsoEvent("3");
            }
        } else {
            LoggerFactory.getTraceLogger().warn("AlipaySsoService", "配置不支持当前应用，非法获取" );
            logSsoEvent("2");
        }
        return vSign4App;
    }

    /**
     * Sends the outcome code as param1 of a behaviour event; the codes used are "0" token
     * returned, "1" switch off, "2" unlisted package and "3" signature mismatch.
     */
    static void logSsoEvent(String code) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AliLogin");
        behavor.setLoggerLevel(1);
        behavor.setUserCaseID("UC-SSO-171110-01");
        behavor.setParam1(code);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LoggerFactory.getTraceLogger().debug("AlipaySsoService", String.format("intent:%s" ,intent));
        return serviceImpl.asBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LoggerFactory.getTraceLogger().debug("AlipaySsoService", String.format("onCreate"));
        serviceImpl = new AlipaySsoServiceImpl(this);
        config = new SsoConfig();

        try {
            // The value is a JSON object mapping package name to digest. When the config service
            // is missing an empty string comes back, which JSONObject rejects, leaving the map
            // empty so every caller fails the check. Entries added before a parse error stay in
            // the map.
            JSONObject json = new JSONObject(SsoConfig.getConfig(SsoConfig.REF_CFG_LOGIN_SSO_SIGNATURE));
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String next = it.next();
                String sha256 = json.getString(next);
                LoggerFactory.getTraceLogger().debug("AlipaySsoService", String.format("配置的包名:%s，SHA256:%s" ,next,sha256));
                signatures.put(next, sha256);
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn("AlipaySsoService", t);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        signatures.clear();

    }
}
