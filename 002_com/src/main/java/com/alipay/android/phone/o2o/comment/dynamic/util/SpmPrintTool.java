package com.alipay.android.phone.o2o.comment.dynamic.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.dynamic.adapter.CommentMainAdapter;
import com.alipay.android.phone.o2o.comment.widget.O2OCommentItemWidget;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobilecsa.common.service.rpc.model.craftsman.BaseCraftsmanInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Click logs of the shop comment list. Each click is logged under the spm id that the list and
 * the comment widget set as the view's tag, so position is the 0-based list position and the logged
 * suffix is 1-based.
 */
public class SpmPrintTool {

    /**
     * Tab type of the list as the comment widget numbers it: 1 for "P", 2 for "F", 0 for any other.
     */
    private static int getTabType(CommentMainAdapter.TabStates tabStates) {
        if (tabStates != null && TextUtils.equals("P", tabStates.currentTabType)) {
            return 1;
        }
        if (tabStates != null && TextUtils.equals("F", tabStates.currentTabType)) {
            return 2;
        }
        return 0;
    }

    private static Map<String, String> buildParams(JSONObject param, String shopId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("shopid", shopId);
        if (param != null) {
            params.put("objectid", param.getString("commentId"));
        }
        return params;
    }

    /**
     * Logs a tap on the like or award button before the operation runs. A comment reached from the
     * purchase list uses the purchase ids, any other the shop comment ids. Other operators log
     * nothing.
     */
    public static void doSpmPrintBeforeOperatorCallback(int position, JSONObject param, int operator, String shopId,
                                                        boolean fromPurchase, CommentMainAdapter.TabStates tabStates,
                                                        Context context) {
        int tabType = getTabType(tabStates);
        String spmId;
        if (operator == O2OCommentItemWidget.OPERATOR_TYPE_LIKE) {
            if (fromPurchase) {
                spmId = tabType == 1 ? "a13.b532.c1307.d2094" : (tabType == 2 ? "a13.b532.c1305.d2090" : "a13.b532.c1306.d2092");
            } else {
                spmId = tabType == 1 ? "a13.b43.c91.d1637" : (tabType == 2 ? "a13.b43.c91.d1636" : "a13.b43.c91.d1638");
            }
        } else if (operator == O2OCommentItemWidget.OPERATOR_TYPE_REWARD) {
            if (fromPurchase) {
                spmId = tabType == 1 ? "a13.b532.c1307.d2095" : (tabType == 2 ? "a13.b532.c1305.d2091" : "a13.b532.c1306.d2093");
            } else {
                spmId = tabType == 1 ? "a13.b43.c91.d1640" : (tabType == 2 ? "a13.b43.c91.d1639" : "a13.b43.c91.d1641");
            }
        } else {
            return;
        }
        SpmMonitorWrap.behaviorClick(context, spmId + "_" + (position + 1), buildParams(param, shopId));
    }

    /**
     * Logs a tap on the shop name. Only the purchase list shows the shop name, so other lists log
     * nothing.
     */
    public static void doSpmPrintShopNameClickCallback(int position, String shopId, boolean fromPurchase,
                                                       CommentMainAdapter.TabStates tabStates, Context context) {
        if (!fromPurchase) {
            return;
        }
        int tabType = getTabType(tabStates);
        String spmId = tabType == 1 ? "a13.b532.c1305.d2099" : (tabType == 2 ? "a13.b532.c1305.d2098" : "a13.b532.c1305.d2100");
        SpmMonitorWrap.behaviorClick(context, spmId + "_" + (position + 1), buildParams(null, shopId));
    }

    /**
     * Logs a tap on the comment itself, under the tab's id and the 1-based position: the first
     * comment of the "P" tab logs "a13.b50.c129.1".
     */
    public static void doSpmPrintItemClickCallback(int position, JSONObject param, String shopId, Context context,
                                                   CommentMainAdapter.TabStates tabStates) {
        int tabType = getTabType(tabStates);
        String spmId = tabType == 1 ? "a13.b50.c129" : (tabType == 2 ? "a13.b50.c130" : "a13.b50.c128");
        SpmMonitorWrap.behaviorClick(context, spmId + "." + (position + 1), buildParams(param, shopId));
    }

    /**
     * Tap on a craftsman card of the shop comment list. The comment widget tags a craftsman card
     * only in the "my comments" list, which logs that tap itself, so the shop comment list has no id
     * to log under and nothing is logged.
     */
    public static void doSpmPrintCraftsmanClickCallback(int position, JSONObject param, BaseCraftsmanInfo craftsmanInfo,
                                                        String shopId, CommentMainAdapter.TabStates tabStates,
                                                        Context context) {
    }

    /**
     * Tap on a comment's person-feature label. No view of the list carries an id for the label, so
     * nothing is logged; the compare dialog it opens logs its own exposure and clicks.
     */
    public static void doSpmPrintCompareLabel(String shopId, String source, Context context) {
    }
}
