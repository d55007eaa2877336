/*
 * Reports business failures to the monitor logger, always under the business type BIZ_O2O, and
 * echoes each report to the trace logger. Callers pick one of the string constants as the sub name
 * and add a numeric failure code and optional extra parameters.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;

public class MonitorBizLogHelper {
    /**
     * Fixed first argument of every mtBizReport call made here; changing it moves all reports to a
     * different business bucket.
     */
    public static final String MTBIZ_O2O = "BIZ_O2O";
    /**
     * Each constant from here down is a sub name for bizLogMonitor, and its value equals its own
     * name.
     */
    public static final String BIZ_O2O_DISCOUNT_CAN_USE_FAILED = "BIZ_O2O_DISCOUNT_CAN_USE_FAILED";
    public static final String BIZ_O2O_GO_TO_BUY_FAILED = "BIZ_O2O_GO_TO_BUY_FAILED";
    public static final String BIZ_O2O_ADD_COMMENT_FAILED = "BIZ_O2O_ADD_COMMENT_FAILED";
    public static final String BIZ_O2O_SEARCH_FAILED = "BIZ_O2O_SEARCH_FAILED";
    public static final String BIZ_O2O_POPEYE_HOTSHOP_FAILED = "BIZ_O2O_POPEYE_HOTSHOP_FAILED";
    public static final String BIZ_O2O_POPEYE_HOTSHOP_CATEGORY_FAILED = "BIZ_O2O_POPEYE_HOTSHOP_CATEGORY_FAILED";
    public static final String BIZ_O2O_ITEM_DETAIL_FAILED = "BIZ_O2O_ITEM_DETAIL_FAILED";
    public static final String BIZ_O2O_MERCHANT_SUB_DETAIL_FAILED = "BIZ_O2O_MERCHANT_SUB_DETAIL_FAILED";
    public static final String BIZ_O2O_POPEYE_FUTURE_FAILED = "BIZ_O2O_POPEYE_FUTURE_FAILED";
    public static final String BIZ_O2O_POPEYE_FUTURE_CATEROTY_FAILED = "BIZ_O2O_POPEYE_FUTURE_CATEROTY_FAILED";
    public static final String BIZ_O2O_HOME_FAILED = "BIZ_O2O_HOME_FAILED";
    public static final String BIZ_O2O_MERCHANT_DETAIL_FAILED = "BIZ_O2O_MERCHANT_DETAIL_FAILED";
    public static final String BIZ_O2O_SEARCH_HINT_WORD_FAILED = "BIZ_O2O_SEARCH_HINT_WORD_FAILED";
    public static final String BIZ_O2O_SEARCH_HOT_WORD_FAILED = "BIZ_O2O_SEARCH_HOT_WORD_FAILED";
    public static final String BIZ_ALIPASS_PRESENT_FALIED = "BIZ_ALIPASS_PRESENT_FALIED";
    public static final String BIZ_ALIPASS_SHARE_FAILED = "BIZ_ALIPASS_SHARE_FAILED";
    public static final String BIZ_ALIPASS_CANCEL_SHARE_FAILED = "BIZ_ALIPASS_CANCEL_SHARE_FAILED";
    public static final String BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED = "BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED";
    public static final String BIZ_ALIPASS_CARD_DETAIL_FALIED = "BIZ_ALIPASS_CARD_DETAIL_FALIED";
    public static final String BIZ_ALIPASS_LIST_FAILED = "BIZ_ALIPASS_LIST_FAILED";
    public static final String BIZ_O2O_COLLECTLIST_LIST_FAILED = "BIZ_O2O_COLLECTLIST_LIST_FAILED";
    public static final String BIZ_O2O_COLLECTLIST_CANCEL_FAILED = "BIZ_O2O_COLLECTLIST_CANCEL_FAILED";


    public static final String BIZ_O2O_HOME_SUB_FAILED = "BIZ_O2O_HOME_SUB_FAILED";
    public static final String BIZ_O2O_HOME_MRP_FAILED = "BIZ_O2O_HOME_MRP_FAILED";
    public static final String BIZ_O2O_SEARCH_MENU_FAILED = "BIZ_O2O_SEARCH_MENU_FAILED";
    public static final String BIZ_O2O_APPLY_FAILED = "BIZ_O2O_APPLY_FAILED";
    public static final String BIZ_O2O_ITEM_USE_FAILED = "BIZ_O2O_ITEM_USE_FAILED";
    /**
     * Sub name for the case where no template id is available.
     */
    public static final String BIZ_O2O_NO_FLYBIRD_TEMPLATEID = "BIZ_O2O_NO_FLYBIRD_TEMPLATEID";//没有模板id
    public static final String BIZ_O2O_MERCHANT_MARKETING_FAILED = "BIZ_O2O_MERCHANT_MARKETING_FAILED";//营销区接口出错
    public static final String BIZ_O2O_PURCHASE_SELECTSHOP_FAILED = "BIZ_O2O_PURCHASE_SELECTSHOP_FAILED";
    public static final String BIZ_O2O_PURCHASE_ORDERLIST_FAILED = "BIZ_O2O_PURCHASE_ORDERLIST_FAILED";
    public static final String BIZ_O2O_PURCHASE_PRODUCTDETAIL_FAILED = "BIZ_O2O_PURCHASE_PRODUCTDETAIL_FAILED";
    public static final String BIZ_O2O_PURCHASE_PRODUCTLIST_FAILED = "BIZ_O2O_PURCHASE_PRODUCTLIST_FAILED";
    public static final String BIZ_O2O_PURCHASE_ORDERDETAIL_FAILED = "BIZ_O2O_PURCHASE_ORDERDETAIL_FAILED";
    public static final String BIZ_O2O_PURCHASE_ORDERDETAIL_CR_FAILED = "BIZ_O2O_PURCHASE_ORDERDETAIL_CR_FAILED";
    public static final String BIZ_O2O_PURCHASE_ORDERDETAIL_CANCEL_FAILED = "BIZ_O2O_PURCHASE_ORDERDETAIL_CANCEL_FAILED";
    public static final String BIZ_O2O_PURCHASE_ORDERLIST_REFRESH_FAILED = "BIZ_O2O_PURCHASE_ORDERLIST_REFRESH_FAILED";


    /**
     * Reports only when subName is non-empty; a null or empty subName drops both the monitor
     * report and the trace line without error.
     */
    public static void bizLogMonitor(String subName, int faiCode, Map<String, String> eParams) {
        if (!TextUtils.isEmpty(subName)) {
            // The code goes out as its decimal text, e.g. faiCode -3 is sent as "-3"; eParams is
            // handed on as given, null included.
            LoggerFactory.getMonitorLogger().mtBizReport(MTBIZ_O2O, subName, String.valueOf(faiCode), eParams);
            // String concatenation prints a null eParams as "null", so the trace line still
            // appears.
            LoggerFactory.getTraceLogger().debug("MonitorBizLogHelper",
                    "subName="+subName+", faiCode="+faiCode+", extParams="+eParams);
        }
    }
}
