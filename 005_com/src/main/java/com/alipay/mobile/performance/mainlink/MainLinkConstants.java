/*
 * String ids for link records and their phases, used with LinkRecord. Each value equals its
 * constant's name, so ids in reports match the code. Link ids select a LinkRecord and form part of
 * the SharedPreferences key for the six-hour report limit. Phase ids are keys in a record's phase
 * map and are sent as ext param names on commit.
 */
package com.alipay.mobile.performance.mainlink;

public class MainLinkConstants {

    /**
     * Changing a link id's value changes its preference key "LastCommitTime"+id, so earlier report
     * times no longer apply to it.
     */
    public static final String LINK_SOCIAL = "LINK_SOCIAL";
    public static final String LINK_SOCIAL_PUSH = "LINK_SOCIAL_PUSH";
    public static final String LINK_TRANSFER = "LINK_TRANSFER";
    /**
     * Committing this link or LINK_SCAN_PAY_FIXED copies the LINK_SCAN_CODE_IND phases into the
     * report under their IND ids.
     */
    public static final String LINK_SCAN_PAY = "LINK_SCAN_PAY";
    public static final String LINK_SCAN_PAY_FIXED = "LINK_SCAN_PAY_FIXED";
    public static final String LINK_CASHIER = "LINK_CASHIER";
    public static final String LINK_CASHIER_EXTERNAL = "LINK_CASHIER_EXTERNAL";
    public static final String LINK_O2O = "LINK_O2O";
    public static final String LINK_PAY_CODE = "LINK_PAY_CODE";
    public static final String LINK_FUND = "LINK_FUND";
    public static final String LINK_LOGIN = "LINK_LOGIN";
    /**
     * Committing this link copies the LINK_SCAN_CODE_IND phases into the report under the
     * PHASE_SCAN_CODE_* ids below.
     */
    public static final String LINK_SCAN_CODE = "LINK_SCAN_CODE";
    public static final String LINK_TIMELINE = "LINK_TIMELINE";
    /**
     * Source record for the phases that LinkRecord.commit copies into the scan-pay and scan-code
     * links.
     */
    public static final String LINK_SCAN_CODE_IND = "LINK_SCAN_CODE_IND";

    public static final String PHASE_CLIENT_STARTUP = "PHASE_CLIENT_STARTUP"; // used to record client startup time

    public static final String PHASE_SOCIAL_LAUNCH = "PHASE_SOCIAL_LAUNCH";
    public static final String PHASE_SOCIAL_PUSH_LAUNCH = "PHASE_SOCIAL_PUSH_LAUNCH";
    public static final String PHASE_SOCIAL_PUSH_SESSION = "PHASE_SOCIAL_PUSH_SESSION";
    public static final String PHASE_SOCIAL_SESSION = "PHASE_SOCIAL_SESSION";
    public static final String PHASE_SOCIAL_SEND = "PHASE_SOCIAL_SEND";

    /**
     * Phase ids are used as map keys and ext param names, so each must be unique within the link
     * that records it.
     */
    public static final String PHASE_SCAN_PAY_LAUNCH = "PHASE_SCAN_PAY_LAUNCH";
    public static final String PHASE_SCAN_PAY_INPUT_CONF = "PHASE_SCAN_PAY_INPUT_CONF";
    public static final String PHASE_SCAN_PAY_PAY = "PHASE_SCAN_PAY_PAY";

    public static final String PHASE_SCAN_PAY_FIXED_PAY = "PHASE_SCAN_PAY_FIXED_PAY";

    public static final String PHASE_PAY_CODE_SCAN = "PHASE_PAY_CODE_SCAN";

    public static final String PHASE_PAY_CODE_PAY = "PHASE_PAY_CODE_PAY";

    public static final String PHASE_TRANSFER_LAUNCH = "PHASE_TRANSFER_LAUNCH";
    public static final String PHASE_TRANSFER_SELECT_FRIEND = "PHASE_TRANSFER_SELECT_FRIEND";
    public static final String PHASE_TRANSFER_FINISH_TRANSFER = "PHASE_TRANSFER_FINISH_TRANSFER";

    public static final String PHASE_CASHIER = "PHASE_CASHIER";
    public static final String PHASE_CASHIER_EXTERNAL = "PHASE_CASHIER_EXTERNAL";

    public static final String PHASE_TIMELINE_LAUNCH = "PHASE_TIMELINE_LAUNCH";

    public static final String PARAM_SCAN_CODE_IND_SCAN_RESULT = "PARAM_SCAN_CODE_IND_SCAN_RESULT";
    // O2O
    public static final String PHASE_O2O_LAUNCH = "PHASE_O2O_LAUNCH";
    public static final String PHASE_O2O_SEARCH_SELECT = "PHASE_O2O_SEARCH_SELECT";
    public static final String PHASE_O2O_GET_CUT_OFF = "PHASE_O2O_GET_CUT_OFF";
    public static final String PHASE_O2O_PAY = "PHASE_O2O_PAY";
    public static final String PHASE_O2O_DETAIL = "PHASE_O2O_DETAIL";

    // PhaseId of pay code funnel
    public static final String PHASE_PAY_CODE_LAUNCH_ONLINE = "PHASE_PAY_CODE_LAUNCH_ONLINE";
    public static final String PHASE_PAY_CODE_LAUNCH_OFFLINE = "PHASE_PAY_CODE_LAUNCH_OFFLINE";
    public static final String PHASE_PAY_CODE_AUTO_PAY = "PHASE_PAY_CODE_AUTO_PAY";

    public static final String PHASE_LINK_LOGIN_RPC = "PHASE_LINK_LOGIN_RPC";

    // PhaseId of scan code
    public static final String PHASE_SCAN_CODE_LAUNCH = "PHASE_SCAN_CODE_LAUNCH";
    public static final String PHASE_SCAN_CODE_SCAN = "PHASE_SCAN_CODE_SCAN";
    public static final String PHASE_SCAN_CODE_SCAN_RPC = "PHASE_SCAN_CODE_SCAN_RPC";
    public static final String PHASE_SCAN_CODE_USER_PROFILE = "PHASE_SCAN_CODE_USER_PROFILE";
    public static final String PHASE_FUND_LAUNCH = "PHASE_FUND_LAUNCH";
    public static final String PHASE_FUND_SHOW_DATA = "PHASE_FUND_SHOW_DATA";

    // PhaseId of scan code ind
    public static final String PHASE_SCAN_CODE_IND_LAUNCH = "PHASE_SCAN_CODE_IND_LAUNCH";
    public static final String PHASE_SCAN_CODE_IND_SCAN = "PHASE_SCAN_CODE_IND_SCAN";
    public static final String PHASE_SCAN_CODE_IND_SCAN_RPC = "PHASE_SCAN_CODE_IND_SCAN_RPC";

}
