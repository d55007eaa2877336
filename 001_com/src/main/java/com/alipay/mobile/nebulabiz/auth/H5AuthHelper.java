/*
 * Static helpers that classify a page url for single sign-on by matching its host against regular
 * expressions from the h5_ssoLogin config, and that set flags held in H5SsoFlagHolder.
 * parseDomainType returns the config key whose pattern matches the host and registers every key as
 * a flag along the way. clearLoginFlag sets the flags named in h5_ssoLoginNeedClearState.
 * isTaobaoDomains checks a single key with a built-in fallback, and isVirtualDomain compares a
 * url's host with an onlineHost entry in a Bundle.
 */
package com.alipay.mobile.nebulabiz.auth;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5SsoFlagHolder;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class H5AuthHelper {

    private static final String TAG = "H5AuthHelper";

    public static final String DOMAIN_TYPE_TAOBAO = "taobaoDomains";
    public static final String DOMAIN_TYPE_WEIBO = "weiboDomains";
    public static final String DOMAIN_TYPE_ALIBABA = "alibabaDomains";
    public static final String DOMAIN_TYPE_ZMXY = "zmxyDomains";

    public static final String DOMAIN_TYPE_INVALID = "INVALID_DOMAIN";

    private static final String TAOBAO_DOMAIN = "taobao.com";
    private static final String TMALL_DOMAIN = "tmall.com";
    private static final String TMALL_HK_DOMAIN = "tmall.hk";
    private static final String ETAO_DOMAIN = "etao.com";
    private static final String HITAO_DOMAIN = "hitao.com";

    private static final String[] TAO_SERIES_DOMAIN = {TAOBAO_DOMAIN, TMALL_DOMAIN, TMALL_HK_DOMAIN,
            ETAO_DOMAIN, HITAO_DOMAIN};

    public static void clearLoginFlag() {
        // The config is expected to be a JSON array of flag names; an empty value, or one for
        // which H5Utils.parseArray returns null, leaves every flag untouched.
        String autoLoginFlags = NebulaBiz.getConfig("h5_ssoLoginNeedClearState");
        if (!TextUtils.isEmpty(autoLoginFlags)) {
            JSONArray jsonArray = H5Utils.parseArray(autoLoginFlags);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    String flag = jsonArray.getString(i);
                    H5Log.d(TAG, "clearLoginFlag " + flag);
                    H5SsoFlagHolder.setFlag(flag, true);
                }
            }
        }
    }

    @Deprecated
    public static boolean isTaobaoDomains(String url) {
        String host = H5UrlHelper.getOnlineHost(url);
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // default pattern matches the Taobao series domains
        String pattern = NebulaBiz.getConfigVal("h5_ssoLogin", DOMAIN_TYPE_TAOBAO, "((.*\\.)?(taobao|tmall|etao|hitao)\\.com)|((.*\\.)?tmall\\.hk)");
        if (!TextUtils.isEmpty(pattern)) {
            try {
                Pattern p = Pattern.compile(pattern);
                Matcher matcher = p.matcher(host);
                return matcher.matches();
            } catch (PatternSyntaxException e) {
                H5Log.e(TAG, "exception detail", e);
            }
        }
        // Reached only when the pattern is empty or fails to compile; a pattern that compiles but
        // does not match returns false above, without this fallback.
        return H5UrlHelper.isUrlInDomainArray(url, TAO_SERIES_DOMAIN);
    }

    public static boolean isVirtualDomain(String url, Bundle bundle) {
        String host = H5UrlHelper.getHost(url);
        String onlineUrl = H5Utils.getString(bundle, "onlineHost");
        String onlineHost = H5UrlHelper.getHost(onlineUrl);
        boolean mapHost = H5Utils.getBoolean(bundle, "mapHost", false);
        boolean isVirtual = false;
        if (mapHost && !TextUtils.isEmpty(host)) {
            if (TextUtils.equals(host, onlineHost)) {
                isVirtual = true;
            }
        }
        return isVirtual;
    }

    public static String parseDomainType(String url) {
        String host = H5UrlHelper.getOnlineHost(url);
        if (!TextUtils.isEmpty(host)) {
            String config = NebulaBiz.getConfig("h5_ssoLogin");
            JSONObject configKv = H5Utils.parseObject(config);
            if(configKv == null){
                // default pattern when no config is available
                String defaultConfig = "{\"taobaoDomains\":\"((.*\\\\.)?(taobao|tmall|etao|hitao)\\\\.com)|((.*\\\\.)?tmall\\\\.hk)\",\"laiwangDomains\":\"((.*\\\\.)?laiwang\\\\.com)\",\"alibabaDomains\":\"((.*\\\\.)?1688\\\\.com)\"}";
                configKv = H5Utils.parseObject(defaultConfig);
            }
            if (configKv != null) {
                // Overwrites any zmxyDomains entry from config, so that key is always checked with
                // this built-in pattern.
                configKv.put(DOMAIN_TYPE_ZMXY, "((.*\\.)?zhimaxy\\.net)|((.*\\.)?zmxy\\.com.cn)|((.*\\.)?alipaydev\\.com)"); // static default support
                Set<String> ssoKey = configKv.keySet();
                // Every key is registered as a flag on each call, before matching, even when no
                // pattern matches.
                H5SsoFlagHolder.initFlag(configKv.keySet());
                // The first key in keySet order whose pattern matches is returned, so when two
                // patterns match one host the result depends on that iteration order. A pattern
                // that fails to compile is logged and skipped.
                for(String key : ssoKey){
                    String pattern = configKv.getString(key);
                    if(!TextUtils.isEmpty(pattern)){
                        try {
                            Pattern p = Pattern.compile(pattern);
                            Matcher matcher = p.matcher(host);
                            if(matcher.matches()){
                                return key;
                            }
                        } catch (PatternSyntaxException e) {
                            H5Log.e(TAG, "exception detail", e);
                        }
                    }
                }
            }
        }
        return DOMAIN_TYPE_INVALID;
    }
}
