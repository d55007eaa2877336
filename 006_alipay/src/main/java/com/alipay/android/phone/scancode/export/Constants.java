/*
 * Central table of string constants shared across the scan feature: bundle and parameter keys,
 * setting names, code-type and route-method values, and fixed network-state codes. No logic runs
 * here except the static block that fills INPUT_SCAN_PARAM_KEYS when the class is first
 * initialised. Several constants hold the same string under different names, so a lookup made with
 * one matches a value stored with the other. All matching against these values is exact and
 * case-sensitive, so near-identical spellings such as "qr", "qrcode" and "qrCode" are distinct.
 */
package com.alipay.android.phone.scancode.export;

import java.util.HashSet;
import java.util.Set;

public class Constants {
    public final static String KEY_SCAN_TYPE = "key_scan_type";
    public final static String SCAN_TYPE_MA = "scan_type_ma";
    public final static String KEY_NEW_UI = "key_new_ui";

    /**
     * Short type tags. They differ from QR_CODE ("qrcode") and NORMAL_MA_TYPE_QR ("qrCode"), so a
     * check against one will not accept the others.
     */
    public final static String SCAN_BAR = "bar";
    public final static String SCAN_QR = "qr";

    /**
     *  扫码UI 类型
     */
    public static final String KEY_MA_UI_TYPE = "key_ma_ui_type";

    /**
     * 从外部的服务进来，进行参数设置
     */
    public static final String SERVICE_SOURCE_ID = "sourceId";
    /**
     * SERVICE_SCAN_TYPE and SCAN_TYPE share the string "scanType", and SERVICE_SOURCE_ID's
     * "sourceId" is also an entry of INPUT_SCAN_PARAM_KEYS, so renaming any of these values
     * affects every place that uses the shared text.
     */
    public static final String SERVICE_SCAN_TYPE = "scanType";
    public static final String SERVICE_DATA_TYPE = "dataType";
    public static final String SERVICE_CALLBACK = "callBackUrl";
    public static final String SERVICE_VIEW_TEXT = "viewText";
    public static final String SERVICE_TITLE_TEXT = "titleText";
    public static final String SERVICE_OPEN_TORCH_TEXT = "openTorchText";
    public static final String SERVICE_CLOSE_TORCH_TEXT = "closeTorchText";
    public static final String SERVICE_ACTION_TEXT = "actionText";
    public static final String SERVICE_ACTION_URL = "actionUrl";
    public static final String SERVICE_EXTRA = "extra";
    public static final String SERVICE_RECOGNIZE_TYPE = "recognizeType";
    public static final String SERVICE_TRANSLUCENT_STATUS_BAR = "translucentStatusBar";
    public static final String SERVICE_NOT_SUPPORT_ALBUM = "notSupportAlbum";
    public static final String SERVICE_USE_NEW_UI = "useNewUI";
    public static final String SERVICE_FETCH_MULTI_MA_RESULTS = "fetchMultiMaResult";
    public static final String SERVICE_MULTI_MA_MARKER = "multiMaMarker";
    public static final String SERVICE_MULTI_MA_TIP_TEXT = "multiMaTipText";
    public static final String SERVICE_MA_TARGET_COLOR = "maTargetColor";
    public static final String SERVICE_ENABLE_AI = "enableAI";
    public static final String SERVICE_DELAY_TIP_TEXT = "delayTipText";
    public static final String SERVICE_DELAY_TIP_TIME = "delayTipTime";

    //淘宝识别结果返回
    public static final String ETAO_RESULT_TYPE = "etaoResultType";
    /**
     * NORMAL_MA_TYPE is a key name and the three constants below are value strings named after it.
     * NORMAL_MA_TYPE_BAR holds "barCode", the same text as BAR_CODE, so either constant matches
     * it.
     */
    public static final String NORMAL_MA_TYPE = "MaType";
    public static final String NORMAL_MA_TYPE_ERROR = "error";
    public static final String NORMAL_MA_TYPE_BAR = "barCode";
    public static final String NORMAL_MA_TYPE_QR = "qrCode";

    public static final String KEY_RECORD_MEMORY_INFO = "record_memory_info";

    /**
     * Key names from here to KEY_DISABLE_SHOW_OLDER_STYLE often differ from the text they hold;
     * for example, KEY_NEW_SCAN_UI is "use_new_scan_ui" and KEY_SUPPORT_OVERLAY is
     * "scan_supportOverlay". Search by the stored string, not by the field name.
     */
    public final static String TORCH_UI_CONFIG = "torch_ui_config";
    public final static String KEY_SCAN_CUSTOMER_SERVICE_URL = "scan_customer_service_url";
    public final static String KEY_XIAOBAO_FEEDBACK_CONFIG = "xiaobao_feedback_config";
    public final static String KEY_NEW_SCAN_UI = "use_new_scan_ui";
    public final static String KEY_USE_WINDOW_SCAN_UI = "use_window_scan_ui";
    public final static String KEY_OTHERS_SCAN_NEW_UI = "others_scan_use_new_ui";
    public final static String KEY_SURFACE_STRETCH_RATE = "surface_stretch_rate";

    public final static String KEY_SCAN_MODULES_BLACK_LIST_CONFIG = "scan_black_list_config";
    public final static String KEY_SUPPORT_IMMERSION = "scan_support_immersion";
    public final static String KEY_NOT_SHOW_CODE_POS = "not_show_code_pos";
    public static final String KEY_BIG_SCAN_GRAY_VALUE = "big_scan_gray_value";
    public static final String KEY_NOT_USE_VIBRATE_SCROLL_TAB = "not_use_vibrate_scroll_tab";
    public static final String KEY_NOT_USE_VIBRATE_SCAN_CODE = "not_use_vibrate_scan_code";
    public static final String KEY_NOT_USE_VIBRATE_SCAN_THINGS = "not_use_vibrate_scan_things";
    public static final String KEY_VIBRATE_TIME_MS = "use_vibrate_time_ms";
    public static final String KEY_NOT_SUPPORT_FOCUS_AREA = "not_support_focus_area";
    public static final String KEY_LOADING_DEGRADED = "scan_loading_degraded";
    public static final String KEY_SUPPORT_OVERLAY = "scan_supportOverlay";
    public static final String KEY_SHOW_MULTI_CODE = "scan_show_multi_code";
    public static final String KEY_ALBUM_SHOW_MULTI_CODE = "album_show_multi_code";
    public static final String KEY_USE_NO_SCAN_TAG = "use_no_scan_full_link";
    public static final String KEY_DISABLE_SHOW_OLDER_STYLE = "disable_show_older_style";

    /**
     * Unlike the lower-case keys above, these two values contain capitals and must be matched
     * exactly as written.
     */
    public static final String KEY_SUPPORT_SCAN_EVERYTHING = "Support_Scan_Everything";

    public static final String KEY_SCAN_TAB_CONFIGS = "Scan_Tab_Config";

    public static final String KEY_EXTERNAL_THROUGH = "externalThrough";
    public static final String KEY_MULTI_CODES_CHOOSE_OPT = "multi_codes_choose_opt";
    public static final String KEY_NEW_SCAN_LAYZY_TIME = "new_scan_lazy_recognize_time";
    public static final String SCAN_USE_COMMON_CAMERA = "scan_use_common_camera";
    /**
     * These are fixed identifier and tag strings, used verbatim; nothing in this class parses
     * them.
     */
    public static final String SCAN_SPM = "a48.b136.c2826";
    public static final String H5_APP_ID = "20000067";
    public static final String PTAG = "Performance";

    public static final String ALIPAY_NAME = "com.eg.android.AlipayGphone";
    public static final String SCAN_RESTART_SOURCE = "scan_restart";
    /**
     * WEB_VIEW and METHOD_WEBVIEW hold the same text "webview", so equals() between them is true
     * and either one can be used in a comparison.
     */
    public static final String WEB_VIEW = "webview";
    public static final String METHOD_WEB     = "web";
    public static final String METHOD_NATIVE  = "native";
    public static final String METHOD_WEBVIEW = "webview";
    public static final String METHOD_MSPAY   = "mspay";
    public static final String METHOD_OVERLAY = "overlay";
    /**
     * These fragments are built for concatenation. APPID_UPPER + "x" + SCHEME_LINKED + BIZ_TYPE +
     * "y" yields "appId=x&bizType=y". Each prefix already carries its '=', so adding another '='
     * would double it.
     */
    public static final String APPID_UPPER = "appId=";
    public static final String SCHEME_LINKED = "&";
    public static final String BIZ_TYPE = "bizType=";
    public static final String BIZ_DATA = "bizData=";

    public static final String SCAN_TYPE = "scanType";
    /**
     * ACTION_TYPE is the key, and the four ACTION_TYPE_* strings below are values named after it.
     * "actionType" is also an entry of INPUT_SCAN_PARAM_KEYS.
     */
    public static final String ACTION_TYPE = "actionType";
    public static final String ACTION_TYPE_SCAN = "scan";
    public static final String ACTION_TYPE_ROUTE = "route";
    public static final String ACTION_TYPE_SHORTCUT = "shortcut";
    public static final String ACTION_TYPE_SDK_ROUTE = "sdk_route";

    // 二维码
    public static final String QR_CODE = "qrcode";
    public static final String CODE_CONTENT = "codeContent";

    // 条形码
    public static final String BAR_CODE = "barCode";
    public static final String CODE_TYPE = "codeType";

    // 卡券
    public static final String CARD = "card";

    public static final String KEY_POSTCODE = "postcode";

    // 需要返回的版本信息
    public static final String VERSION = "version";

    // 需要返回的appid信息，当前为alipay
    public static final String APPID = "appid";
    /**
     * APPID holds "appid" in all lower case. That differs from the "appId" entry in
     * INPUT_SCAN_PARAM_KEYS and from the "appId=" prefix in APPID_UPPER, so these are not
     * interchangeable.
     */
    public static final String APPID_CONTENT = "alipay";

    // 需要返回的系统信息，当前为android
    public static final String SYSTEM = "system";
    public static final String SYSTEM_CONTENT = "android";

    /**
     * The static block below fills this set with eleven keys. Membership tests are exact, so
     * "appId" matches but "appid" does not. Several entries repeat constants of this class as
     * literals (for example SCAN_TYPE, ACTION_TYPE, CODE_CONTENT, QR_CODE, SELECTED_TAB,
     * SCHEME_PARAMS and KEY_SCAN_SHOW_TABS). Changing one of those values therefore means changing
     * this list as well.
     */
    public static Set<String> INPUT_SCAN_PARAM_KEYS = new HashSet<String>();

    static {
        // Runs once during class initialisation, before any code can read the set. A repeated add
        // would be ignored by the HashSet.
        INPUT_SCAN_PARAM_KEYS.add("appId");
        INPUT_SCAN_PARAM_KEYS.add("sourceId");
        INPUT_SCAN_PARAM_KEYS.add("backTitle");
        INPUT_SCAN_PARAM_KEYS.add("configs");
        INPUT_SCAN_PARAM_KEYS.add("scanType");
        INPUT_SCAN_PARAM_KEYS.add("actionType");
        INPUT_SCAN_PARAM_KEYS.add("codeContent");
        INPUT_SCAN_PARAM_KEYS.add("qrcode");
        INPUT_SCAN_PARAM_KEYS.add("selectedTab");
        INPUT_SCAN_PARAM_KEYS.add("showOthers");
        INPUT_SCAN_PARAM_KEYS.add("schemeParams");
    }

    /**
     * 扫码UI 类型
     */
    public static final String UI_TYPE_MAIN                = "ui_main";
    /**
     * The tool UI types sit beside UI_TYPE_MAIN. The recognize types below carry matching names
     * and add a default that has no UI counterpart.
     */
    public static final String UI_TYPE_TOOL_QR             = "ui_tool_qr";
    public static final String UI_TYPE_TOOL_LOTTERY        = "ui_tool_lottery";
    public static final String UI_TYPE_TOOL_BAR            = "ui_tool_bar";

    /**
     * 识别类型
     */
    public static final String RECOGNIZE_TYPE_TOOL_QR      = "recognize_tool_qr";
    public static final String RECOGNIZE_TYPE_TOOL_LOTTERY = "recognize_tool_lottery";
    public static final String RECOGNIZE_TYPE_TOOL_BAR     = "recognize_tool_bar";
    public static final String RECOGNIZE_TYPE_TOOL_DEFAULT = "recognize_tool_default";

    public static final String KEY_MA_NOTICE_TEXT = "key_notice_text";

    public static final String SCAN_CAMERA_ERROR_HELP_LINK_PARAMS = "SCAN_CAMERA_ERROR_HELP_LINK_PARAMS";
    /**
     * The three literals are joined at compile time into one constant string, so the pieces must
     * stay in this order.
     */
    public static final String SCAN_CAMERA_ERROR_HELP_LINK = "https://csmobile." +
            "alipay.com/detailSolution.htm?knowledgeType=1&scene=app_saoyisao_yi" +
            "chang&questionId=201602068978";

    public static final String LORREZO_LINK_SPM_ID = "a48.b136";
    public static final String SCAN_BIZ_TYPE = "Scan";
    public static final String AR_SCAN_TAB_CONFIG = "saoYiSaoConfig";
    public static final String TRANSLATE_SCAN_TAB_CONFIG = "AP_TRANSLATOR_TAB_CONFIG";
    /**
     * These config field names mix camelCase ("showTorch") and upper snake case ("CONFIG_DATA"),
     * and matching against them is exact.
     */
    public static final String KEY_CONFIG_TOP_ITEM_SHOW_TORCH = "showTorch";
    public static final String KEY_CONFIG_TOP_ITEM_SHOW_ALBUM = "showAlbum";

    public static final String KEY_CONFIG_TOP_ITEM_SHOW_MORE = "showMoreAction";
    public static final String KEY_SPACE_CODE = "SCAN_BOTTOM_LOGO";
    public static final String KEY_CONFIG_DATA = "CONFIG_DATA";
    public static final String KEY_CONFIG_TRANSLATOR_DATA = "CONFIG_TRANSLATOR_DATA";
    public static final String KEY_SCAN_CONFIG_DATA = "SCAN_CONFIG_DATA";
    public static final String KEY_CONFIG_TIP_OBJECT_ID = "tipObjectId";

    public static final String KEY_CONFIG_SHOW_SCAN_ANIMATION = "SHOW_SCAN_ANIMATION";
    public static final String KEY_CONFIG_SCAN_CHANNEL = "SCAN_CHANNEL";

    /**
     * 当前选中tab
     */
    public static final String SELECTED_TAB                = "selectedTab";

    public static final String KEY_SCAN_ANIMATION_AHEAD    = "scan_animation_ahead";

    /**
     *  扫码pop 项
     */
    public static final String KEY_POP_MENU_LIST = "list";

    public static final String KEY_GUIDE_FEEDBACK =  "key_guide_feedback";

    //相机移除内存回收
    public static final String KEY_CAMERA_REMOVE_TASK   = "camera_remove_task";
    public static final String KEY_OPTIMIZED_SHOW_RPC_PROGRESS   = "optimized_show_rpc_progress";//极致优化，显示rpc
    public static final String KEY_CACHEHIT_NOT_RPC   = "cache_hit_not_rpc";//检测模式，命中证据后不走rpc
    public static final String KEY_CAMERA_ENABLE_PV_WATCH_DOG = "camera_watch_dog_duration";//过程视图异常判断
    public static final String KEY_ALBUM_SHOW_RPC_PROGRESS = "album_show_rpc_progress";//相册优化

    public static final String SCHEME_PARAMS = "schemeParams";

    /**
     * The field name mentions tabs, but the stored key is "showOthers", the same string listed in
     * INPUT_SCAN_PARAM_KEYS.
     */
    public static final String KEY_SCAN_SHOW_TABS = "showOthers";
    public static final String KEY_SCAN_SHOW_PAY = "showPay";

    public static final String SCAN_MAIN_TIP = "scan_tip";
    public static final String JUMP_SELF_DESTROY = "jump_self_destroy";
    public static final String JUMP_PAY_SUCCESS = "scan_jump_pay_success";
    public final static String KEY_ALIPAY_INSIDE_SDK = "alipay-inside-sdk";
    public final static String KEY_ALIPAY_INSIDE_WALLET = "alipay-inside-wallet";

    public final static String KEY_TORCH_SUPPORT_BLACKLIST = "torch_black_list";

    /**
     * 禁止机型自动放大
     */
    public final static String KEY_ZOOM__DISABLE_AUTO_ENLARGE_DEVICE = "disable_zoom_device";

    public static final String MA_RESULT_EXTRA_INPUT = "ma_result_extra_input";
    public static final String SCHEME_EXTRA_INPUT = "extra_scheme";
    public static final String SCAN_TRANSMISSION_PARAMS = "scan_transmission_params";

    //bqc
    public final static String BQCSERVICE_FIRST_SETUP = "bqcservice_first_setup";
    //来源之 主扫tips点击
    public static final String SCAN_ENTRY_MAIN = "20000001#topIcon";
    public static final String SCAN_ENTRY_ADDITION = "addition_scan";
    //来源之 饿了么企业支付主扫tips点击
    public final static String SOURCE_ELE_QIYE_ZHIFU = "ele_qiyezhifu_zhusao";
    public static final String KEY_POWER_SAVE_TIME = "key_power_save_time";//节电模式时间戳
    /**
     * Five state codes numbered 0 to 4 with no gaps. 0 is the normal case, and they are compared
     * as plain ints.
     */
    public static final int TYPE_NETWORK_OK = 0;//网络正常
    public static final int TYPE_NETWORK_NO_OPEN = 1;//无网络
    public static final int TYPE_INVALID_WIFI = 2;//无效wifi
    public static final int TYPE_POWER_SAVE = 3;//节电模式
    public static final int TYPE_CAMERA_NO_OPEN = 4;//相机未开启

    public static final String ENABLE_VIEW_FRAME_RECOGNIZE = "enable_view_frame_recognize";
}
