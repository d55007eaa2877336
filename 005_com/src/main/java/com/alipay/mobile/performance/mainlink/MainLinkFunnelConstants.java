/*
 * Ids and outcome values for funnel points sent by MainLinkFunnelRecorder. The funnel id goes in
 * param1, a phase id in param2, and SUCCESS or FAIL in param3. Phase values repeat across funnels,
 * for example "LAUNCH" and "PAY", so a phase is identified only together with its funnel id.
 */
package com.alipay.mobile.performance.mainlink;

/**
 * this class defines some constant values used by main link funnel recorder
 */
public class MainLinkFunnelConstants {

    public static final String MAIN_LINK_FUNNEL = "MainLinkFunnel";

    /**
     * The recorder sets SUCCESS from enterFunnelPhase and FAIL from failEnteringFunnelPhase.
     */
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    public static final String FAIL_USER_QUIT = "userQuit";

    // key of fail reason
    public static final String KEY_FAIL_REASON = "key_fail_reason";

    //主链路名称
    public static final String FUNNEL_SCAN_CODE_IND = "FUNNEL_SCAN_CODE_IND";
    public static final String FUNNEL_SCAN_PAY = "FUNNEL_SCAN_PAY";
    public static final String FUNNEL_SCAN_PAY_FIXED = "FUNNEL_SCAN_PAY_FIXED";
    public static final String FUNNEL_PAY_CODE = "FUNNEL_PAY_CODE";
    public static final String FUNNEL_O2O = "FUNNEL_O2O";

    //扫码支付环节
    public static final String PHASE_SCAN_PAY_LAUNCH = "LAUNCH";
    public static final String PHASE_SCAN_PAY_INPUT_CONF = "INPUT_CONF";
    public static final String PHASE_SCAN_PAY_PAY = "PAY";

    //固码支付环节
    public static final String PHASE_SCAN_PAY_FIXED_LAUNCH = "LAUNCH";
    public static final String PHASE_SCAN_PAY_FIXED_PAY = "PAY";

    //条码、出码 环节
    public static final String PHASE_PAY_CODE_LAUNCH = "LAUNCH";
    public static final String PHASE_PAY_CODE_PAY = "PAY";
    public static final String PHASE_PAY_CODE_GENERATE_CODE = "GENERATE_CODE";
    public static final String PHASE_PAY_CODE_AUTO_PAY = "AUTO_PAY";

    //O2O环节
    public static final String PHASE_O2O_GET_CUT_OFF = "GET_CUT_OFF";
    public static final String PHASE_O2O_GET_CUT_OFF_CLICK = "GET_CUT_OFF_CLICK";

    // 扫码闲逛环节
    public static final String PHASE_SCAN_CODE_IND_LAUNCH = "LAUNCH";
    public static final String PHASE_SCAN_CODE_IND_SCAN = "SCAN";
    public static final String PHASE_SCAN_CODE_IND_SCAN_RPC = "SCAN_RPC";

}
