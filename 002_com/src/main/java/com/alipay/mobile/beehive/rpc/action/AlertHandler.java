/*
 * Shows an alert for a follow action. It reads the title and description from the action's
 * extInfo, gets both button labels and click listeners from ActionUtil, and passes them to the
 * callback's alert method. Nothing is shown when extInfo is null or no description can be found.
 */
package com.alipay.mobile.beehive.rpc.action;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.rpc.RpcUiProcessor;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.beehive.rpc.model.FollowAction;
import com.alipay.mobile.beehive.util.DebugUtil;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.Map;

public class AlertHandler {

    public static void run(DefaultActionProcessor ap, RpcUiProcessor callback, FollowAction action) {
        Map<String, String> extInfo = (Map<String, String>) action.extInfo;
        if (extInfo != null) {
            String title = extInfo.get(ActionConstant.TITLE);
            String desc = extInfo.get(ActionConstant.DESC);
            String mainBtnText = ActionUtil.getAlertBtnText(callback, ActionConstant.MAIN_BTN_TEXT, action);
            String subBtnText = ActionUtil.getAlertBtnText(callback, ActionConstant.SUB_BTN_TEXT, action);
            // Only a value equal to "true" ignoring case, such as "TRUE", makes the dialog modal;
            // a missing entry gives false.
            boolean isModal = StringUtils.equalsIgnoreCase(extInfo.get("isModal"),"true");
            DialogInterface.OnClickListener posBtnListener = (DialogInterface.OnClickListener) ActionUtil.getAlertClickListener(ap, true, mainBtnText, callback, action);
            DialogInterface.OnClickListener negBtnListener = (DialogInterface.OnClickListener) ActionUtil.getAlertClickListener(ap, false, subBtnText, callback, action);

            // A missing or empty desc falls back to a string resource; the second check skips the
            // alert when that resource yields nothing too.
            if (TextUtils.isEmpty(desc)) {
                desc = RpcUtil.getString(callback, R.string.default_follow_action_desc);
            }
            if (!TextUtils.isEmpty(desc)) {
                DebugUtil.log("RpcRunner", action.type + " " + desc);
                callback.alert(title, desc, mainBtnText, posBtnListener, subBtnText, negBtnListener, isModal);
            }
        }
    }
}
