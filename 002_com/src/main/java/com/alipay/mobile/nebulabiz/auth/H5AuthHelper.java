/*
 * Classifies page URLs by host for the sso login handling. isTaobaoDomains tests the host against
 * one configured pattern and falls back to a built-in domain array. parseDomainType walks a config
 * map of type key to host pattern and returns the first key whose pattern matches. isVirtualDomain
 * compares a URL's host with a mapped online host carried in a Bundle. parseDomainType also
 * initialises H5SsoFlagHolder with the current key set, while clearLoginFlag sets the flags listed
 * in config to true, so the two share state through that holder.
 */
package com.alipay.mobile.nebulabiz.auth;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5SsoFlagHolder;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5PatternHelper;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class H5AuthHelper {
    private static final String TAG = "H5AuthHelper";

    private static final String TAOBAO_DOMAIN = "taobao.com"; // 【taobao.com】
    private static final String TMALL_DOMAIN = "tmall.com"; // 【tmall.com】
    private static final String TMALL_HK_DOMAIN = "tmall.hk"; // 【tmall.hk】
    private static final String ETAO_DOMAIN = "etao.com"; //【etao.com】
    private static final String HITAO_DOMAIN = "hitao.com"; //【hitao.com】
    /**
     * Fallback list for isTaobaoDomains, used when no usable pattern comes from config.
     */
    private static final String[] TAO_SERIES_DOMAIN = new String[]{TAOBAO_DOMAIN, TMALL_DOMAIN, TMALL_HK_DOMAIN,
            ETAO_DOMAIN,HITAO_DOMAIN};

    /**
     * Keys parseDomainType can return when the config JSON holds them; DOMAIN_TYPE_INVALID is
     * returned for an empty host or when no pattern matches.
     */
    public static final String DOMAIN_TYPE_TAOBAO = "taobaoDomains";
    public static final String DOMAIN_TYPE_ALIBABA = "alibabaDomains";
    public static final String DOMAIN_TYPE_WEIBO = "weiboDomains";
    public static final String DOMAIN_TYPE_ZMXY = "zmxyDomains";
    public static final String DOMAIN_TYPE_INVALID = "INVALID_DOMAIN";

    public static boolean isTaobaoDomains(String url) {
        String hostName = H5UrlHelper.getOnlineHost(url);
        // An empty host returns false without reading config.
        if (TextUtils.isEmpty(hostName)) {
            return false;
        } else {
            boolean ret = false;
            String configVal = NebulaBiz.getConfigVal("h5_ssoLogin","taobaoDomains","((.*\\.)?(taobao|tmall|etao|hitao)\\.com)|((.*\\.)?tmall\\.hk)");
            if(!TextUtils.isEmpty(configVal)) {
                Pattern compile = H5PatternHelper.compile(configVal);
                if (compile != null) {
                    Matcher matcher = compile.matcher(hostName);
                    // matches() requires the whole host to fit the pattern, not just part of it,
                    // and a usable configured pattern decides alone without the array fallback.
                    return matcher.matches();
                }
            }
            // 使用缺省的淘系域名列表
            ret = H5UrlHelper.isUrlInDomainArray(url,TAO_SERIES_DOMAIN);

            // Reached only when the configured value is empty or compile gave null, so the
            // built-in array decides.
            return ret;
        }
    }

    public static boolean isVirtualDomain(String url,Bundle param){
        boolean ret = false;
        String startHost = H5UrlHelper.getHost(url);
        String toHost = H5Utils.getString(param,"onlineHost");
        String h5RealOnlineHost = H5UrlHelper.getHost(toHost);
        boolean mapHost = H5Utils.getBoolean(param,"mapHost",false);

        // The empty check keeps two empty hosts from counting as a match.
        if(mapHost && !TextUtils.isEmpty(startHost) && TextUtils.equals(startHost,h5RealOnlineHost)) {
            ret = true;
        }
        return ret;
    }

    public static String parseDomainType(String url) {
        String hostName = H5UrlHelper.getOnlineHost(url);
        String ret = DOMAIN_TYPE_INVALID;

        if (!TextUtils.isEmpty(hostName)) {
            JSONObject h5SsoJSON = H5Utils.parseObject(NebulaBiz.getConfig("h5_ssoLogin"));
            // 没有获取到配置使用缺省
            // 【taoabo.com】=> taobaoDomains
            // 【tmall.com】 => taobaoDomains
            // 【1688.com】 => alibabaDomains
            if(h5SsoJSON == null) {
                h5SsoJSON = H5Utils.parseObject("{\"taobaoDomains\":\"((.*\\\\.)?(taobao|tmall|etao|hitao)\\\\.com)|((.*\\\\.)?tmall\\\\.hk)\",\"laiwangDomains\":\"((.*\\\\.)?laiwang\\\\.com)\",\"alibabaDomains\":\"((.*\\\\.)?1688\\\\.com)\"}");
            }
            // Checked again because parsing the built-in default could also yield null.
            if (h5SsoJSON != null) {
                // zmxyDomains 总是使用内置规则，覆盖配置中的值
                h5SsoJSON.put(DOMAIN_TYPE_ZMXY, "((.*\\.)?zhimaxy\\.net)|((.*\\.)?zmxy\\.com.cn)|((.*\\.)?alipaydev\\.com)");

                // 初始化flag
                H5SsoFlagHolder.initFlag(h5SsoJSON.keySet());

                // Flags are initialised before matching on every call with a non-empty host, from
                // a key set that now includes the zmxy key. The first key whose non-empty pattern
                // matches is returned, so when patterns overlap the result depends on the keySet
                // iteration order.
                for (String key : h5SsoJSON.keySet()) {
                    String tempStr = h5SsoJSON.getString(key);
                    if (!TextUtils.isEmpty(tempStr)) {
                        if(H5PatternHelper.matchRegex(tempStr, hostName))
                            return key;
                    }
                }
            }
        }
        // Still DOMAIN_TYPE_INVALID here when the host was empty, no JSON was available, or no
        // pattern matched.
        return ret;
    }

    /**
     * Reads a JSON array of type keys from config and sets each key's flag to true; e.g. ["x","y"]
     * calls setFlag("x",true) then setFlag("y",true). Config that is empty or does not parse to an
     * array changes nothing.
     */
    public static void clearLoginFlag(){
        String configVal = NebulaBiz.getConfig("h5_ssoLoginNeedClearState");
        if(!TextUtils.isEmpty(configVal)) {
            JSONArray clearArray = H5Utils.parseArray(configVal);
            if(clearArray != null) {
                String ssoType;
                for(int i=0;i<clearArray.size();i++){
                    ssoType = clearArray.getString(i);
                    H5Log.d(TAG,"clearLoginFlag "+ssoType);
                    H5SsoFlagHolder.setFlag(ssoType,true);
                }
            }
        }

    }

}
