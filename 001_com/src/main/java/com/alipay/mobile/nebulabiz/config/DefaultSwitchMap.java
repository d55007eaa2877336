/*
 * Built-in defaults for named H5 switches, filled once by the constructor as String key/value
 * pairs in a plain HashMap. Most values are JSON text: objects with "YES"/"NO" flags, arrays of
 * regular expressions, or nested lists. A few are single words, a bare regex or an empty string.
 * The map does no parsing or checking, so a malformed value is only noticed by the code that reads
 * that key.
 */
package com.alipay.mobile.nebulabiz.config;

import java.util.HashMap;

/**
 * Both the class and its constructor are package-private, so instances are made only inside this
 * package; the public handle is the static map in WalletDefaultConfig.
 */
final class DefaultSwitchMap extends HashMap<String, String> {
    DefaultSwitchMap() {
        // preRender并发上限，默认3个
        put("h5_preRenderMax", "3");

        put("h5_dsRules", "[{\"https://a.alipayobjects.com/u/h5/js/201507/5I3Q4qyENx.js\": [{\"publicId\": \".*\"}],\"https://a.alipayobjects.com/u/h5/js/201506/5F34WsaYn7.js\": [{\"publicId\": \".*\"}],\"https://t.alipayobjects.com/images/rmsweb/T1WrJgXfXdXXXXXXXX.js\": [{\"appId\": \".*\"},{\"publicId\": \".*\"}],\"https://t.alipayobjects.com/images/rmsweb/T1WApgXi0bXXXXXXXX.js\": [{\"appId\": \".*\"\n},{\"publicId\": \".*\"}]}]");

        // Each entry is a key name that also appears in the h5_ssoLogin object below.
        put("h5_ssoLoginNeedClearState", "[\"laiwangDomains\",\"alibabaDomains\"]");
        
        put("h5_SafePayUrls", "{\"mapiPayUrls\":[\"https://wappaygw.alipay.com/home/exterfaceAssign.htm\",\"https://mclient.alipay.com/home/exterfaceAssign.htm\"],\"taobaoBatchPayUrls\":[\"https://maliprod.alipay.com/batch_payment.do\",\"https://mali.alipay.com/batch_payment.do\"],\"taobaoPayUrls\":[\"https://maliprod.alipay.com/w/trade_pay.do\",\"https://mali.alipay.com/w/trade_pay.do\"],\"thirdPayUrls\":[\"https://wappaygw.alipay.com/service/rest.htm\",\"https://203.0.113.1/service/rest.htm\",\"https://203.0.113.2/service/rest.htm\"]}");
        // Flags here are the strings "YES"/"NO" and the timeout is a quoted number, so every
        // property value is a JSON string rather than a boolean or number.
        put("h5_entranceWhiteListSwitch", "{\"mainSwitch\":\"YES\",\"jsApiSwitch\":\"NO\",\"inputWhiteListSwitch\":\"NO\",\"ssoLoginSwitch\":\"YES\",\"tbssoLoginTimeout\":\"2700000\"}");
        // Regexes are escaped twice. A Java literal written as \\\\. becomes \\. in the stored
        // JSON text, and JSON parsing turns that into \. so the final pattern matches a literal
        // dot.
        put("h5_ssoLogin", "{\"taobaoDomains\":\"((.*\\\\.)?(taobao|tmall|etao|hitao)\\\\.com)|((.*\\\\.)?tmall\\\\.hk)\",\"laiwangDomains\":\"((.*\\\\.)?laiwang\\\\.com)\",\"weiboDomains\":\"((.*\\\\.)?weibo\\\\.cn)\",\"alibabaDomains\":\"((.*\\\\.)?1688\\\\.com)\"}");
        put("h5_AliWhiteList", "[\"(.*\\\\.)?(taobao|tmall|juhuasuan|xiami|taohua|amap|hitao|taobaocdn|alipay|etao|alibaba|aliyun|alimama|alicdn|tbcdn|laiwang|yunos|alipay|alipayobjects|alipay-inc|1688|alitrip|mybank)\\\\.(com|cn|net|hk)$\"]");
        // The pattern is anchored with ^ and $ and has no path part, so it matches an https origin
        // ending in the listed domain and fails once any path follows the domain.
        put("h5_AlipayWhiteList", "[\"^https\\\\:\\\\/\\\\/.*[.]alipay[.](com|net)$\"]");
        // http(s)? lets the first pattern accept both schemes, while the other patterns require
        // https.
        put("h5_SeriousAliWhiteList", "[\"^http(s)?\\\\:\\\\/\\\\/.*[.](taobao|alitrip|1688)[.]com$\",\"^https\\\\:\\\\/\\\\/.*[.](antfortune)[.]com$\",\"^https\\\\:\\\\/\\\\/.*[.]tmall[.](com|hk)$\",\"^https\\\\:\\\\/\\\\/os[.]alipayobjects[.]com$\"]");
        put("h5_PartnerWhiteList", "[\"(.*\\\\.)?(weibo)\\\\.(com|cn|net|hk)$\"]");
        put("h5_rpcWhiteList", "[\"^https\\\\:\\\\/\\\\/.*[.](alipay|antfortune|tmall)[.]com$\",\"^https\\\\:\\\\/\\\\/.*[.]alipay[.]net$\",\"^https\\\\:\\\\/\\\\/os[.]alipayobjects[.]com$\",\"^https\\\\:\\\\/\\\\/.*[.]taobao[.]com$\",\"^https\\\\:\\\\/\\\\/.*[.]mybank[.]cn$\"]");

        /**
         * 配置Input输入框白名单
         */
        put("h5_InputBoxWhitelist", "[\"^file:///\",\"^https?://([\\\\w\\\\-]+\\\\.)+(alipay|taobao|tmall|etao|hitao|laiwang|amap)\\\\.(com|net|hk)/\"]");

        // Unlike its neighbours this is a bare regex, not JSON, so it is escaped only once: the
        // literal \\. becomes \. in the stored string.
        put("h5_ApkWhiteList", "(.*\\.)?(sm|youku|uc|25pp|tbcache|cifoo|aliapp|alicdn|aliyuncs|alipaydev|alipayobjects|taobaocdn|xiami)\\.(com|cn)$");
        //端内分享渠道
        put("h5_shareChannels", "{\"channels\":[{\"name\":\"ALPContact\"},{\"name\":\"ALPTimeLine\"},{\"name\":\"Weibo\"},{\"name\":\"LaiwangContacts\"},{\"name\":\"Browser\"}]}");

        // Every list starts empty, so these defaults add no entries.
        put("h5_competitiveList", "{\"competitiveLinkList\":[],\"competitiveDownloadlist\":[],\"schemeBlacklist\":[],\"schemeWhiteList\":[],\"aliWhiteList\":[]}");

        // h5_externalWebViewSdkVersion指的是Android SDK版本
        put("h5_webViewConfig", "{\"h5_enableExternalWebView\":\"YES\",\"h5_externalWebViewUsageRule\":{\"2014060400006303\":\"SYSTEM_BUILD_IN\",\"2014010200002514\":\"SYSTEM_BUILD_IN\",\"2014070700006871\":\"SYSTEM_BUILD_IN\",\"bizType_laifeng\":\"SYSTEM_BUILD_IN\"},\"h5_externalWebViewSdkVersion\":{\"min\":11,\"max\":25},\"h5_externalWebView4UC\":[],\"h5_externalWebView4CPU\":2}");



        /*
		 * 拦截授权开关
		 * <p>
		 * <li>拦截授权开关canInterceptAuth</li>
		 * <li>是否使用新的rpc服务shouldUseNewRPC</li>
		 * <li>应用名单interceptAuthBlackList</li>
		 * <li>授权列表interceptAuthWhiteList</li>
		 * <li>授权范围authScopeList</li>
		 */
        put("h5_interceptAuthConfig", "{\"canInterceptAuth\":\"YES\",\"shouldUseNewRPC\":\"NO\", \"interceptAuthBlackList\":[],\"interceptAuthWhiteList\":\"\", \"authScopeList\":\"auth_userinfo|auth_base\"}");

        /**
         * h5进入bizScenario白名单
         */
        put("h5_EntryBizScenarioWhiteList", "[\"HiChat\"]");

        /**
         * pp相关配置
         * <p>
         * <li>jumpToPP是否跳转pp</li>
         * <li>ppQueryUrl pp查询地址</li>
         */
        put("h5_ppConfig", "{\"jumpToPP\":\"NO\",\"h5_ppQueryUrl\":\"http://patriot.cs.pp.cn/api/resource.app.detect\"}");

        //朋友圈白名单
        put("h5_share2ALPTimeLineSwitch", "{\"defaultShareDomain\":[\"(.*\\\\.)?(alipay|alipayobject|alipay-inc)\\\\.(com|cn|net|hk)$\"],\"whiteList\":[\"(.*\\\\.)?(alipay|alipayobject|alipay-inc)\\\\.(com|cn|net|hk)$\"]}");

        put("h5_forceUc", "{\"model\":[\"HUAWEI TAG-AL00\"]}");

        // This switch uses on/off while most others use YES/NO, so any comparison must use the
        // word this key uses.
        put("h5_aliAutoLoginSwitch", "on");//on或off

        //lp页面拦截开关
        put("h5_stripLandingEnable", "NO");

        put("h5_deleteOldAuth", "YES");//是否删除旧版的授权信息
        // 是否需要设置UC内核配置，传空代表不需要
        put("h5_ucKernelConfig", "");

        put("h5_ucNetConfig", "{\"useAlipayNet\":\"YES\",\"useAlipayNetWhitelist\":\"\"}");


        // whiteList is one regex string while blackList is an array of exact host names, so the
        // two parts have different JSON types.
        put("h5_androidSpdyV2", "{\"useSpdy\":\"YES\", \"whiteList\":\"^(.*\\\\.)?(alipay)\\\\.com$\", \"blackList\":[\"2014021200003129.h5app.alipay.com\",\"edu.open.alipay.com\",\"mobilegw.alipay.com\"]}");
        /**
         * <li>useApollo 是否使用</li>
         * <li>downloadUrl 下载地址</li>
         */
        put("h5_ucApolloConfig", "{\"useApollo\":\"YES\", \"downloadUrl\":\"https://gw.alicdn.com/bao/uploaded/LB1KgvQQpXXXXauXVXXXXXXXXXX.zip\"}");
        /**
         *
         * cdn图片WebP格式服务
         * <p>
         * <li>enable 是否使用</li>
         * <li>cdnDomains 图片cdn域名</li>
         * <li>imageTypes 图片后缀</li>
         */
        put("h5_cdnWebPConfig", "{\"enable\": \"YES\",\"cdnDomains\": [ \"img.alicdn.com\", \"gw.alicdn.com\"],\"imageTypes\":[\"jpg\",\"png\",\"gif\",\"jpeg\"]}");

        // 自定义网络配置
        put("h5_networkParams", "{\"acceptlanguageheader\":{\"zh-Hans\":\"zh-CN,en-US;q=0.8\", \"zh-Hant\":\"zh-TW,en-US;q=0.8\", \"zh-HK\":\"zh-HK,en-US;q=0.8\", \"en\":\"en-US\", \"es\":\"\", \"ko\":\"ko-KR,en-US;q=0.8\", \"it\":\"\", \"ja\":\"\", \"pt\":\"\", \"ru\":\"\", \"de\":\"\", \"fr\":\"\"}}");

        // H5读写超时配置，按网络类型（2g、34g、wifi）区分
        put("h5_socketTimeoutConfig", "{\"enableConfig\":\"NO\", \"hostList\":[], \"2g\":30000, \"34g\":20000, \"wifi\":15000}");
        // h5 478错误处理
        put("h5_478Config", "{\"enableConfig\":\"YES\"}");

        // An empty JSON array, so this default supplies no entries.
        put("h5_ucVideoHWACCfg", "[]");
    }
}
