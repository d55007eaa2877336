/*
 * Implements share tokens in both directions. On the sending side, shareToken appends a check
 * code, wraps the token in lead and follow text, copies it and opens SendShareTokenActivity;
 * shareTokenwithShareData validates button data and hands it to ShareTokenTask on the RPC
 * executor. On the receiving side, checkToken reads the clipboard, rejects over-long text and
 * configured prefixes, extracts a token, skips one matching the cached token for the same user,
 * clears the clipboard and starts TokenDecodeTask. getCheckConfig fills the fields that
 * beyondMaxLength and matchCheckRules read, so it is called first.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.wallet.sharetoken.StringRes;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenData;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService.ShareTokenCallback;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService.ShareTokenChannel;
import com.alipay.android.phone.wallet.sharetoken.ui.SendShareTokenActivity;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.android.phone.wallet.sharetoken.util.TraceLogger2;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobilecodec.service.shakecode.ShareCodeRpcService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ShareTokenServiceImpl extends ShareTokenService {
    private static final String DEFAULT_BIZTYPE = "COMMON_SHARE";
    public static final String TAG = "ShareTokenServiceImpl";
    /**
     * Raw maxLength string from SHARE_TOKEN_CONFIG_SWITCH; stays "" until configured and keeps its
     * last value when a later config string is empty.
     */
    private String configMaxLength = "";
    private JSONArray configCheckArray = null;
    /**
     * Effective maximum content length, reset to 100 and recomputed on every beyondMaxLength call.
     */
    private int defaultLength = 100;
    private JSONArray defaultCheckArray = null;
    private boolean checkRule = false;

    /**
     * Two uppercase hex digits per byte, high nibble first; e.g. byte 0xAB gives (b>>>4)&15 = 10,
     * so 'A', and b&15 = 11, so 'B'. The mask also makes negative bytes, which sign-extend, map to
     * their own nibbles.
     */
    private static String byteArrayToHex(byte[] array) {
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexValue = new char[(array.length * 2)];
        int index = 0;
        for (byte b : array) {
            int index2 = index + 1;
            hexValue[index] = digits[(b >>> 4) & 15];
            index = index2 + 1;
            hexValue[index2] = digits[b & 15];
        }
        return new String(hexValue);
    }

    @Override
    public void checkToken() {
        // An empty or unreadable clipboard yields "", which ends the check.
        String content = ClipboardHelper.getClipboardText();
        TraceLogger2.logDebug(TAG, "checkToken,content:" + content);
        if (!TextUtils.isEmpty(content)) {
            getCheckConfig();
            if (!beyondMaxLength(content) && !matchCheckRules(content)) {
                String token = getTokenLengthToCheck(content);
                TraceLogger2.logDebug(TAG, "token:" + token);
                if (TextUtils.isEmpty(token)) {
                    return;
                }
                // Drops the last two characters, e.g. "abcdefgh12" becomes "abcdefgh"; a token of
                // two characters or fewer gives "" and stops the check.
                String kernelToken = (TextUtils.isEmpty(token) || token.length() <= 2) ? "" : token.substring(0, token.length() - 2);
                TraceLogger2.logDebug(TAG, "kernelToken:" + kernelToken);
                if (TextUtils.isEmpty(kernelToken)) {
                    return;
                }
                // A token matching the cache for the current user is not sent for decoding.
                if (isTheLastToken(kernelToken)) {
                    TraceLogger2.logDebug(TAG, "isLastToken,return");
                    return;
                }
                // Clearing before decoding means the next checkToken call finds no text and does
                // nothing.
                ClipboardHelper.clearClipboard();
                ((TaskScheduleService) ShareTokenUtil.findService(TaskScheduleService.class.getName())).acquireExecutor(ScheduleType.RPC).execute(new TokenDecodeTask(this, kernelToken));
            }
        }
    }

    /**
     * Hex MD5 of str in the platform default encoding, 32 characters; null for null or empty
     * input, and the decimal String.hashCode if MD5 is unavailable.
     */
    public String getMd5(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());
            return byteArrayToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(str.hashCode());
        }
    }

    /**
     * Returns null on any failure; callers then leave default button labels unset.
     */
    private static Resources getBundleResources(String str) {
        try {
            return AlipayApplication.getInstance().getBundleContext().getResourcesByBundle(str);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Passes only if btn1A or btn2A is set and, when both are set, btn1 is set too. It then fills
     * an empty btn1 or btn2 in place with the chakan string when its action field is set, or the
     * cancel string otherwise, provided the bundle resources load.
     */
    private boolean shareTokenDataVerify(ShareTokenData shareTokenData) {
        if (!((!TextUtils.isEmpty(shareTokenData.btn1) && !TextUtils.isEmpty(shareTokenData.btn1) || TextUtils.isEmpty(shareTokenData.btn1A) || TextUtils.isEmpty(shareTokenData.btn2A)) && (!TextUtils.isEmpty(shareTokenData.btn1A) || !TextUtils.isEmpty(shareTokenData.btn2A)))) {
            return false;
        }
        if (TextUtils.isEmpty(shareTokenData.btn1)) {
            Resources bundleResources = getBundleResources("android-phone-wallet-sharetoken");
            if (TextUtils.isEmpty(shareTokenData.btn1A)) {
                if (bundleResources != null) {
                    shareTokenData.btn1 = bundleResources.getString(StringRes.cancel);
                }
            } else if (bundleResources != null) {
                shareTokenData.btn1 = bundleResources.getString(StringRes.chakan);
            }
        }
        // A non-empty btn2 needs no default, so verification succeeds at once.
        if (!TextUtils.isEmpty(shareTokenData.btn2)) {
            return true;
        }
        Resources bundleResources2 = getBundleResources("android-phone-wallet-sharetoken");
        if (TextUtils.isEmpty(shareTokenData.btn2A)) {
            if (bundleResources2 != null) {
                shareTokenData.btn2 = bundleResources2.getString(StringRes.cancel);
            }
        } else if (bundleResources2 != null) {
            shareTokenData.btn2 = bundleResources2.getString(StringRes.chakan);
        }
        return true;
    }

    /**
     * Returns "" when there is no auth service, no user info, or getUserId fails or yields null or
     * empty.
     */
    private String getUserId() {
        String userId = "";
        AuthService authService = (AuthService) ShareTokenUtil.findService(AuthService.class.getName());
        if (authService == null || authService.getUserInfo() == null) {
            return userId;
        }
        try {
            userId = authService.getUserInfo().getUserId();
            TraceLogger2.logDebug(TAG, "get current userId:" + userId);
        } catch (Exception e) {
            TraceLogger2.logError(TAG, "get userId NullPointerException", e);
        }
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    /**
     * True only when the preference file holds a shareToken equal to token and a shareTokenUserId
     * equal to ShareTokenUtil.md5 of the current user id; with no stored token it returns false.
     */
    private boolean isTheLastToken(String token) {
        APSharedPreferences preferences = SharedPreferencesManager.getInstance(ShareTokenUtil.getAppContext(), "shareToken");
        if (!preferences.contains("shareToken")) {
            LogCatLog.d(TAG, "!preferences.contains ");
            return false;
        }
        String cacheToken = preferences.getString("shareToken", "");
        String cacheUserId = preferences.getString("shareTokenUserId", "");
        TraceLogger2.logDebug(TAG, "getCache:cacheToken:" + cacheToken + " cacheUserId:" + cacheUserId);
        String userId = getUserId();
        if (cacheToken != null && userId != null && TextUtils.equals(cacheToken, token) && TextUtils.equals(ShareTokenUtil.md5(userId), cacheUserId)) {
            TraceLogger2.logWarn(TAG, "cacheToken.equals(kernelToken) && getUserId().equals(cacheUserId) ,not show the dialog");
            return true;
        }
        return false;
    }

    /**
     * Uses configMaxLength when it parses as an int, else 100; e.g. with no config a 101-character
     * string returns true and a 100-character one false. getCheckConfig must run first for the
     * configured value to apply.
     */
    final boolean beyondMaxLength(String current_data) {
        this.defaultLength = 100;
        if (!TextUtils.isEmpty(this.configMaxLength)) {
            try {
                this.defaultLength = Integer.parseInt(this.configMaxLength);
            } catch (Exception e) {
                LogCatLog.e(TAG, "exception,return", e);
                this.defaultLength = 100;
            }
        }
        if (current_data.length() > this.defaultLength) {
            TraceLogger2.logWarn(TAG, "content.length()" + current_data.length() + " >" + this.defaultLength + " not show");
            return true;
        }
        return false;
    }

    /**
     * Returns true when current_data starts with any listed prefix, checked in order and stopping
     * at the first hit; an exception while reading the list is logged and returns the result found
     * so far.
     */
    private boolean matchCheckRules(String current_data) {
        this.checkRule = false;
        this.defaultCheckArray = new JSONArray();
        this.defaultCheckArray.add("http://");
        this.defaultCheckArray.add("https://");
        // A configured list replaces the defaults, so an empty configured array blocks no prefix
        // at all.
        if (this.configCheckArray != null) {
            this.defaultCheckArray = this.configCheckArray;
        }
        try {
            int i = 0;
            while (true) {
                if (i >= this.defaultCheckArray.size()) {
                    break;
                } else if (current_data.startsWith(this.defaultCheckArray.getString(i))) {
                    LogCatLog.w(TAG, "content.startsWith " + this.defaultCheckArray.getString(i) + " not show");
                    this.checkRule = true;
                    break;
                } else {
                    i++;
                }
            }
        } catch (Exception e) {
            LogCatLog.e(TAG, "exception", e);
        }
        return this.checkRule;
    }

    /**
     * Reads SHARE_TOKEN_CONFIG_SWITCH as a JSON object with maxLength and rulerStrs keys; an empty
     * config string leaves both fields as they were, and a parse error is logged.
     */
    final void getCheckConfig() {
        String config = ShareTokenUtil.getConfig("SHARE_TOKEN_CONFIG_SWITCH");
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject configJSON = ShareTokenUtil.parseJsonObject(config);
                if (configJSON != null && !configJSON.isEmpty()) {
                    this.configMaxLength = configJSON.getString("maxLength");
                    String rulerArray = configJSON.getString("rulerStrs");
                    // An empty rulerStrs keeps the previous prefix list instead of clearing it.
                    if (!TextUtils.isEmpty(rulerArray)) {
                        this.configCheckArray = JSON.parseArray(rulerArray);
                    }
                    LogCatLog.d(TAG, "maxLength:" + this.configMaxLength + " rulerStrs:" + rulerArray);
                }
            } catch (Exception e) {
                LogCatLog.e(TAG, "exception", e);
            }
        }
    }

    /**
     * Tries length 8 first, then each configured length in order, returning the first non-empty
     * result; if none match, the last attempt's result is returned, which the caller treats as no
     * token.
     */
    public String getTokenLengthToCheck(String content) {
        String token = TokenWrapper.extractToken(content, 8);
        if (!TextUtils.isEmpty(token)) {
            TraceLogger2.logDebug(TAG, "get token with 8 success,return,not to get config");
            return token;
        }
        int[] kernelTokenLengthArray;
        try {
            kernelTokenLengthArray = getConfig();
        } catch (Exception e) {
            TraceLogger2.logError(TAG, "exception", e);
            return token;
        }
        if (kernelTokenLengthArray == null) {
            TraceLogger2.logWarn(TAG, "kernelTokenLengthArray == null");
            return token;
        }
        for (int i = 0; i < kernelTokenLengthArray.length; i++) {
            token = TokenWrapper.extractToken(content, kernelTokenLengthArray[i]);
            TraceLogger2.logDebug(TAG, "check:index:" + i + " token:" + token);
            if (!TextUtils.isEmpty(token)) {
                return token;
            }
        }
        return token;
    }

    /**
     * Parses SHARE_TOKEN_TOKEN_SIZES, a JSON array of objects whose size field holds an integer
     * string, e.g. [{"size":"10"},{"size":"12"}] gives {10, 12}. Returns null when the config is
     * empty or not a parsable array; if an entry fails, the array is still returned with that and
     * later slots left at 0.
     */
    private int[] getConfig() {
        int[] kernelTokenLengthArray = null;
        String config = ShareTokenUtil.getConfig("SHARE_TOKEN_TOKEN_SIZES");
        TraceLogger2.logDebug(TAG, "getConfig shareTokenSize:" + config);
        try {
            if (!TextUtils.isEmpty(config)) {
                JSONArray arrayConfig = JSON.parseArray(config);
                if (arrayConfig != null) {
                    kernelTokenLengthArray = new int[arrayConfig.size()];
                    for (int i = 0; i < arrayConfig.size(); i++) {
                        kernelTokenLengthArray[i] = Integer.parseInt(arrayConfig.getJSONObject(i).getString("size"));
                        TraceLogger2.logDebug(TAG, "config:index:" + i + " size:" + kernelTokenLengthArray[i]);
                    }
                }
            }
        } catch (Exception e) {
            LogCatLog.e(TAG, "exception", e);
        }
        return kernelTokenLengthArray;
    }

    protected void onCreate(Bundle bundle) {
    }

    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public String getVerifiedToken(String originalToken) {
        // Appends TokenWrapper's check code to the token, so the shared text carries both.
        String tokeString = TokenWrapper.computeCheckCode(originalToken);
        TraceLogger2.logDebug(TAG, "originalToken:" + originalToken + " tokeString:" + tokeString);
        return originalToken + tokeString;
    }

    @Override
    public void shareToken(String shareTitle, String leadText, String originalToken, String followText) {
        // Defaults to sharing on both channels.
        shareToken(shareTitle, leadText, originalToken, followText, ShareTokenChannel.ShareTokenChannelBoth);
    }


    @Override
    public void shareToken(String shareTitle, String leadText, String originalToken, String followText, ShareTokenChannel channel) {
        // An empty originalToken makes this a no-op, with no clipboard write or activity.
        if (!TextUtils.isEmpty(originalToken)) {
            if (TextUtils.isEmpty(shareTitle)) {
                shareTitle = "";
            }
            if (TextUtils.isEmpty(leadText)) {
                leadText = "";
            }
            if (TextUtils.isEmpty(followText)) {
                followText = "";
            }
            // E.g. lead "Open ", token "abc" with check code "XY" and follow "!" give "Open
            // abcXY!"; the whole string, not only the token, must fit the length limit.
            String content = leadText + getVerifiedToken(originalToken) + followText;
            TraceLogger2.logDebug(TAG, "writeToClip content:" + content + " title:" + shareTitle);
            getCheckConfig();
            if (!beyondMaxLength(content)) {
                // True here means the copy ran or was posted to the main thread.
                if (ClipboardHelper.copyToClipboard(content)) {
                    Intent intent = new Intent();
                    intent.putExtra("extra_share_title", shareTitle);
                    intent.putExtra("extra_share_content", content);
                    intent.putExtra("extra_share_token", originalToken);
                    // Channel codes: Both "0", Neither "1", WeChatOnly "2", QQOnly "3"; a channel
                    // outside these, including null, keeps "0".
                    String stringExtra = "0";
                    if (channel == ShareTokenChannel.ShareTokenChannelNeither) {
                        stringExtra = "1";
                    } else if (channel == ShareTokenChannel.ShareTokenChannelWeChatOnly) {
                        stringExtra = "2";
                    } else if (channel == ShareTokenChannel.ShareTokenChannelQQOnly) {
                        stringExtra = "3";
                    } else if (channel == ShareTokenChannel.ShareTokenChannelBoth) {
                        stringExtra = "0";
                    }
                    intent.putExtra("channel", stringExtra);
                    ShareTokenUtil.startTargetActivity(SendShareTokenActivity.class, intent);
                    TraceLogger2.logDebug(TAG, "startActivity");
                    return;
                }
                TraceLogger2.logDebug(TAG, "writeToClip return false");
            }
        }
    }

    @Override
    public void shareTokenwithShareData(ShareTokenData shareTokenData, ShareTokenCallback shareTokenCallback) {
        // Invalid button data fails the callback with code 2001 and an empty message, without any
        // RPC.
        if (!shareTokenDataVerify(shareTokenData)) {
            shareTokenCallback.onFailed(2001, "");
        } else {
            TaskScheduleService taskScheduleService = (TaskScheduleService) ShareTokenUtil.findService(TaskScheduleService.class.getName());
            ShareCodeRpcService shareCodeRpcService = (ShareCodeRpcService) ((RpcService) ShareTokenUtil.findService(RpcService.class.getName())).getPBRpcProxy(ShareCodeRpcService.class);
            // The top activity is cast to ActivityResponsable for the progress dialog and passed
            // on to ShareTokenTask with the callback.
            Activity activity = (Activity) AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get();
            if (activity != null) {
                ((ActivityResponsable) activity).showProgressDialog("");
            }
            // The RPC work runs off the calling thread on the RPC executor.
            taskScheduleService.acquireExecutor(ScheduleType.RPC).execute(new ShareTokenTask(this, shareTokenData, shareCodeRpcService, activity, shareTokenCallback));
        }
    }
}
