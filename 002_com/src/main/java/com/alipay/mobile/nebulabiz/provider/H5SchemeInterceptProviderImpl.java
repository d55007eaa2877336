/*
 * Decides whether a URI raised by an H5 page may open an external app, by matching its scheme
 * against regex lists in a JSON config. handlerOnScheme drives it: an empty config launches
 * directly, a blacklisted scheme is dropped, and a whitelisted one launches if
 * H5Utils.resolveExtApp accepts it. A gray-listed scheme launches if a saved choice exists, or
 * else asks the user in a dialog. startExtApp builds the actual Android Intent. The dialog
 * listeners and the cache saver are separate classes that receive this instance and call back into
 * startExtApp, saveScheme and getKey.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.provider.H5SchemeInterceptProvider;
import com.alipay.mobile.nebula.schemeIntercept.H5SchemeInterceptUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5PatternHelper;
import com.alipay.mobile.nebula.util.H5SecurityUtil;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.R;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.Set;

/**
 * Extract intercept scheme and do operation<br/>
 */
public class H5SchemeInterceptProviderImpl implements H5SchemeInterceptProvider {
    private static final String TAG = "H5SchemeInterceptProviderImpl";

    /**
     * The result starts true and is only replaced by the outcome of startExtApp on paths that call
     * it. So an unparseable URI, a blacklisted or unlisted scheme, an unresolved app or a pending
     * dialog all return true. Only a missing H5ConfigProvider or a failed launch returns false.
     */
    public boolean handlerOnScheme(String intent, H5Page h5Page) {
        H5Log.d(TAG, "intent " + intent);
        boolean startExtApp = true;
        Uri uri = H5UrlHelper.parseUrl(intent);
        if (uri != null) {
            String scheme = uri.getScheme();
            H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
            if (h5ConfigProvider == null) {
                return false;
            }

            /*
              1, Without a list config, the third party application is started directly
              2, In the black list, you cannot start the third party application
              3, White list can be started
              4, In the gray list, the user confirms in a dialog unless the choice was saved
             */

            // 1, check competitive list config
            JSONObject config = H5Utils.parseObject(H5SchemeInterceptUtil.getCompetitiveListWarp().value);
            // A missing, unparseable or empty config means no filtering at all: any scheme goes
            // straight to startExtApp.
            if (config == null || config.isEmpty()) {
                //startExtActivity
                startExtApp = startExtApp(intent, scheme);
            } else {
                // The first rule whose regex matches ends the loop with the flag true; if none
                // match, the last comparison leaves it false.
                JSONArray schemeBlackList = H5Utils.parseArray(config.getString("schemeBlacklist"));
                boolean matchesBlackScheme = false;
                if (schemeBlackList != null) {
                    for (int i = 0; i < schemeBlackList.size(); i++) {
                        String rule = schemeBlackList.getString(i);
                        matchesBlackScheme = H5PatternHelper.matchRegex(rule, scheme);
                        if (matchesBlackScheme) {
                            break;
                        }
                    }
                }
                //2, black list
                if (matchesBlackScheme) {
                    // Blacklisted: nothing is launched and the result stays true.
                    H5Log.d(TAG, intent + " matchesBlackScheme");
                } else {
                    JSONArray schemeWhiteList = H5Utils.parseArray(config.getString("schemeWhiteList"));
                    boolean matchesWhiteScheme = false;
                    if (schemeWhiteList != null) {
                        for (int i = 0; i < schemeWhiteList.size(); i++) {
                            String rule = schemeWhiteList.getString(i);
                            matchesWhiteScheme = H5PatternHelper.matchRegex(rule, scheme);
                            if (matchesWhiteScheme) {
                                break;
                            }
                        }
                    }
                    //3，startExtActivity
                    if (matchesWhiteScheme) {
                        // Even a whitelisted scheme needs resolveExtApp to pass; otherwise nothing
                        // is launched and the result stays true.
                        if (H5Utils.resolveExtApp(intent)) {
                            startExtApp = startExtApp(intent, scheme);
                        }
                    } else {
                        //4, gray list
                        SchemeInterceptInfo schemeInterceptInfo = getGraySchemeInfo(config, scheme);
                        if (schemeInterceptInfo != null) {
                            if (H5Utils.resolveExtApp(intent)) {
                                // A choice remembered for this scheme and user skips the dialog.
                                if (hasSaveScheme(scheme)) {
                                    startExtApp = startExtApp(intent, scheme);
                                } else {
                                    //showConfirmDialog
                                    Object c = h5Page.getContext().getContext();
                                    // The dialog needs an Activity; with any other context nothing
                                    // happens. The dialog is asynchronous, so the returned value
                                    // never reflects the user's answer.
                                    if (c instanceof Activity) {
                                        showDialog((Activity) c, intent, scheme, startExtApp, schemeInterceptInfo.appId);
                                    }
                                }
                            }
                        } else {
                            // The scheme is in no list: it is not launched, and the page URL and
                            // intent are logged.
                            H5LogProvider logProvider = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
                            if (logProvider != null) {
                                logProvider.log("h5_schemeInterceptList", null, null, "mainUrl=" + h5Page.getUrl(), "intent=" + intent);
                            }
                        }
                    }
                }
            }
        }
        return startExtApp;
    }

    /**
     * is has remember selector
     */
    private boolean hasSaveScheme(String scheme) {
        // Only the exact stored value "Y", read under the TAG namespace, counts as remembered; a
        // missing cache service means not remembered.
        SecurityCacheService securityCacheService = (SecurityCacheService) NebulaBiz.findServiceByInterface(SecurityCacheService.class.getName());
        if (securityCacheService != null && TextUtils.equals("Y", securityCacheService.getString(TAG, getKey(scheme)))) {
            H5Log.d(TAG, "hasSaveScheme " + scheme);
            return true;
        } else {
            return false;
        }
    }

    /**
     * get appId key.
     * add userId suffix
     */
    final String getKey(String appId) {
        AuthService authService = (AuthService) NebulaBiz.findServiceByInterface(AuthService.class.getName());
        if (authService != null && authService.getUserInfo() != null) {
            String userId = authService.getUserInfo().getUserId();
            return appId + "_" + H5SecurityUtil.getMD5(userId);
        }
        return appId;
    }

    /**
     * currentLocale isHans or not
     */
    private boolean isHans() {
        LocaleHelper localeHelper = LocaleHelper.getInstance();
        String local = localeHelper.getAlipayLocaleDes();
        // An empty locale description is treated the same as Simplified Chinese.
        return TextUtils.isEmpty(local) || TextUtils.equals(local, "zh-Hans");
    }

    /**
     * saveScheme
     */
    final void saveScheme(final String scheme) {
        // The write runs on the "IO" executor, so it may finish after this method returns.
        H5Utils.getExecutor("IO").execute(new SchemeInterceptCacheSaver(this, scheme));
    }

    /**
     * show confirm dialog before startExtApp
     */
    private void showDialog(final Activity ctx, final String intent, final String scheme, final boolean startExtApp, final String appName) {
        H5Log.d(TAG, "appName " + appName);
        String msg = null;
        // The message that names the app is used only when a name exists and the locale is
        // Simplified Chinese; otherwise the generic tip is shown.
        if (!TextUtils.isEmpty(appName) && isHans()) {
            msg = NebulaBiz.getResources().getString(R.string.h5_scheme_open_tip, appName);
        } else {
            msg = NebulaBiz.getResources().getString(R.string.h5_scheme_open_dft_tip);
        }
        String okBtn = NebulaBiz.getResources().getString(R.string.h5_scheme_open);
        String cancelBtn = NebulaBiz.getResources().getString(R.string.cancel);
        AUNoticeDialog dialog = new AUNoticeDialog(ctx, null, msg, okBtn, cancelBtn, true);
        dialog.show();
        //onclick okBtn
        dialog.setPositiveListener(new SchemeInterceptPositiveListener(this, startExtApp, scheme, intent));
        //onclice cancelBtn
        dialog.setNegativeListener(new SchemeInterceptNegativeListener(this));
    }

    /**
     * real do 3rd application
     */
    final boolean startExtApp(String intent, String scheme) {
        // An empty scheme or "javascript" is never launched.
        if (TextUtils.isEmpty(scheme) || "javascript".equals(scheme)) {
            return false;
        }
        Intent it = null;
        try {
            // URI_INTENT_SCHEME also accepts "intent:" URIs with extras and components; a syntax
            // error returns false.
            it = Intent.parseUri(intent, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            H5Log.w(TAG, "bad uri " + intent + ": " + e.getMessage());
            return false;
        }

        // Adding CATEGORY_BROWSABLE and clearing the component and selector make the Intent
        // resolve only by implicit matching among browsable activities, not by any explicit target
        // named in the URI. setSelector exists from API 15, which explains the version check.
        it.addCategory(Intent.CATEGORY_BROWSABLE);
        it.setComponent(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            it.setSelector(null);
        }
        try {
            // Any exception, such as no activity being able to handle the Intent, is logged and
            // returns false.
            H5Utils.startExtActivity(it);
            H5Log.d(TAG, "start ext app: " + scheme);
            return true;
        } catch (Exception e) {
            H5Log.e(TAG, "exception detail", e);
            return false;
        }
    }

    /**
     * get custom of gray scheme
     */
    private SchemeInterceptInfo getGraySchemeInfo(JSONObject config, String scheme) {
        // The gray list is a JSON object whose keys are scheme regexes and whose values are app
        // names shown in the dialog. The first key in keySet order that H5PatternHelper.matchRegex
        // accepts wins. An entry that throws, such as one with a null value, is logged and
        // skipped. For example, {"foo":"Foo App"} with a matching scheme yields scheme "foo" and
        // appId "Foo App".
        JSONObject schemeGrayList = H5Utils.parseObject(config.getString("schemeGrayList"));
        if (schemeGrayList != null && !schemeGrayList.isEmpty()) {
            Set<String> schemeGrayListKeys = schemeGrayList.keySet();
            Iterator iterator = schemeGrayListKeys.iterator();
            while (iterator.hasNext()) {
                try {
                    String grayRule = (String) iterator.next();
                    String grayRuleValue = schemeGrayList.get(grayRule).toString();
                    if (H5PatternHelper.matchRegex(grayRule, scheme)) {
                        SchemeInterceptInfo schemeInterceptInfo = new SchemeInterceptInfo(this);
                        // This holds the matching rule text, not the scheme from the URI.
                        schemeInterceptInfo.scheme = grayRule;
                        schemeInterceptInfo.appId = grayRuleValue;
                        return schemeInterceptInfo;
                    }
                } catch (Exception e) {
                    H5Log.e(TAG, e);
                }
            }
        }
        return null;
    }
}
