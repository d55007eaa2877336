/*
 * Holds the built-in default values for H5 configuration keys as a string-to-string map, filled
 * entirely in the constructor. Each value is raw text that the reader of a key must interpret:
 * some are plain flags or numbers, some are single regular expressions, and most are JSON arrays
 * or objects, often holding regex patterns. Keys are fixed names such as "h5_preRenderMax", and a
 * lookup of a key not put here returns null, as with any HashMap.
 */
package com.alipay.mobile.nebulabiz.config;

import java.util.HashMap;

/**
 * Package-private and final, so only code in this package builds it; every new instance is a
 * fresh, mutable map, and a later put on a key replaces its default.
 */
final class H5DefaultConfig extends HashMap<String, String> {
    /**
     * The map is complete once the constructor returns; there is no lazy loading.
     */
    H5DefaultConfig() {
        // Numbers are stored as decimal strings ("3"), so a caller must parse them itself.
        put("h5_preRenderMax", "3");
        // A JSON array holding one object keyed by script URL, each mapped to rule objects whose
        // single field is a regex; ".*" matches any id. The embedded \n falls between JSON tokens,
        // so a JSON parser treats it as whitespace.
        put("h5_dsRules", "[{\"https://a.alipayobjects.com/u/h5/js/201507/5I3Q4qyENx.js\": [{\"publicId\": \".*\"}],\"https://a.alipayobjects.com/u/h5/js/201506/5F34WsaYn7.js\": [{\"publicId\": \".*\"}],\"https://t.alipayobjects.com/images/rmsweb/T1WrJgXfXdXXXXXXXX.js\": [{\"appId\": \".*\"},{\"publicId\": \".*\"}],\"https://t.alipayobjects.com/images/rmsweb/T1WApgXi0bXXXXXXXX.js\": [{\"appId\": \".*\"\n},{\"publicId\": \".*\"}]}]");
        put("h5_ssoLoginNeedClearState", "[\"laiwangDomains\",\"alibabaDomains\"]");
        put("h5_SafePayUrls", "{\"mapiPayUrls\":[\"https://wappaygw.alipay.com/home/exterfaceAssign.htm\",\"https://mclient.alipay.com/home/exterfaceAssign.htm\"],\"taobaoBatchPayUrls\":[\"https://maliprod.alipay.com/batch_payment.do\",\"https://mali.alipay.com/batch_payment.do\"],\"taobaoPayUrls\":[\"https://maliprod.alipay.com/w/trade_pay.do\",\"https://mali.alipay.com/w/trade_pay.do\"],\"thirdPayUrls\":[\"https://wappaygw.alipay.com/service/rest.htm\",\"https://110.75.143.65/service/rest.htm\",\"https://110.75.147.65/service/rest.htm\"]}");
        // Switches inside JSON are the strings "YES"/"NO", not JSON booleans, and the numeric
        // timeout is also a quoted string.
        put("h5_entranceWhiteListSwitch", "{\"mainSwitch\":\"YES\",\"jsApiSwitch\":\"NO\",\"inputWhiteListSwitch\":\"NO\",\"ssoLoginSwitch\":\"YES\",\"tbssoLoginTimeout\":\"2700000\"}");
        // Escaping is two levels deep: the Java literal \\\\. becomes \\. in the string, and JSON
        // parsing turns that into the regex \. that matches a literal dot.
        put("h5_ssoLogin", "{\"taobaoDomains\":\"((.*\\\\.)?(taobao|tmall|etao|hitao)\\\\.com)|((.*\\\\.)?tmall\\\\.hk)\",\"laiwangDomains\":\"((.*\\\\.)?laiwang\\\\.com)\",\"weiboDomains\":\"((.*\\\\.)?weibo\\\\.cn)\",\"alibabaDomains\":\"((.*\\\\.)?1688\\\\.com)\"}");
        // The optional (.*\.)? group lets any subdomain match, and the trailing $ anchors the
        // pattern to the end of the host.
        put("h5_AliWhiteList", "[\"(.*\\\\.)?(taobao|tmall|juhuasuan|xiami|taohua|amap|hitao|taobaocdn|alipay|etao|alibaba|aliyun|alimama|alicdn|tbcdn|laiwang|yunos|alipay|alipayobjects|alipay-inc|1688|alitrip|mybank)\\\\.(com|cn|net|hk)$\"]");
        put("h5_AlipayWhiteList", "[\"^https\\\\:\\\\/\\\\/.*[.]alipay[.](com|net)$\"]");
        put("h5_SeriousAliWhiteList", "[\"^http(s)?\\\\:\\\\/\\\\/.*[.](taobao|alitrip|1688)[.]com$\",\"^https\\\\:\\\\/\\\\/.*[.](antfortune)[.]com$\",\"^https\\\\:\\\\/\\\\/.*[.]tmall[.](com|hk)$\",\"^https\\\\:\\\\/\\\\/os[.]alipayobjects[.]com$\"]");
        put("h5_PartnerWhiteList", "[\"(.*\\\\.)?(weibo)\\\\.(com|cn|net|hk)$\"]");
        put("h5_rpcWhiteList", "[\"^https\\\\:\\\\/\\\\/.*[.](alipay|antfortune|tmall)[.]com$\",\"^https\\\\:\\\\/\\\\/.*[.]alipay[.]net$\",\"^https\\\\:\\\\/\\\\/os[.]alipayobjects[.]com$\",\"^https\\\\:\\\\/\\\\/.*[.]taobao[.]com$\",\"^https\\\\:\\\\/\\\\/.*[.]mybank[.]cn$\"]");
        put("h5_InputBoxWhitelist", "[\"^file:///\",\"^https?://([\\\\w\\\\-]+\\\\.)+(alipay|taobao|tmall|etao|hitao|laiwang|amap)\\\\.(com|net|hk)/\"]");
        // Unlike its neighbours, this is one bare regex, not a JSON array, so it has only one
        // level of escaping: the Java \\. is already the regex \. here.
        put("h5_ApkWhiteList", "(.*\\.)?(sm|youku|uc|25pp|tbcache|cifoo|aliapp|alicdn|aliyuncs|alipaydev|alipayobjects|taobaocdn|xiami)\\.(com|cn)$");
        put("h5_shareChannels", "{\"channels\":[{\"name\":\"ALPContact\"},{\"name\":\"ALPTimeLine\"},{\"name\":\"Weibo\"},{\"name\":\"LaiwangContacts\"},{\"name\":\"Browser\"}]}");
        // All five lists start empty.
        put("h5_competitiveList", "{\"competitiveLinkList\":[],\"competitiveDownloadlist\":[],\"schemeBlacklist\":[],\"schemeWhiteList\":[],\"aliWhiteList\":[]}");
        put("h5_webViewConfig", "{\"h5_enableExternalWebView\":\"YES\",\"h5_externalWebViewUsageRule\":{\"2014060400006303\":\"SYSTEM_BUILD_IN\",\"2014010200002514\":\"SYSTEM_BUILD_IN\",\"2014070700006871\":\"SYSTEM_BUILD_IN\",\"bizType_laifeng\":\"SYSTEM_BUILD_IN\"},\"h5_externalWebViewSdkVersion\":{\"min\":11,\"max\":27},\"h5_externalWebView4UC\":[],\"h5_externalWebView4CPU\":2}");
        put("h5_interceptAuthConfig", "{\"canInterceptAuth\":\"YES\",\"shouldUseNewRPC\":\"NO\", \"interceptAuthBlackList\":[],\"interceptAuthWhiteList\":\"\", \"authScopeList\":\"auth_userinfo|auth_base\"}");
        put("h5_EntryBizScenarioWhiteList", "[\"HiChat\"]");
        put("h5_ppConfig", "{\"jumpToPP\":\"NO\",\"h5_ppQueryUrl\":\"http://patriot.cs.pp.cn/api/resource.app.detect\"}");
        put("h5_share2ALPTimeLineSwitch", "{\"defaultShareDomain\":[\"(.*\\\\.)?(alipay|alipayobject|alipay-inc)\\\\.(com|cn|net|hk)$\"],\"whiteList\":[\"(.*\\\\.)?(alipay|alipayobject|alipay-inc)\\\\.(com|cn|net|hk)$\"]}");
        put("h5_forceUc", "{\"model\":[\"HUAWEI TAG-AL00\"]}");
        // This switch is spelled "on" rather than "YES", so a comparison must use the exact
        // spelling each key uses.
        put("h5_aliAutoLoginSwitch", "on");
        put("h5_stripLandingEnable", "NO");
        put("h5_deleteOldAuth", "YES");
        put("h5_ucKernelConfig", "");
        put("h5_ucNetConfig", "{\"useAlipayNet\":\"YES\",\"useAlipayNetWhitelist\":\"\"}");
        put("h5_androidSpdyV2", "{\"useSpdy\":\"YES\", \"whiteList\":\"^(.*\\\\.)?(alipay)\\\\.com$\", \"blackList\":[\"2014021200003129.h5app.alipay.com\",\"edu.open.alipay.com\",\"mobilegw.alipay.com\"]}");
        put("h5_ucApolloConfig", "{\"useApollo\":\"YES\", \"downloadUrl\":\"https://gw.alicdn.com/bao/uploaded/LB1KgvQQpXXXXauXVXXXXXXXXXX.zip\"}");
        put("h5_cdnWebPConfig", "{\"enable\": \"YES\",\"cdnDomains\": [ \"img.alicdn.com\", \"gw.alicdn.com\"],\"imageTypes\":[\"jpg\",\"png\",\"jpeg\"]}");
        put("h5_networkParams", "{\"acceptlanguageheader\":{\"zh-Hans\":\"zh-CN,en-US;q=0.8\", \"zh-Hant\":\"zh-TW,en-US;q=0.8\", \"zh-HK\":\"zh-HK,en-US;q=0.8\", \"en\":\"en-US\", \"es\":\"\", \"ko\":\"ko-KR,en-US;q=0.8\", \"it\":\"\", \"ja\":\"\", \"pt\":\"\", \"ru\":\"\", \"de\":\"\", \"fr\":\"\"}}");
        put("h5_socketTimeoutConfig", "{\"enableConfig\":\"NO\", \"hostList\":[], \"2g\":30000, \"34g\":20000, \"wifi\":15000}");
        put("h5_478Config", "{\"enableConfig\":\"NO\"}");
        put("h5_ucVideoHWACCfg", "[]");
        put("h5_SWOnlyEvent", "[]");
        put("h5_ifRedirectDNS4UC", "NO");
        // Each entry has three fields separated by '#'.
        put("h5_ucDisableACCanvas", "[\"Xiaomi#Redmi Note 2#2\", \"Xiaomi#Redmi Note 3#21\", \"Meizu#MX5#22\", \"OPPO#A51#22\"]");
        put("h5_disableTabClickConfig", "{\"isOn\":\"NO\"}");
        put("showSessionTabErrorDialog", "YES");
        put("h5_androidEncodeHeader", "[\"location\", \"RedirectUrl\",\"referer\"]");
        put("h5_ShareUrlConfig", "NEW");
        put("h5_preRenderConfig", "{\"shouldUsePreRender\":\"NO\", \"prerenderPage\":\"index.html\"}");
        put("h5_addFragmentConfig", "YES");
        // Here the JSON holds a real number and a real boolean rather than strings, so it needs
        // typed getters, not string comparisons.
        put("h5_pushWindowSpace", "{\"spaceTime\":500,\"enable\":true}");
        put("h5_autologinbind", "YES");
        put("h5_disableHWACByUCStyle", "YES");
        // Mixes the string "false" with JSON numbers, one of them negative (-20).
        put("h5_ucCommonSetupConfig", "{\"OPTION_VIDEO_HARDWARE_ACCELERATED\":\"false\",\"OPTION_WEBVIEW_POLICY\":1,\"OPTION_SETUP_THREAD_PRIORITY\":-20}");
        put("h5LiteProcessKillDelay", "2000");
        put("h5LiteProcessKillPolicy", "nebula");
        put("h5_enableFullscreenList", "[\".*10661911.com.*\"]");
        put("h5_LocationDialogPermitWhiteList", "[\"^http(s)?\\\\:\\\\/\\\\/(.*[.]+)?(alipay|taobao|alipayobjects|tmall|taopiaopiao|antfortune|1688|alicdn|amap|cainiao|xiami|alibaba|aliyun|alitrip|koubei|weibo|etao|laiwang|taobaocdn|fliggy|yunos|alimama|taohua|antsdaq|juhuasuan|alipay-inc|ssdata)[.]com$\",\"^http(s)?\\\\:\\\\/\\\\/(.*[.]+)?(xiami|tmall|alibaba|zhimaxy|taobao|alipay)[.]net$\",\"^http(s)?\\\\:\\\\/\\\\/(.*[.]+)?(mybank|weibo|etao|taobao|tbcdn)[.]cn$\",\"^http(s)?\\\\:\\\\/\\\\/(.*[.]+)?(alipay|tmall|fliggy|alitrip)[.]hk$\",\"^http(s)?\\\\:\\\\/\\\\/(.*[.]+)?(zmxy)[.]com[.]cn$\"]");
        put("h5_stripLandingConfig", "{\"urlPrefix\":[\"https://d.alipay.com/?\",\"https://ds.alipay.com/?\",\"https://render.alipay.com/p/s/i?\",\"https://render.alipay.com/p/s/i/?\",\"https://render.alipay.com/p/s/i/index?\"],\"scheme\":[\"alipays\"],\"startAppNormal\":true,\"startApp302\":false,\"pushWindowNormal\":true,\"pushWindow302\":false,\"locationNormal\":true,\"location302\":false}");
        put("h5_open_multi_process", "[\"all\"]");
        put("h5_nativeInput4Android", "{\"switch\":\"YES\",\"blackList\":[]}");
        put("h5_disableLongClick4AndroidInTiny", "{\"disable\":\"YES\",\"whiteList\":[]}");
    }
}
