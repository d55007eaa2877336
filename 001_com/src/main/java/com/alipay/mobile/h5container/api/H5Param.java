/*
 * Defines compile-time constants for configuring H5 container pages: string keys, their default
 * values and a few fixed integer codes. The interface has no methods and no state, so nothing here
 * runs and no call order applies. Most settings appear twice, as a short key such as "nbu" and a
 * long key such as "nburl". Each spelling is its own constant, and the defaults sit in a separate
 * DEFAULT_LONG_ block. Further groups name menu actions, favorite fields, font sizes and two
 * nested enums. Interface fields are implicitly public static final and these are constant
 * expressions, so the compiler copies their values into each class that reads them, and a changed
 * value takes effect only after those classes are recompiled.
 */
package com.alipay.mobile.h5container.api;

/**
 * H5参数可选值
 *
 */
public interface H5Param {
    // createPage 参数
    String URL                              = "u";                  // 入口URL
    /**
     * Short key for the title-loading flag. Its long counterpart is LONG_SHOW_TITLE_LOADING
     * ("showTitleLoading"), and the default for that long key is DEFAULT_LONG_SHOW_TITLE_LOADING,
     * false.
     */
    String SHOW_TITLE_LOADING               = "tl";                 // 标题览加载
    String PARAM                            = "param";              // 启动参数
    String LAUNCHER_MODE                    = "launchMode";         // 启动方式
    /**
     * Each of the short nebula keys nbu, nbv, nol and nup has a long twin below: nburl, nbversion,
     * nboffline and nbupdate. These are different strings, so a lookup under one spelling will not
     * find a value stored under the other.
     */
    String NB_URL             	            = "nbu";                // nebula业务包入口
    String NB_VERSION                       = "nbv";                // nebula业务包版本
    String NB_OFFLINE                       = "nol";                // nebula业务包是否离线
    String NB_UPDATE                        = "nup";        		// nebula业务包更新方式
    String OB_VERSION  						= "opv";				// offlinePackage业务包版本
    /**
     * No short key or default is declared for the app type.
     */
    String APP_TYPE                         = "appType";
    String APP_ID                           = "appId";              // 离线包包名
    String APP_VERSION                      = "appVersion";         // 离线包版本
    String HOST                             = "host";               // 离线包host
    String CDN_HOST                         = "cdnBaseUrl";         // 离线包CDN host
    String OFFLINE_HOST                     = "offlineHost";        // 离线包Offline host
    String ONLINE_HOST                      = "onlineHost";         // 离线包online host
    String CLIENT_ID                        = "clientId";           // 离线包客户端id
    String ONU                              = "onu";    		    // 离线包动态初始化时间
    /**
     * Client config has a long-style name but no LONG_ twin and no default in this interface.
     */
    String CLIENT_CONFIG                    = "clientConfig";

    // createPage 参数
    String LONG_BIZ_TYPE                    = "bizType";            // 业务自己的细分类型，方便业务自己扩展统计字段，本参数可直接透传至统计模块
    /**
     * Long-form entry URL key. The short form is URL ("u"), and DEFAULT_LONG_URL is the empty
     * string.
     */
    String LONG_URL                         = "url";                // 入口URL
    String LONG_SHOW_TOOLBAR                = "showToolBar";        // 是否显示toolbar
    String LONG_PULL_REFRESH                = "pullRefresh";        // 是否打开下拉刷新（兼容老statement，目前native没用了）
    String LONG_CAN_PULL_DOWN               = "canPullDown";        // 是否允许下拉刷新（仅当isPullRefreshOpened打开才生效）
    String LONG_READ_TITLE                  = "readTitle";          // 是否使用h5的title
    String LONG_URL_IN_BASE64               = "urlInBase64";        // 地址是否加密
    String LONG_LANDSCAPE                   = "landscape";          // 是否允许横屏
    String LONG_TITLE_IMAGE                 = "titleImage";         // 标题内容
    String LONG_TITLE_COLOR                 = "titleColor";         // 标题颜色
    /**
     * Title bar colour has the short twin TITLE_BAR_COLOR ("tbc") but, unlike LONG_TITLE_COLOR, no
     * DEFAULT_LONG_ value.
     */
    String LONG_TITLE_BAR_COLOR             = "titleBarColor";
    String LONG_BACKGROUND_COLOR            = "backgroundColor";    // 背景色
    String LONG_BACKBTN_TEXTCOLOR           = "backBtnTextColor";   // 返回键上文字颜色
    String LONG_BACKBTN_IMAGE               = "backBtnImage";       // 返回键上图片
    String LONG_BACK_BEHAVIOR               = "backBehavior";       // 返回键行为
    String LONG_SHOW_TITLE_LOADING          = "showTitleLoading";   // secshell title显示加载中
    String LONG_INTERCEPT_JUMP              = "interceptJump";      // secshell, activity是否拦截jump
    String LONG_SHOW_OPTION_MENU            = "showOptionMenu";     // 是否显示menu按钮
    String LONG_TOOLBAR_MENU                = "toolbarMenu";        // 自定义可显示的menu项
    String LONG_PRESSO_LOGIN                = "preSSOLogin";        // 是否在页面加载完成后调用sso登录
    String LONG_PRESSO_LOGIN_URL            = "preSSOLoginUrl";     // preSSOLogin的url支持域名段匹配
    String LONG_PRESSO_LOGIN_BINDINGPAGE    = "preSSOLoginBindingPage"; // 绑定preSSOLoginUrl的page
    String LONG_BIZ_SCENARIO                = "bizScenario";        // 业务场景
    String LONG_SHOW_DOMAIN                 = "showDomain";         // 是否显示域名
    String LONG_SAFEPAY_ENABLE              = "safePayEnabled";     // 是否设置 safepay 标志位
    String LONG_SAFEPAY_CONTEXT             = "safePayContext";     // safepay 的业务参数
    String LONG_CLOSE_BUTTON_TEXT           = "closeButtonText";    // 关闭按钮文字
    String LONG_DEFAULT_TITLE               = "defaultTitle";  //  标题默认展示
    /**
     * Pairs with the short key ENABLE_PROXY ("ep"); DEFAULT_LONG_ENABLE_PROXY is false.
     */
    String LONG_ENABLE_PROXY                = "enableProxy";     //  是否支持老版ap代理
    String LONG_ALLOWS_BOUNCE_VERTICAL      = "allowsBounceVertical";  //  是否支持顶部回弹
    String LONG_BOUNCE_TOP_COLOR            = "bounceTopColor";// 顶部回弹的颜色
    String LONG_NB_URL             	        = "nburl";              // nebula业务包入口
    String LONG_NB_VERSION                  = "nbversion";          // nebula业务包版本
    String LONG_NB_OFFLINE                  = "nboffline";          // nebula业务包是否离线
    String LONG_NB_UPDATE                   = "nbupdate";           // nebula业务包更新方式
    /**
     * Pairs with the short key UP_STRATEGY ("ups"); its default, DEFAULT_LONG_UP_STRATEGY, is the
     * string "try".
     */
    String LONG_UP_STRATEGY                 = "upstrategy";         // uc资源更新的策略，主要为离线的filterStatus文件是集中更新还是常态更新
    String LONG_OB_VERSION                  = "obversion";          // offlinePackage业务包版本
    String LONG_ENABLE_TABBAR               = "enableTabBar";       //支持tabBar
    String LONG_ENABLE_SCROLLBAR            = "enableScrollBar";   //滚动条
    String LONG_FULLSCREEN                  = "fullscreen";        //全屏
    String LONG_CLOSE_AFTER_PAY_FINISH      = "closeAfterPayFinish";       // 支付完成后是否关闭
    /**
     * Unlike most long keys, this one and LONG_TABITEM_COUNT hold the same strings as their short
     * twins TABBARJSON and TABITEM_COUNT. Both spellings therefore address a single map entry.
     */
    String LONG_TABBARJSON                  = "tabBarJson";
    String LONG_TABITEM_COUNT               = "tabItemCount";
    String LONG_SMART_TOOLBAR               = "smartToolBar";
    String LONG_TITLE_SCROLLDISTANCE        = "scrollDistance";
    String LONG_DELAY_RENDER                = "delayRender";
    String LONG_CAN_DESTROY                 = "canDestroy";
    String LONG_TRANSPARENT                 = "transparent";           //是否沉浸式状态栏、导航栏
    String LONG_TRANSPARENT_TITLE           = "transparentTitle";      //沉浸式状态栏内容配置
    String LONG_TRANSPARENT_TITLE_TEXTAUTO  = "transparentTitleTextAuto"; //沉浸式状态栏中文字是否根据滚动距离自动调整
    String LONG_PREFETCH_LOCATION           = "prefetchLocation";
    String LONG_SSO_LOGIN_ENABLE            = "ssoLoginEnabled";//支持sso静默登录
    String LONG_SHOW_FAVORITES              = "showFavorites";  //是否显示收藏图标
    String LONG_SHOW_PROGRESS               = "showProgress";   //是否显示进度圈
    String LONG_SHOW_LOADING                = "showLoading";
    String LONG_SHOW_TITLEBAR               = "showTitleBar";//是否显示titlebar
    String LONG_SHOW_REPORT_BTN             = "showReportBtn";//是否显示举报图标
    String LONG_ANTI_PHISHING               = "antiPhishing";//是否使用反钓鱼统一接口
    String LONG_THIRD_PARTY_IDENTIFY        = "thirdPartyIdentify"; // 第三方标识
    String LONG_PREVENT_AUTOLOGINLOOP       = "preventAutoLoginLoop"; // 解决自动登录跳转死循环
    /**
     * These four search-bar keys use an underscore form, unlike the camelCase of most long keys.
     * Their short twins are nsbml, nsbt, nsbv and nsbp.
     */
    String LONG_NAV_SEARCH_BAR_MAX_LENGTH = "navSearchBar_maxLength";       // 搜索框最大长度
    String LONG_NAV_SEARCH_BAR_TYPE       = "navSearchBar_type";            // 搜索框类型
    String LONG_NAV_SEARCH_BAR_VALUE      = "navSearchBar_value";           // 搜索框值
    String LONG_NAV_SEARCH_BAR_PLACEHOLDER = "navSearchBar_placeholder";    // 搜索框占位信息
    /**
     * The entry key has no short twin and no default declared here.
     */
    String LONG_URL_WITH_ENTRY_KEY          = "entry";       // entry key
    /**
     * The block switches back to short keys, each pairing with a long key declared above. For
     * example, "tt" pairs with LONG_TRANSPARENT ("transparent") and "ttb" with
     * LONG_TRANSPARENT_TITLE.
     */
    String TRANSPARENT                      = "tt";
    String APP_SUB_URL                      = "subUrl";
    /**
     * Snake_case value, unlike the camelCase subUrl beside it; string keys are case- and
     * separator-sensitive.
     */
    String CHECK_SUB_URL_FAILED             = "check_sub_url_failed";
    String TRANSPARENT_TITLE                = "ttb";
    String TRANSPARENT_TITLE_TEXTAUTO       = "ttta";
    String TITLE_SCROLLDISTANCE             = "sds";
    String TABBARJSON                       = "tabBarJson";
    String TABITEM_COUNT                    = "tabItemCount";
    String SMART_TOOLBAR                    = "tb";
    String TITLE_BAR_COLOR                  = "tbc";
    String ALLOWS_BOUNCE_VERTICAL           = "abv";
    String BOUNCE_TOP_COLOR                 = "btc";
    String BACKGROUND_COLOR                 = "bc";
    String ENABLE_PROXY                     = "ep";
    String UP_STRATEGY                      = "ups";
    String OPEN_APP_ID                      = "openAppId";
    /**
     * The integer codes are 0 for offline, 1 for map host and 2 for online. They are declared in
     * the order 1, 2, 0, so only the numeric value identifies each mode, not its position in the
     * source.
     */
    int    APP_MAP_HOST                    = 1;
    int    APP_ONLINE                      = 2;
    int    APP_OFFLINE                     = 0;
    String FORCE                            = "force";
    String RELEASE_TYPE                     = "release_type";
    /**
     * Same string as LONG_ENABLE_TABBAR. Its default, DEFAULT_LONG_ENABLE_TABBAR, is the string
     * "NO" rather than a boolean.
     */
    String ENABLE_TABBAR                    = "enableTabBar";
    String POP_MENU_TYPE                    = "popMenuType";
    String APP_POOL_LIMIT                   = "appPoolLimit";
    /**
     * Pool-limit and request-rate settings come as long/short pairs: appPoolLimit/al,
     * updateReqRate/ur and limitReqRate/lr. None has a default in this interface.
     */
    String SHORT_APP_POOL_LIMIT             = "al";
    String UPDATE_REQ_RATE                  = "updateReqRate";
    String SHORT_UPDATE_REQ_RATE            = "ur";
    String SHORT_LIMIT_REQ_RATE             = "lr";
    String LIMIT_REQ_RATE                   = "limitReqRate";

    /**
     * Defaults for the LONG_ keys follow. Their Java types differ by key (boolean, int or String),
     * so a raw value must be converted to the matching type before it is compared with its
     * default.
     */
    String DEFAULT_LONG_URL                             = "";
    boolean DEFAULT_LONG_SHOW_TOOLBAR                   = false;
    boolean DEFAULT_LONG_SMART_TOOLBAR                  = false;
    boolean DEFAULT_LONG_PULL_REFRESH                   = false;
    boolean DEFAULT_LONG_CAN_PULL_DOWN                  = true;
    boolean DEFAULT_LONG_READ_TITLE                     = true;  // 是否使用H5的title
    String DEFAULT_LONG_LANDSCAPE                       = "";    // 是否显示横屏
    String DEFAULT_LONG_TITLE_IMAGE                     = "";    // 标题图片
    /**
     * Packed ARGB colour with alpha byte 0xff. The hex literal sets the sign bit, so the int value
     * is -16777216. Integer.parseInt("ff000000", 16) overflows, whereas Long.parseLong followed by
     * an int cast yields this value.
     */
    int DEFAULT_LONG_TITLE_COLOR                        = 0xff000000;    // 标题颜色
    int DEFAULT_LONG_BACKBTN_TEXTCOLOR                  = 0xff000000;    // 返回键颜色
    String DEFAULT_LONG_BACKBTN_IMAGE                   = "default";    // 返回键图片
    String DEFAULT_LONG_BACK_BEHAVIOR                   = "back";    // 返回键行为
    /**
     * All 32 bits are set, so as an int this is -1, with alpha byte 0xff like the other colour
     * defaults.
     */
    int DEFAULT_LONG_BACKGROUND_COLOR                   = 0xffffffff;                // 背景色白色
    /**
     * Alpha byte 0xff with RGB digits f5f5f9; as with the other colour defaults, the int is
     * negative.
     */
    int DEFAULT_LONG_BOUNCE_TOP_COLOR                   = 0xfff5f5f9;                // 顶部回弹颜色
    String DEFAULT_LONG_ALLOWS_BOUNCE_VERTICAL          = "";                // 是否支持顶部回弹
    boolean DEFAULT_LONG_ENABLE_PROXY                   = false;             // 老版本ap代理
    boolean DEFAULT_LONG_SHOW_TITLE_LOADING             = false;     // secshell title显示加载中
    boolean DEFAULT_LONG_INTERCEPT_JUMP                 = true;     // secshell, activity是否拦截jump
    /**
     * The pre-SSO defaults are the strings "YES" and "NO", not booleans. Login defaults to "YES",
     * the binding page to "NO" and the URL to empty. Matching is by exact string, so lowercase
     * "yes" differs from this default.
     */
    String DEFAULT_LONG_PRESSO_LOGIN                    = "YES";
    String DEFAULT_LONG_PRESSO_LOGIN_URL                = "";
    String DEFAULT_LONG_PRESSO_LOGIN_BINDINGPAGE        = "NO";
    boolean DEFAULT_LONG_SAFE_PAY_ENABLE                = true;     // safepay 标志位
    boolean DEFAULT_LONG_CLOSE_AFTER_PAY_FINISH         = true;     // 支付完成后是否关闭
    String DEFAULT_LONG_SAFE_PAY_CONTEXT                = "";     // safepay业务参数
    String DEFAULT_LONG_BIZ_SCENARIO                    = "";     // 业务场景
    String DEFAULT_LONG_CLOSE_BUTTON_TEXT               = "";    // 关闭按钮文字
    String DEFAULT_LONG_NB_URL                          = "";    // nebula业务包入口
    String DEFAULT_LONG_NB_VERSION                      = "";    // nebula业务包版本
    /**
     * The nebula offline and update modes both default to "async", while the nebula URL and
     * version default to empty strings.
     */
    String DEFAULT_LONG_NB_OFFLINE                      = "async";    // nebula业务包是否离线
    String DEFAULT_LONG_NB_UPDATE                       = "async";    // nebula业务包更新方式
    String DEFAULT_LONG_UP_STRATEGY                     = "try";   // uc资源更新的策略，主要为离线的filterStatus文件是集中更新还是常态更新
    String DEFAULT_LONG_OB_VERSION                      = "";    // offlinePackage业务包版本
    String DEFAULT_LONG_DEFAULT_TITLE                   = "";    // default title
    boolean DEFAULT_LONG_TRANSPARENT                    = false;
    String DEFAULT_LONG_TRANSPARENT_TITLE               = "";
    /**
     * A string flag like the pre-SSO ones. Its sibling DEFAULT_LONG_TRANSPARENT is a boolean, so
     * the two transparency settings carry different types.
     */
    String DEFAULT_LONG_TRANSPARENT_TITLE_TEXTAUTO      = "NO";
    boolean DEFAULT_LONG_PREFETCH_LOCATION              = false;
    boolean DEFAULT_LONG_SHOW_FAVORITES                 = false;
    boolean DEFAULT_LONG_SHOW_PROGRESS                  = false;
    boolean DEFAULT_LONG_SHOW_LOADING                   = false;
    boolean DEFAULT_LONG_SHOW_TITLE_BAR                 = true;
    boolean DEFAULT_LONG_SHOW_DOMAIN                    = true;   // 是否显示域名
    boolean DEFAULT_LONG_SHOW_OPTION_MENU               = true;
    boolean DEFAULT_LONG_ENABLE_SCROLLBAR               = true;
    boolean DEFAULT_LONG_FULLSCREEN                     = false;
    boolean DEFAULT_LONG_SSO_LOGIN_ENABLE               = true;
    boolean DEFAULT_LONG_PREVENT_AUTOLOGINLOOP          = false;
    boolean DEFAULT_LONG_SHOW_REPORT_BTN                = false;
    boolean DEFAULT_LONG_ANTI_PHISHING                  = true;

    /**
     * The search bar max length and the tab item count both default to 0. That is also the value
     * Java gives an int field before assignment, so a stored 0 alone does not show whether a value
     * was set.
     */
    int DEFAULT_LONG_NAV_SEARCH_BAR_MAX_LENGTH          = 0;
    String DEFAULT_LONG_NAV_SEARCH_BAR_VALUE            = "";
    String DEFAULT_LONG_NAV_SEARCH_BAR_TYPE             = "";
    String DEFAULT_LONG_NAV_SEARCH_BAR_PLACEHOLDER      = "";
    String DEFAULT_LONG_TOOLBAR_MENU                    = "";
    String DEFAULT_LONG_TABBARJSON                      = "";
    int DEFAULT_LONG_TABITEM_COUNT                      = 0;
    /**
     * A string "NO", while most other on/off defaults in this block are booleans.
     */
    String DEFAULT_LONG_ENABLE_TABBAR                   = "NO";
    
    // 页面相关配置, 更非业务页面配置
    String PULL_REFRESH                     = "pr";                 // 是否使用下拉刷新（兼容老statement，目前native没用了）
    /**
     * Page-level short keys begin here. Several pair with LONG_ keys above (sb/showToolBar,
     * pd/canPullDown, rt/readTitle), while title and progress use full words and have no long
     * twin.
     */
    String TITLE                            = "title";              // 标题
    String SHOW_TOOLBAR                     = "sb";			        // 是否显示ToolBar
    String CAN_PULL_DOWN                    = "pd";                 // 是否允许下拉刷新（仅当isPullRefreshOpened打开才生效）
    String CAN_DESTROY                      = "cd";
    String PROGRESS                         = "progress";           // 是否显示progressBar
    String SHOW_PROGRESS                    = "sp";                 // 是否显示进度圈
    String SHOW_TITLEBAR                    = "st";                 // 是否显示titlebar
    String READ_TITLE                       = "rt";                 // 是否使用h5提供的title
    String SHOW_LOADING                     = "sl";                 // 是否显示Loadingview(loadingview有一段progressBar的功能)
    String LANDSCAPE                        = "ls";                 // 是否允许横屏
    String TOOLBAR_MENU                     = "tm";                 // 自定义可显示的menu项
    String TITLE_IMAGE                      = "ti";                 // 标题图片
    String TITLE_COLOR                      = "tc";                 // 标题颜色
    String DEFAULT_TITLE                    = "dt";                 // 标题文案
    String BACKBTN_TEXTCOLOR                = "bbtc";               // 返回键颜色
    String BACKBTN_IMAGE                    = "bbi";                // 返回键图片
    String BACK_BEHAVIOR                    = "bb";                 // 返回键行为
    String FULLSCREEN                       = "fs";
    String ENABLE_SCROLLBAR                 = "es";                 // 滚动条
    String NAV_SEARCH_BAR_MAX_LENGTH        = "nsbml";              // 搜索框最大长度
    String NAV_SEARCH_BAR_TYPE              = "nsbt";               // 搜索框类型
    String NAV_SEARCH_BAR_VALUE             = "nsbv";               // 搜索框值
    String NAV_SEARCH_BAR_PLACEHOLDER       = "nsbp";               // 搜索框占位信息
    /**
     * Capitalised like the HTTP header name, unlike the camelCase keys around it. Matching is
     * case-sensitive, so "referer" is a different key.
     */
    String REFERER                          = "Referer";            // 调用h5container加载URL时，可以传入的Referer
    String INTERCEPT_JUMP                   = "ij";
    String SHOW_OPTION_MENU                 = "so";			        // 是否显示菜单键
    String PRESSO_LOGIN                     = "ps";
    String PRESSO_LOGIN_URL                 = "psu";
    String PRESSO_LOGIN_BINDINGPAGE         = "psb";
    String MONITOR_PERFORMANCE              = "monitorH5Performance"; // 是否讲页面性能检测的数据传给H5
    String REPORT_ABNORMAL                  = "reportH5Abnormal";
    String BIZ_SCENARIO                     = "bz";                 // 业务场景
    String SHOW_DOMAIN                      = "sd";                 // 是否显示域名
    String SAFEPAY_ENABLE                   = "pe";                 // 设置该页面 safepay 标志位
    String SAFEPAY_CONTEXT                  = "sc";                 // safepay 业务参数
    String CLOSE_AFTER_PAY_FINISH           = "cf";                 // 支付完成后是否关闭
    String NEBULA_APP                       = "NebulaApp";          // 是否用nebula
    String NEBULA_VERSION                   = "NebulaVersion";      // nebula业务包版本
    /**
     * Menu action identifiers. MENU_SHARE, MENU_FONT and MENU_COMPLAIN hold values that differ
     * from their constant names, so a search by value must use the string itself.
     */
    String MENU_COPY                        = "copy";               // 弹出窗口行为：复制
    String MENU_FAVORITES                   = "favorites";          // 弹出窗口行为：收藏
    String MENU_SHARE                       = "ppchatShare";     // 弹出窗口行为：分享
    String MENU_SHARE_FRIEND                = "shareFriend";        //弹出窗口行为：分享到生活圈
    String MENU_REFRESH                     = "refresh";            // 弹出窗口行为：刷新
    String MENU_OPEN_IN_BROWSER             = "openInBrowser";      // 弹出窗口行为：用浏览器打开
    String MENU_REPORT                      = "report";             // 弹出窗口行为：违规举报
    String MENU_FONT                        = "h5MenuActionOfFont";             // 弹出窗口行为：设置字体大小
    String MENU_COMPLAIN                    = "ppchatReportAbuse";  // 弹出窗口行为：投诉
    /**
     * Keys for one custom menu item: its displayed name, its image and the tag that identifies it.
     */
    String MENU_NAME                        = "name";               // 自定义menu项名称
    String MENU_ICON                        = "icon";               // 自定义menu项图片
    String MENU_TAG                         = "tag";                // 自定义menu项标识
    String PUBLIC_ID                        = "publicId";           // 生活号menu按钮
    String SHOW_REPORT_BTN                  = "sr";                 // 是否可以举报
    /**
     * The favorite fields share the prefix "fav_", and all ten keys are distinct strings.
     */
    String FAV_TITLE                        = "fav_title";          // 收藏的标题
    String FAV_SRC                          = "fav_src";            // 收藏的来源
    String FAV_THUMB                        = "fav_thumb";          // 收藏的缩略图
    String FAV_IDENTIFY                     = "fav_identify";       // 收藏的标识
    String FAV_LOG_ID                       = "fav_logId";          // 收藏的logId
    String FAV_EXTRA                        = "fav_extra";          // 收藏的扩展信息
    String FAV_UID                          = "fav_uid";            // 收藏的用户id
    String FAV_GID                          = "fav_gid";            // 收藏的组id
    String FAV_DESC                         = "fav_desc";           // 收藏时的描述信息
    String FAV_FROM_SOURCE                  = "fav_fromSource";     // 收藏的来源渠道
    String ANTI_PHISHING                    = "ap";                 // 是否使用反钓鱼统一接口
    String FIRST_INIT_USE_ANDROID_WEBVIEW   = "firstInitAndroidWebview";                 // h5应用调用系统webview标志
    String FIRST_INIT_NOT_INIT_GLOBAL_APP   = "firstInitNotInitGlobalPackage";           // 首次初始化时不初始化全局包
    String IS_NEBULA_APP                    = "isNebulaApp";       // 是否是nebula应用
    String AUTO_SHARE                       = "autoShare";         // 是否自动分享
    String H5_PAGE_CREATE_WEBVIEW           = "h5PageCreateWebView";  // H5页面轻量创建
    String H5_SESSION_RESUME_PARAM          = "h5_session_resume_param"; // H5页面重新eattachWebView
    /**
     * -1 lies below every valid size, so it serves as a sentinel that cannot clash with the
     * positive levels that follow.
     */
    int WEBVIEW_FONT_SIZE_INVALID       = -1;       // 无效的字体大小+
    /**
     * Relative to NORMAL at 100, LARGEST is 200/100 = 2 times, LARGER is 150/100 = 1.5 times and
     * SMALLER is 75/100 = 0.75 times, so the levels descend in declaration order.
     */
    int WEBVIEW_FONT_SIZE_LARGEST       = 200;      // 最大字体
    int WEBVIEW_FONT_SIZE_LARGER        = 150;      // 较大字体
    int WEBVIEW_FONT_SIZE_NORMAL        = 100;      // 普通字体
    int WEBVIEW_FONT_SIZE_SMALLER       = 75;       // 较小字体


    /**
     * The standard about: URI naming an empty document.
     */
    String ABOUT_BLANK                      = "about:blank"; //空白页

    //Customize Response类型，用于Customize接口返回类型参照
    public static enum ParamType {
        /**
         * Enum constants get ordinal() values in declaration order, BOOLEAN 0 through DOUBLE 3.
         * Inserting or reordering constants changes every stored ordinal, and renaming one changes
         * its name().
         */
        BOOLEAN,
        STRING,
        INT,
        DOUBLE
    }
    //自定义Title Button分类
    public static enum OptionType {
        /**
         * Three title button kinds with ordinals ICON 0, TEXT 1 and MENU 2. The same reorder rule
         * as ParamType applies.
         */
        ICON,
        TEXT,
        MENU
    }

    /**
     * These identifiers name no short/long pair and have no default here.
     */
    String AID                 = "aid";
    String CLOSE_BUTTON_TEXT   = "cb";
    String SHOP_ID             = "shopId";
    String PAGE_UPDATED        = "pageUpdated";
    String H5_SESSION_POP_PARAM = "h5_session_pop_param";

    /**
     * Snake_case like the session keys above, unlike the camelCase keys elsewhere.
     */
    String H5_ACTION_UC_INIT_FINISH        = "h5_action_uc_init_finish";

    // 开发菜单专用
    String H5_DEV_BUG_ME                    = "h5devBugMe";  // 开发菜单专用
    String H5_BUG_ME_STARTUP                = "h5bugMeStartUp";  // 开发菜单专用
    String H5_DEV_H5APP                     = "h5devH5App";  // H5 容器，开发菜单专用
    String H5_DEV_TYPE                      = "h5devType";

    //Bundle key
    String TIP_CONTENT                      = "tip_content";
    /**
     * A Bundle key whose value "start_up_url" differs from both URL ("u") and LONG_URL ("url").
     */
    String START_URL                        = "start_up_url";

    /**
     * 自定义title按钮
     */
    String CUSTOM_PARAMS                    = "customParams";

    /**
     * 是否延迟渲染
     */
    String DELAY_RENDER                     = "dr";

    /**
     * 是否等待页面渲染完毕
     */
    String WAIT_RENDER                      = "waitRender";

    /**
     * 是否动态分配WebView
     */
    String CREATE_PAGE                      = "createPage";

    /**
     * Short key whose long counterpart is LONG_SSO_LOGIN_ENABLE ("ssoLoginEnabled"), which
     * defaults to true.
     */
    String SSO_LOGIN_ENABLE                 = "le";
    /**
     * Unlike the surrounding upper-case constants, hasPackage, isH5app, isTinyApp and
     * autoAdaptToContentSize use lower-camel identifiers equal to their values. They are still
     * public static final fields.
     */
    String hasPackage                       = "hasPackage";

    String FONT_SIZE                      = "h5_font_size";  // 字体大小

    String isH5app                          = "isH5app";
    String isTinyApp                        = "isTinyApp";
    String autoAdaptToContentSize           = "autoAdaptToContentSize";

    String FUNC                             = "func"; // action handler Key
    String MAP_HOST                         = "mapHost"; // 域名头同源调用函数映射开关
    String SCAN_APP                         = "scanApp";

    /**
     * 解决自动登录跳转死循环
     */
    String PREVENT_AUTOLOGINLOOP                      = "preventAutoLoginLoop";
    /**
     * sf and pl pair with LONG_SHOW_FAVORITES and LONG_PREFETCH_LOCATION, both defaulting to
     * false. tpi pairs with LONG_THIRD_PARTY_IDENTIFY, which has no default here.
     */
    String SHOW_FAVORITES                   = "sf";  //是否显示收藏图标
    String PREFETCH_LOCATION                = "pl";  //是否预先获取位置信息
    String THIRD_PARTY_IDENTIFY             = "tpi";
    String ENABLE_FALLBACK                  = "enableFallback"; // 是否支持降级

    /**
     * param：启动参数
     */
    String LAUNCHER_PARAM                   = "launchParams";

    String PRE_AUTH                         = "preAuth";  // 预授权

    String MSG_TYPE                         = "msgType";
    String SNAPSHOT                         = "snapshot";

    /**
     * keepCallback, sessionId and kickOut are full-word keys with no short form and no default
     * declared in this interface.
     */
    String KEEP_CALLBACK                    = "keepCallback";
    String SESSION_ID                       = "sessionId";
    String KICK_OUT                       = "kickOut";

    /**
     * Like the keys just above, appFrom has no short twin and no default.
     */
    String APP_FROM             = "appFrom";


}
