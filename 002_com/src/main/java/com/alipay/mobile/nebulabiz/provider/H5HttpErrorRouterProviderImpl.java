/*
 * Decides whether a failed page load should be sent to a configured redirect page instead.
 * enableRoute checks the industry-service rule list first and the general list second.
 * routerRuleWithSwitch reads each list from the config provider and tests the rules in array order
 * against the page URL, the app id and the error code. On the first match it posts an
 * ErrorPageClickListener to the main thread, carrying this provider and the match data.
 * getRedirectUrl builds a redirect URL with the failure details appended as query parameters.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5HttpErrorRouterProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5PatternHelper;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebView;

import java.util.regex.Pattern;

public class H5HttpErrorRouterProviderImpl implements H5HttpErrorRouterProvider {
    private static final String TAG = "H5HttpErrorRouterProviderImpl";
    //通用配置项
    private static final String GENERAL_KEY = "h5_routerRuleGeneral";
    //行业应用
    private static final String INDUSTRY_SERVICE_KEY = "h5_routerRule4IndustryService";

    /**
     * rule的结构为:
     * <p>
     * [
     * {
     * "appId": "",
     * "url": "",
     * "code": "",
     * "redirect":""
     * }
     * ]
     * <p>
     * 其中appId和url字段为非必须字段.当code符合规则,且非空的appId/url也都符合规则后,这里就可以进行Router.
     * <p>
     * 通过switchId进行区分.
     * 1. 通用配置项 switchId为h5_routerRuleGeneral
     * 2. 行业应用 switchId为h5_routerRule4IndustryService
     *
     * @param context
     * @param h5Page
     * @param errorCode
     * @param url
     * @return
     */
    @Override
    public boolean enableRoute(APWebView context, H5Page h5Page, int errorCode, String url) {

        // A null web view or page, or an empty URL, disables routing.
        if (context == null || h5Page == null || TextUtils.isEmpty(url)) {
            H5Log.d(TAG,"invalid params, return false");
            return false;
        } else {
            //单独使用上面的开关进行控制.
            if (routerRuleWithSwitch(context, h5Page, errorCode, url, INDUSTRY_SERVICE_KEY)) {
                // Industry rules take precedence: if one matches, the general list is never read.
                return true;
            }
            //单独使用通用的开关进行控制.
            return routerRuleWithSwitch(context, h5Page, errorCode, url, GENERAL_KEY);
        }
    }

    /**
     * 通过指定的switchId进行路由
     *
     * @param context
     * @param h5Page
     * @param errorCode
     * @param url
     * @param switchKey
     * @return 是否拦截成功.
     */
    private boolean routerRuleWithSwitch(APWebView context, H5Page h5Page, int errorCode, String url, String switchKey) {
        H5ConfigProvider providerService =
                (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        if (providerService == null) {
            return false;
        }
        H5Log.d(TAG, "switchKey : " + switchKey);
        // A null or empty array means there is no rule under this switch.
        final JSONArray configArray = providerService.getConfigJSONArray(switchKey);
        if (configArray == null || configArray.isEmpty()) {
            H5Log.d("configArray == null");
            return false;
        }
        // appId defaults to "0" when page data is missing.
        String appId = "0";
        String bizScenario = "";
        if (h5Page.getPageData() != null) {
            appId = h5Page.getPageData().getAppId();
        }
        // bizScenario is read only when both the params and the page data exist, and it defaults
        // to "".
        if (h5Page.getParams() != null && h5Page.getPageData() != null) {
            bizScenario = h5Page.getPageData().getStringExtra("bizScenario", "");
        }
        for (int i = 0, n = configArray.size(); i < n; i++) {
            JSONObject config = configArray.getJSONObject(i);
            if (config == null) {
                continue;
            }
            String urlPattern = H5Utils.getString(config, "url");
            String appIdPattern = H5Utils.getString(config, "appId");
            String codePattern = H5Utils.getString(config, "code");
            String redirectUrl = H5Utils.getString(config, "redirect");
            // A rule needs both code and redirect. url and appId are optional, and an empty one
            // matches anything.
            if (TextUtils.isEmpty(codePattern) || TextUtils.isEmpty(redirectUrl)) {
                H5Log.d(TAG, "invalid pattern codePattern : " + codePattern + " redirectUrl : " + redirectUrl);
                continue;
            }
            boolean isMatch = true;
            // Patterns are tested with matches(), which requires the whole string to match. For
            // example, a rule {"code":"404"} with no url or appId matches any page whose error
            // code string is exactly "404", and does not match "4040".
            if (!TextUtils.isEmpty(urlPattern) && !ifMatch(url, urlPattern)) {
                isMatch = false;
            }

            if (isMatch && !TextUtils.isEmpty(appIdPattern) && !ifMatch(appId, appIdPattern)) {
                isMatch = false;
            }

            // The emptiness test on codePattern always passes here, because rules with an empty
            // code were skipped above.
            if (isMatch && !TextUtils.isEmpty(codePattern) && !ifMatch(String.valueOf(errorCode), codePattern)) {
                isMatch = false;
            }

            if (!isMatch) {
                continue;
            }
            //触发拦截
            H5Utils.runOnMain(new ErrorPageClickListener(this, context, redirectUrl, appId, errorCode, url, bizScenario));
            // Only the first matching rule fires. The redirect runs later on the main thread, so
            // true means the route was scheduled.
            return true;
        }
        return false;
    }

    /**
     * 目标URL是否满足规则限制.
     *
     * @param targetUrl
     * @param rule
     * @return
     */
    private boolean ifMatch(String targetUrl, String rule) {
        // A pattern that fails to compile (null) counts as no match, so that rule is skipped
        // instead of matching everything.
        Pattern pattern = H5PatternHelper.compile(rule);
        if (pattern == null) {
            return false;
        }
        return pattern.matcher(targetUrl).matches();
    }

    /**
     * 路由重定向的url..
     *
     * 追加如下参数:
     *  appId
     *  code
     *  origUrl
     *  bizScenario
     *
     * @param url
     * @param appId
     * @param code
     * @param failingUrl 当前失败的页面链接地址
     * @param h5bizScenario
     * @return
     */
    final String getRedirectUrl(String url, String appId, String code, String failingUrl, String h5bizScenario) {
        // If parsing fails, the input url is returned unchanged with no parameters added.
        // Otherwise, appId "A" and code "404" append appId=A&code=404&origUrl=...&bizScenario=...,
        // with each value encoded by Uri.
        Uri uri = H5UrlHelper.parseUrl(url);
        if (uri != null) {
            Uri targetUri = uri.buildUpon().appendQueryParameter("appId", appId)
                    .appendQueryParameter("code", code)
                    .appendQueryParameter("origUrl", failingUrl)
                    .appendQueryParameter("bizScenario", h5bizScenario)
                    .build();
            H5Log.d(TAG, "targetUri : " + targetUri.toString());
            url = targetUri.toString();
        }
        return url;
    }
}
