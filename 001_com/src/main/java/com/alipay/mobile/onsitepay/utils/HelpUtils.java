/*
 * Static helpers for onsite-pay screens. They format a payment channel's display name and open the
 * pay-setting app with the logged-in user's details. They also write one string into a named
 * SharedPreferences file from a Bundle, route a scheme either to pay settings or to SchemeService,
 * and open a URL in an H5 web page. Services are looked up from the framework's micro-application
 * context on every call, and nothing is cached.
 */
package com.alipay.mobile.onsitepay.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

/**
 * 帮助方法
 *
 */
public final class HelpUtils {

    /**
     * Tag used for every trace-log message in this class.
     */
    public static String TAG = "HelpUtils";

    /**
     * Returns channelName unchanged for balance, money-fund and any non-bank-card channel. For a
     * bank card with a non-null context it returns the shortened name plus the card type plus
     * "(fendouChannelId cardNo)". For a bank card with a null context it falls back to the raw
     * channelName.
     */
    public static String getFixedChannelName(Context context, OspPayChannelMode payChannelMode, String fendouChannelId) {
        LoggerFactory.getTraceLogger().debug(TAG, String.format("getFixedChannelName channelName %s, channelType %s, cardNo %s",
                payChannelMode.channelName, payChannelMode.channelType, payChannelMode.cardNo));
        String result = payChannelMode.channelName;
        // channelType must be non-null because startsWith is called on it. When this test fails,
        // assignedChannel must also be non-null.
        if (StringUtils.equals(payChannelMode.channelType, "BALANCE")
                || payChannelMode.channelType.startsWith("MONEY_FUND")) {
            result = payChannelMode.channelName;
        } else if (payChannelMode.assignedChannel.startsWith("BANK_CARD")
                && context != null) {
            // The card type defaults to the savings-card string and is switched to the credit-card
            // string only for the three listed channel types.
            String cardType = context.getString(OnsitePayStrings.savings_card);
            if (StringUtils.equals(payChannelMode.channelType, "CREDIT_CARTOON")
                    || StringUtils.equals(payChannelMode.channelType, "OPTIMIZED_MOTO")
                    || StringUtils.equals(payChannelMode.channelType, "BIGAMOUNT_CREDIT_CARTOON")) {
                cardType = context.getString(OnsitePayStrings.credit_card);
            }
			// Names of 8 characters or fewer are kept whole; a 10-character name such as
			// "ABCDEFGHIJ" becomes "ABCDEFGH...".
			String channelNameString = (payChannelMode.channelName.length() <= 8) ? payChannelMode.channelName : (payChannelMode.channelName.substring(0, 8) + "...");
			// For example, the name "ABCDEFGH...", the card type text, fendouChannelId "F" and
			// cardNo "1234" give "ABCDEFGH..." + cardType + "(F1234)". The char '(' is joined as
			// text because the left operand is already a String.
			result = channelNameString + cardType + '(' + fendouChannelId + payChannelMode.cardNo +')';
        }
        LoggerFactory.getTraceLogger().debug(TAG, "return " + result);
        return result;
    }

    /**
     * When AuthService has no user info, this logs and returns without opening anything. Otherwise
     * it passes the extern token, user id and logon id, with settingId 0 and settingPage 1, to
     * startApp along with the two app ids.
     */
    public static void openPaySetting() {
        Bundle param = new Bundle();
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        UserInfo userInfo = authService.getUserInfo();
        if (userInfo == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "userInfo == null");
            return;
        }
        String mEtoken = userInfo.getExtern_token();
        param.putInt("settingId", 0);
        param.putString("extern_token", mEtoken);
        param.putString("user_id", userInfo.getUserId());
        param.putString("loginId", userInfo.getLogonId());
        param.putInt("settingPage", 1);

        AlipayApplication.getInstance().getMicroApplicationContext().startApp(
                "20000056", "20000024", param);
    }

    /**
     * Missing file name or key makes this a no-op. A missing value is still written, as null.
     * commit() writes synchronously on the calling thread.
     */
    public static void savePreference(Bundle param) {
        if (param == null) {
            return;
        }
        String fileName = param.getString("KEY_PREF_FILE_NAME");
        String key = param.getString("KEY_PREF_KEY");
        String value = param.getString("KEY_PREF_VALUE");
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key)) {
            return;
        }
        Context context = AlipayApplication.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    /**
     * scheme must be non-null. If it contains the keyword anywhere, pay settings are opened;
     * otherwise the whole string is parsed as a Uri and handed to SchemeService.
     */
    public static void handleScheme(String scheme) {
        String keyword = "actionType=gotoPaySetting";
        if (scheme.contains(keyword)) {
            openPaySetting();
        } else {
            SchemeService ss = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(SchemeService.class.getName());
            ss.process(Uri.parse(scheme));
        }
    }

    /**
     * An empty or null url does nothing. A missing H5Service only logs an error. Otherwise the
     * page opens with the title bar hidden and the toolbar shown.
     */
    public static void openWebUrl(String url, MicroApplication microApplication) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(H5Service.class.getName());
        if (h5Service == null) {
            LoggerFactory.getTraceLogger().error("openurl", "failed to get service!");
            return;
        }

        Bundle params = new Bundle();
        params.putString("url", url);
        params.putString("showTitleBar", "NO");
        params.putString("showToolBar", "YES");
        h5Service.startWebActivity(microApplication, params);
    }

}
