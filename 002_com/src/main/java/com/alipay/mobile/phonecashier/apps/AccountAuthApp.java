/*
 * Runs an account authorization through the phone cashier service and sends the outcome back to a
 * third party's redirect URI. onCreate, and onRestart when given a bundle, read thirdpartyId,
 * approveType and redirectUri. onStart and onRestart then build the auth order string and boot the
 * cashier with an AccountAuthCallback. notifyAuthFinished appends resultCode and any authCode to
 * the redirect URI and opens it through the micro application context. onCreate must run before
 * onStart, because the fields it fills feed the order string.
 */
package com.alipay.mobile.phonecashier.apps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccountAuthApp extends ActivityApplication {
    public static final String ID = "20000122";
    private static final String TAG = "AccountAuthApp";
    private String appId;
    private String approveType;
    private String redirectUri;
    private Bundle params;
    String result;

    private void auth() {
        String orderStr = getAuthInfo();
        AccountAuthCallback callback = new AccountAuthCallback(this);
        PhoneCashierServcie mCashierService = (PhoneCashierServcie) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(PhoneCashierServcie.class.getName());
        mCashierService.boot(orderStr, callback);
    }

    private String getAuthInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("apiname=\"com.alipay.account.auth\"");
        // String.valueOf turns null into the text "null". Removing double quotes keeps a value
        // from ending its quoted field early: a"b becomes ab.
        sb.append("&app_id=\"" + String.valueOf(appId).replace("\"", "") + "\"");
        sb.append("&app_name=\"mc\"");
        sb.append("&auth_type=\"AUTHACCOUNT\"");
        sb.append("&biz_type=\"openservice\"");
        sb.append("&product_id=\"WAP_FAST_LOGIN\"");
        sb.append("&scope=\"kuaijie\"");
        sb.append("&approveType=\"" + String.valueOf(approveType).replace("\"", "") + "\"");
        sb.append("&redirectUri=\"" + String.valueOf(redirectUri).replace("\"", "") + "\"");
        sb.append("&auth_ver=\"v1\"");
        return sb.toString();
    }

    private void goAccountAuth() {
        auth();
    }

    public void notifyAuthFinished(int resultCode, String result) {
        StringBuilder sb = new StringBuilder();
        sb.append(redirectUri + "?resultCode=" + resultCode);
        if (!TextUtils.isEmpty(result)) {
            sb.append("&authCode=" + result);
        }
        String dest = sb.toString();
        startThirdParty(dest);
    }

    public void startThirdParty(String dest) {
        LoggerFactory.getTraceLogger().info(TAG, "第三方回调地址为：" + dest);
        // This checks the field rather than dest, because dest always holds at least the query
        // part, even when redirectUri is null.
        if (TextUtils.isEmpty(redirectUri)) {
            LoggerFactory.getTraceLogger().info(TAG, "redirectUri is empty");
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(dest));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, "调回第三方失败，关闭当前页面");
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }
    }

    private void startActivity(Intent intent) {
        getMicroApplicationContext().startActivity(this, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        params = bundle;
        // This assumes a non-null bundle, while onRestart checks for null.
        appId = params.getString("thirdpartyId");
        approveType = params.getString("approveType");
        redirectUri = params.getString("redirectUri");
    }

    @Override
    protected void onStart() {
        LoggerFactory.getTraceLogger().debug(TAG, "app onStart()");
        goAccountAuth();
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onRestart(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "app onRestart()");
        this.params = bundle;
        // A null bundle on restart keeps the previous values and starts no new authorization.
        if (params != null) {
            appId = params.getString("thirdpartyId");
            approveType = params.getString("approveType");
            redirectUri = params.getString("redirectUri");
            goAccountAuth();
        }
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    public String getSignDate() {
        // Formats the current time in the device's default locale and time zone, with a new
        // formatter on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(new Date());
    }
}
