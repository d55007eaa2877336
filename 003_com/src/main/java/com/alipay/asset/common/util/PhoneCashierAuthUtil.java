/*
 * Wraps the phone cashier service as a password check. auth builds a boot string of quoted
 * key=value pairs from a PasswordTokenCreator, starts the cashier with it, and reports back
 * through AuthCallback. The JSONObject overload only converts its input and delegates. On a
 * successful cashier result, getPwdTokenFromMemo pulls the password token out of the result memo.
 * Every other outcome calls onFailure, so each cashier callback ends in exactly one AuthCallback
 * call.
 */
package com.alipay.asset.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

import java.net.URLDecoder;

public final class PhoneCashierAuthUtil {

    public PhoneCashierAuthUtil() {
    }

    /**
     * Client调用密码方法封装
     * 
     * @param token
     *            token创建对象
     * @param callback
     *            回调
     */
    public final static void auth(JSONObject token, final AuthCallback callback) {
        PasswordTokenCreator tokenCreator = null;
        // A null JSON token stays null, which makes the other overload send every field empty.
        if (token != null) {
            tokenCreator = JSONObject.toJavaObject(token, PasswordTokenCreator.class);
        }
        auth(tokenCreator, callback);
    }

    /**
     * Client调用密码方法封装
     * 
     * @param token
     *            token创建对象
     * @param callback
     *            回调
     */
    public final static void auth(PasswordTokenCreator token, final AuthCallback callback) {
        PhoneCashierServcie cashierServcie = (PhoneCashierServcie) MicroServiceUtil
                .getMicroService(PhoneCashierServcie.class);

        String bootStr;
        if (token == null) {
            bootStr = "uuid=\"\"&extern_token=\"\"&app_name=\"\"&biz_type=\"\"&apiname=\"\"&apiservice=\"\"&tip=\"\"";
        } else {
            // Example: uuid u1, appName a, bizType b, apiName n, apiService s, and no externToken
            // or tip give
            // uuid="u1"&extern_token=""&app_name="a"&biz_type="b"&apiname="n"&apiservice="s"&tip="".
            bootStr = "uuid=\"" + token.uuid + "\"&extern_token=\""
                    + (token.externToken == null ? "" : token.externToken) + "\"&app_name=\"" + token.appName
                    + "\"&biz_type=\"" + token.bizType + "\"&apiname=\"" + token.apiName + "\"&apiservice=\""
                    + token.apiService + "\"&tip=\"" + (token.tip != null ? token.tip : "") + "\"";
            // auth_token_info is appended only when it has non-blank content; otherwise the key is
            // absent rather than empty.
            if (StringUtils.isNotBlank(token.authTokenInfo)) {
                bootStr += "&auth_token_info=\"" + token.authTokenInfo + "\"";
            }
        }

        // tokens are left out of the log
        LoggerFactory.getTraceLogger().info("PhoneCashierAuthUtil", token == null ? bootStr
                : "app_name=" + token.appName + "&biz_type=" + token.bizType + "&apiname=" + token.apiName
                        + "&apiservice=" + token.apiService);

        cashierServcie.boot(bootStr, new PhoneCashierCallback() {
            @Override
            public void onInstallFailed() {
                // Install failures report monitor code 1 and payment failures report code 2, so
                // the two can be told apart in monitoring.
                LoggerFactory.getMonitorLogger().mtBizReport("PhoneCashierAuthUtil", "CALL_CASHIER_FAILED", "1", null);
                LoggerFactory.getTraceLogger().warn("PhoneCashierAuthUtil", "onInstallFailed");
                callback.onFailure();
            }

            @Override
            public void onPaySuccess(PhoneCashierPaymentResult paymentResult) {
                // Only result code 9000 counts as success; any other code here fails without a
                // monitor report.
                if (paymentResult.getResultCode() == 9000) {
                    String pwdToken = getPwdTokenFromMemo(paymentResult.getMemo());
                    callback.onSuccess(pwdToken);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onPayFailed(PhoneCashierPaymentResult paymentResult) {
                LoggerFactory.getMonitorLogger().mtBizReport("PhoneCashierAuthUtil", "CALL_CASHIER_FAILED", "2", null);
                LoggerFactory.getTraceLogger().warn("PhoneCashierAuthUtil", "onPayFailed");
                callback.onFailure();
            }
        });
    }

    public static String getPwdTokenFromMemo(String memo) {
        // A null or empty memo skips parsing and returns the empty string; a parsed memo without a
        // token key returns null instead.
        String pwdToken = "";
        String fixedMemo = "";
        try {
            if (!StringUtils.isEmpty(memo)) {
                fixedMemo = URLDecoder.decode(memo, "UTF-8");
                // The decoded memo loses its first and last character before JSON parsing; for
                // example, a decoded memo of "{"token":"abc"}" becomes {"token":"abc"} and yields
                // abc.
                JSONObject memoJson = JSON.parseObject(fixedMemo.substring(1, fixedMemo.length() - 1));
                pwdToken = memoJson.getString("token");
            }
        } catch (Exception e) {
            // a malformed memo yields an empty token
        }
        return pwdToken;
    }

    /**
     * Implemented by callers of auth; onSuccess can receive an empty or null token when the memo
     * did not carry one.
     */
    public interface AuthCallback {

        public void onSuccess(String token);

        public void onFailure();
    }
}
