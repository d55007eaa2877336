/*
 * Reports business failures to the platform monitor logger and echoes each report to the debug
 * log. Every report uses the fixed type MTBIZ_O2O. The second argument names what failed and is
 * expected to be one of the constants here, which are grouped by feature area. bizLogMonitor drops
 * reports with an empty sub-name, turns the integer failure code into a String and passes the
 * caller's extra parameters through unchanged.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.Map;

public class MonitorBizLogHelper {
    /**
     * Top-level business type sent with every report from bizLogMonitor, so callers supply only
     * the sub-name.
     */
    public static final String MTBIZ_O2O = "BIZ_O2O";
    /**
     * Each sub-name's value is the same text as its constant name, so the monitor receives exactly
     * that text, spelling included. Changing a value changes what is reported even if the constant
     * name stays the same.
     */
    public static final String BIZ_O2O_HOME_FAILED = "BIZ_O2O_HOME_FAILED";

    public static final String BIZ_O2O_HOME_SUB_FAILED = "BIZ_O2O_HOME_SUB_FAILED";

    public static final String BIZ_O2O_LBS_INNER_FAILED = "BIZ_O2O_LBS_INNER_FAILED";

    public static final String BIZ_O2O_SEARCH_FAILED = "BIZ_O2O_SEARCH_FAILED";

    public static final String BIZ_O2O_GO_TO_BUY_FAILED = "BIZ_O2O_GO_TO_BUY_FAILED";

    public static final String BIZ_O2O_ITEM_DETAIL_FAILED = "BIZ_O2O_ITEM_DETAIL_FAILED";

    public static final String BIZ_O2O_ITEM_USE_FAILED = "BIZ_O2O_ITEM_USE_FAILED";

    public static final String BIZ_O2O_SCORE_RANK_FAILED = "BIZ_O2O_SCORE_RANK_FAILED";

    public static final String BIZ_O2O_APPLY_FAILED = "BIZ_O2O_APPLY_FAILED";

    public static final String BIZ_O2O_ADD_COMMENT_FAILED = "BIZ_O2O_ADD_COMMENT_FAILED";

    public static final String BIZ_O2O_DISCOUNT_CAN_USE_FAILED = "BIZ_O2O_DISCOUNT_CAN_USE_FAILED";

    public static final String BIZ_O2O_HOME_MRP_FAILED = "BIZ_O2O_HOME_MRP_FAILED";

    // search
    public static final String BIZ_O2O_SEARCH_MENU_FAILED = "BIZ_O2O_SEARCH_MENU_FAILED";

    public static final String BIZ_O2O_SEARCH_HOT_WORD_FAILED = "BIZ_O2O_SEARCH_HOT_WORD_FAILED";

    public static final String BIZ_O2O_SEARCH_HINT_WORD_FAILED = "BIZ_O2O_SEARCH_HINT_WORD_FAILED";

    // poph5

    public static final String BIZ_O2O_POPEYE_HOTSHOP_CATEGORY_FAILED = "BIZ_O2O_POPEYE_HOTSHOP_CATEGORY_FAILED";

    public static final String BIZ_O2O_POPEYE_HOTSHOP_FAILED = "BIZ_O2O_POPEYE_HOTSHOP_FAILED";

    public static final String BIZ_O2O_POPEYE_FUTURE_CATEROTY_FAILED = "BIZ_O2O_POPEYE_FUTURE_CATEROTY_FAILED";

    public static final String BIZ_O2O_POPEYE_FUTURE_FAILED = "BIZ_O2O_POPEYE_FUTURE_FAILED";

    // 优惠券
    public static final String BIZ_O2O_FAST_VOUCHER_LIST_FAILED = "BIZ_O2O_FAST_VOUCHER_LIST_FAILED";

    /**
     * Sub-names are plain Strings, so nothing stops two constants from sharing a value; keep each
     * value unique so reports from different features stay apart.
     */
    public static final String BIZ_O2O_MERCHANT_DETAIL_FAILED = "BIZ_O2O_MERCHANT_DETAIL_FAILED";
    public static final String BIZ_O2O_COLLECTLIST_LIST_FAILED = "BIZ_O2O_COLLECTLIST_LIST_FAILED";
    public static final String BIZ_O2O_COLLECTLIST_CANCEL_FAILED = "BIZ_O2O_COLLECTLIST_CANCEL_FAILED";

    public static final String BIZ_O2O_MERCHANT_SUB_DETAIL_FAILED = "BIZ_O2O_MERCHANT_SUB_DETAIL_FAILED";
    public static final String BIZ_O2O_ARTICLE_COLLECTLIST_LIST_FAILED = "BIZ_O2O_ARTICLE_COLLECTLIST_LIST_FAILED";
    public static final String BIZ_O2O_ARTICLE_COLLECTLIST_CANCEL_FAILED = "BIZ_O2O_ARTICLE_COLLECTLIST_CANCEL_FAILED";
    // 惠商品收藏
    public static final String BIZ_O2O_GOODS_COLLECTLIST_LIST_FAILED = "BIZ_O2O_GOODS_COLLECTLIST_LIST_FAILED";
    public static final String BIZ_O2O_GOODS_COLLECTLIST_CANCEL_FAILED = "BIZ_O2O_GOODS_COLLECTLIST_CANCEL_FAILED";

    // 商家营销活动
    public static final String BIZ_O2O_MERCHANT_MARKETING_FAILED = "BIZ_O2O_MERCHANT_MARKETING_FAILED";
    // 电子票
    public static final String BIZ_ALIPASS_LIST_FAILED = "BIZ_ALIPASS_LIST_FAILED";
    public static final String BIZ_ALIPASS_SHARE_FAILED = "BIZ_ALIPASS_SHARE_FAILED";
    public static final String BIZ_ALIPASS_CANCEL_SHARE_FAILED = "BIZ_ALIPASS_CANCEL_SHARE_FAILED";
    public static final String BIZ_ALIPASS_CARD_DETAIL_FALIED = "BIZ_ALIPASS_CARD_DETAIL_FALIED";
    public static final String BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED = "BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED";



    //问答
    public static final String BIZ_O2O_LC_ADD_ANSWER_FAILED = "BIZ_O2O_LC_ADD_ANSWER_FAILED";
    public static final String BIZ_O2O_LC_CREATE_QUESTION_PUBLIC_FAILED = "BIZ_O2O_LC_CREATE_QUESTION_PUBLIC_FAILED";
    public static final String BIZ_O2O_LC_CREATE_QUESTION_SEARCH_THEME_FAILED = "BIZ_O2O_LC_CREATE_QUESTION_SEARCH_THEME_FAILED";
    public static final String BIZ_O2O_LC_MY_QUESTION_FAILED = "BIZ_O2O_LC_MY_QUESTION_FAILED";
    public static final String BIZ_O2O_LC_QUERY_ACCEPT_INVITED_FAILED = "BIZ_O2O_LC_QUERY_ACCEPT_INVITED_FAILED";
    public static final String BIZ_O2O_LC_QUESTION_CREATE_CHECK_FAILED = "BIZ_O2O_LC_QUESTION_CREATE_CHECK_FAILED";
    public static final String BIZ_O2O_LC_QUESTION_DETAIL_FAILED = "BIZ_O2O_LC_QUESTION_DETAIL_FAILED";
    public static final String BIZ_O2O_LC_RANDOM_QUERY_AUTHOR_FAILED = "BIZ_O2O_LC_RANDOM_QUERY_AUTHOR_FAILED";
    public static final String BIZ_O2O_LC_RECOMMEND_MERCHANT_FAILED = "BIZ_O2O_LC_RECOMMEND_MERCHANT_FAILED";
    public static final String BIZ_O2O_LC_RECOMMEND_QUESTION_FAILED = "BIZ_O2O_LC_RECOMMEND_QUESTION_FAILED";
    public static final String BIZ_O2O_LC_SEARCH_MERCHANT_FAILED = "BIZ_O2O_LC_SEARCH_MERCHANT_FAILED";
    public static final String BIZ_O2O_LC_SEARCH_QUESTION_FAILED = "BIZ_O2O_LC_SEARCH_QUESTION_FAILED";
    public static final String BIZ_O2O_LC_SET_ACCEPT_INVITED_FAILED = "BIZ_O2O_LC_SET_ACCEPT_INVITED_FAILED";
    public static final String BIZ_O2O_LC_THEME_DETAIL_FAILED = "BIZ_O2O_LC_THEME_DETAIL_FAILED";

    public static final String BIZ_O2O_PURCHASE_ORDERDETAIL_FAILED = "BIZ_O2O_PURCHASE_ORDERDETAIL_FAILED";
    public static final String BIZ_O2O_PURCHASE_ORDERDETAIL_CR_FAILED = "BIZ_O2O_PURCHASE_ORDERDETAIL_CR_FAILED";
    public static final String BIZ_O2O_PURCHASE_ORDERDETAIL_CANCEL_FAILED = "BIZ_O2O_PURCHASE_ORDERDETAIL_CANCEL_FAILED";
    public static final String BIZ_O2O_PURCHASE_ORDERLIST_FAILED = "BIZ_O2O_PURCHASE_ORDERLIST_FAILED";
    public static final String BIZ_O2O_PURCHASE_ORDERLIST_REFRESH_FAILED = "BIZ_O2O_PURCHASE_ORDERLIST_REFRESH_FAILED";

    public static final String BIZ_O2O_PURCHASE_PRODUCTDETAIL_FAILED= "BIZ_O2O_PURCHASE_PRODUCTDETAIL_FAILED";
    public static final String BIZ_O2O_PURCHASE_PRODUCTLIST_FAILED = "BIZ_O2O_PURCHASE_PRODUCTLIST_FAILED";
    public static final String BIZ_O2O_PURCHASE_SELECTSHOP_FAILED = "BIZ_O2O_PURCHASE_SELECTSHOP_FAILED";

    /**
     * Unlike the other sub-names this one has no FAILED suffix, but a caller reports it through
     * bizLogMonitor in the same way.
     */
    public static final String BIZ_O2O_NO_FLYBIRD_TEMPLATEID = "BIZ_O2O_NO_FLYBIRD_TEMPLATEID";

    /**
     * extParams is handed to the monitor as given, raw-typed and without copying or checking its
     * contents.
     */
    public static void bizLogMonitor(String subName, int faiCode, Map extParams) {
        // A null or empty sub-name returns before both the monitor report and the debug line, so
        // such calls leave no trace at all.
        if (TextUtils.isEmpty(subName)) return;
        // The monitor call takes the code as text: for example, faiCode 1003 becomes "1003" and a
        // negative code keeps its sign, as in "-1".
        String failCode = String.valueOf(faiCode);
        LoggerFactory.getMonitorLogger().mtBizReport(MTBIZ_O2O, subName, failCode, extParams);
        // Written only after the monitor call returns. String concatenation prints extParams with
        // Map.toString, so a null map shows as "null" and a filled one as {key=value, ...}.
        O2OLog.getInstance().debug("MonitorBizLogHelper", "subName=" + subName + ", faiCode=" + faiCode + ", extParams=" + extParams);
    }
}
