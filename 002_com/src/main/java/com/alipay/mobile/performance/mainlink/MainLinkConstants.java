/*
 * Holds the string keys shared by the recorders: link ids, phase names and one parameter key. Link
 * ids are sent as param1 and used by MainLinkRecorder to look up records, and phase names become
 * phase-map keys and ext-param keys. Each value equals its own constant name, and values are
 * reported exactly as written, so renaming a value changes what the reports contain.
 * LinkRecord.commit compares against the scan-pay, scan-code and client-startup constants by
 * value.
 */
package com.alipay.mobile.performance.mainlink;

/**
 * 主链路打点所需要的常量，链路和阶段打点都在这里定义
 */
public class MainLinkConstants {
    /**
     * 主链路－扫码支付
     */
    public static final String LINK_SCAN_PAY = "LINK_SCAN_PAY";
    /**
     * Takes the same LINK_SCAN_CODE_IND phase copy at commit as LINK_SCAN_PAY.
     */
    public static final String LINK_SCAN_PAY_FIXED = "LINK_SCAN_PAY_FIXED";
    /**
     * 主链路－上方扫码
     */

    public static final String LINK_SCAN_CODE = "LINK_SCAN_CODE";
    /**
     * Record whose launch, scan and RPC times LinkRecord.commit copies into the scan-pay and
     * scan-code links; it also reports without throttling.
     */
    public static final String LINK_SCAN_CODE_IND = "LINK_SCAN_CODE_IND";

    /**
     * 主链路－转账
     */
    public static final String LINK_TRANSFER = "LINK_TRANSFER";

    /**
     * 主链路－账单
     */
    public static final String LINK_BILL = "LINK_BILL";

    /**
     * 主链路－钱包
     */
    public static final String LINK_FUND = "LINK_FUND";

    /**
     * 主链路－朋友
     */
    public static final String LINK_SOCIAL = "LINK_SOCIAL";

    /**
     * 主链路－朋友推送
     */
    public static final String LINK_SOCIAL_PUSH = "LINK_SOCIAL_PUSH";

    /**
     * 主链路－向收银台付款
     */
    public static final String LINK_CASHIER = "LINK_CASHIER";
    
    /**
     * 主链路－付款码付款
     */
    public static final String LINK_PAY_CODE = "LINK_PAY_CODE";

    /**
     * 主链路－外卡向收银台付款
     */
    public static final String LINK_CASHIER_EXTERNAL = "LINK_CASHIER_EXTERNAL";
    
    /**
     * 主链路－朋友-O2O
     */
    public static final String LINK_O2O = "LINK_O2O";

    /**
     * 主链路－登录
     */
    public static final String LINK_LOGIN = "LINK_LOGIN";

    /**
     * 主链路－朋友-动态
     */
    public static final String LINK_TIMELINE = "LINK_TIMELINE";
    /**
     * Separate link id for the refresh, so it gets its own throttle entry, separate from
     * LINK_TIMELINE.
     */
    public static final String LINK_TIMELINE_REFRESH = "LINK_TIMELINE_REFRESH";
    /**
     * Phase name paired with LINK_TIMELINE_REFRESH.
     */
    public static final String PHASE_TIMELINE_REFRESH = "PHASE_TIMELINE_REFRESH";

    /**
     * 从点击安装包图标开始计时
     */
    public static final String PHASE_CLIENT_STARTUP = "PHASE_CLIENT_STARTUP";

    
    /**
     * 快速调起扫码后添加的descption信息
     */
    public static final String PARAM_SCAN_CODE_IND_SCAN_RESULT = "PARAM_SCAN_CODE_IND_SCAN_RESULT";

    // 扫码付款
    public static final String PHASE_SCAN_PAY_LAUNCH = "PHASE_SCAN_PAY_LAUNCH";
    /**
     * The scan-pay phases are recorded by callers; commit only adds the three copied scan-code
     * times to them.
     */
    public static final String PHASE_SCAN_PAY_INPUT_CONF = "PHASE_SCAN_PAY_INPUT_CONF";
    public static final String PHASE_SCAN_PAY_FIXED_PAY = "PHASE_SCAN_PAY_FIXED_PAY";
    public static final String PHASE_SCAN_PAY_PAY = "PHASE_SCAN_PAY_PAY";

    // 上方扫码
    public static final String PHASE_SCAN_CODE_USER_PROFILE = "PHASE_SCAN_CODE_USER_PROFILE";
    /**
     * Target names that the LINK_SCAN_CODE copy writes; the launch, scan and RPC values come from
     * the three _IND phases below.
     */
    public static final String PHASE_SCAN_CODE_LAUNCH = "PHASE_SCAN_CODE_LAUNCH";
    public static final String PHASE_SCAN_CODE_SCAN = "PHASE_SCAN_CODE_SCAN";
    public static final String PHASE_SCAN_CODE_SCAN_RPC = "PHASE_SCAN_CODE_SCAN_RPC";
    
    /**
     * Source names read from the LINK_SCAN_CODE_IND record; scan-pay links also store the copied
     * times under these same names.
     */
    public static final String PHASE_SCAN_CODE_IND_LAUNCH = "PHASE_SCAN_CODE_IND_LAUNCH";
    public static final String PHASE_SCAN_CODE_IND_SCAN = "PHASE_SCAN_CODE_IND_SCAN";
    public static final String PHASE_SCAN_CODE_IND_SCAN_RPC = "PHASE_SCAN_CODE_IND_SCAN_RPC";
    

    // 账单
    public static final String PHASE_BILL_LIST_LAUNCH = "PHASE_BILL_LIST_LAUNCH";

    // 钱包
    public static final String PHASE_FUND_LAUNCH = "PHASE_FUND_LAUNCH";
    /**
     * Second phase of LINK_FUND, after PHASE_FUND_LAUNCH.
     */
    public static final String PHASE_FUND_SHOW_DATA = "PHASE_FUND_SHOW_DATA";

    // 生活圈模块
    public static final String PHASE_SOCIAL_LAUNCH = "PHASE_SOCIAL_LAUNCH";
    /**
     * LINK_SOCIAL phases sit beside the separate LINK_SOCIAL_PUSH phases below.
     */
    public static final String PHASE_SOCIAL_SEND = "PHASE_SOCIAL_SEND";
    public static final String PHASE_SOCIAL_SESSION = "PHASE_SOCIAL_SESSION";
    
    // 生活圈推送
    public static final String PHASE_SOCIAL_PUSH_LAUNCH = "PHASE_SOCIAL_PUSH_LAUNCH";
    public static final String PHASE_SOCIAL_PUSH_SESSION = "PHASE_SOCIAL_PUSH_SESSION";

    // 转账
    public static final String PHASE_TRANSFER_LAUNCH = "PHASE_TRANSFER_LAUNCH";
    /**
     * Transfer phases in the order their names imply, though the map keeps the order in which they
     * are actually recorded.
     */
    public static final String PHASE_TRANSFER_SELECT_FRIEND = "PHASE_TRANSFER_SELECT_FRIEND";
    public static final String PHASE_TRANSFER_FINISH_TRANSFER = "PHASE_TRANSFER_FINISH_TRANSFER";

    // 收银台付款
    public static final String PHASE_CASHIER = "PHASE_CASHIER";

    // 外卡收银台付款
    public static final String PHASE_CASHIER_EXTERNAL = "PHASE_CASHIER_EXTERNAL";
    
    // O2O
    public static final String PHASE_O2O_LAUNCH = "PHASE_O2O_LAUNCH";
    /**
     * O2O phases after PHASE_O2O_LAUNCH.
     */
    public static final String PHASE_O2O_SEARCH_SELECT = "PHASE_O2O_SEARCH_SELECT";
    public static final String PHASE_O2O_DETAIL = "PHASE_O2O_DETAIL";
    public static final String PHASE_O2O_GET_CUT_OFF = "PHASE_O2O_GET_CUT_OFF";
    public static final String PHASE_O2O_PAY = "PHASE_O2O_PAY";
    
    // 登录
    public static final String PHASE_LINK_LOGIN_RPC = "PHASE_LINK_LOGIN_RPC";
    
    /**
     * Phase name with no link or prefix of its own.
     */
    public static final String 
    PHASE_DISCOUNTCARD_LIST = "PHASE_DISCOUNTCARD_LIST";
    
    /**
     * 付款码启动速度打点
     */
    public static final String
    PHASE_PAY_CODE_LAUNCH_ONLINE = "PHASE_PAY_CODE_LAUNCH_ONLINE";
    
    /**
     * Offline counterpart of PHASE_PAY_CODE_LAUNCH_ONLINE; both are distinct keys, so one record
     * can hold both.
     */
    public static final String
    PHASE_PAY_CODE_LAUNCH_OFFLINE = "PHASE_PAY_CODE_LAUNCH_OFFLINE";
    
    /**
     * Fragment-level launch times, kept as keys separate from the page-level launch phases above.
     */
    public static final String
    PHASE_PAY_CODE_FRAGMENT_LAUNCH_ONLINE = "PHASE_PAY_CODE_FRAGMENT_LAUNCH_ONLINE";
    
    public static final String
    PHASE_PAY_CODE_FRAGMENT_LAUNCH_OFFLINE = "PHASE_PAY_CODE_FRAGMENT_LAUNCH_OFFLINE";
    
    /**
     * Pay-code phases that follow the launch phases.
     */
    public static final String PHASE_PAY_CODE_AUTO_PAY = "PHASE_PAY_CODE_AUTO_PAY";
    
    public static final String PHASE_PAY_CODE_PAY = "PHASE_PAY_CODE_PAY";
    
    public static final String PHASE_PAY_CODE_SCAN = "PHASE_PAY_CODE_SCAN";
}
