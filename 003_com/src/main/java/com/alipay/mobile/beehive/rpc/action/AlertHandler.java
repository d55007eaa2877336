/*
 * Shows an alert for a follow action, taking its title and description from extInfo and its button
 * labels and click listeners from ActionUtil. An empty description falls back to a string
 * resource.
 */
package com.alipay.mobile.beehive.rpc.action;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.rpc.RpcUiProcessor;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.beehive.rpc.model.FollowAction;
import com.alipay.mobile.beehive.util.DebugUtil;

import java.util.Map;

public class AlertHandler {
    public static void run(DefaultActionProcessor actionProcessor, RpcUiProcessor uiProcessor, FollowAction action) {
        Map extInfo = action.extInfo;
        // A null extInfo means no alert is shown at all, not even the default description.
        if (extInfo != null) {
            // These casts throw ClassCastException if extInfo holds a value under these keys that
            // is not a String.
            String title = (String)extInfo.get(ActionConstant.TITLE);
            String desc = (String)extInfo.get(ActionConstant.DESC);
            String mainBtn = ActionUtil.getAlertBtnText(uiProcessor, ActionConstant.MAIN_BTN_TEXT,action);
            String subBtn = ActionUtil.getAlertBtnText(uiProcessor, ActionConstant.SUB_BTN_TEXT,action);
            DialogInterface.OnClickListener mainClickListener = ActionUtil.getAlertClickListener(actionProcessor,true,mainBtn,uiProcessor,action);
            DialogInterface.OnClickListener subClickListener = ActionUtil.getAlertClickListener(actionProcessor,false,subBtn,uiProcessor,action);
            if (TextUtils.isEmpty(desc)) {
                desc = RpcUtil.getString(uiProcessor, R.string.default_follow_action_desc);
            }

            // This second check means nothing is shown when the default resource string is also
            // empty.
            if (!TextUtils.isEmpty(desc)) {
                DebugUtil.log("RpcRunner",action.type + " " +desc);
                uiProcessor.alert(title, desc, mainBtn, mainClickListener, subBtn, subClickListener);
            }
        }
    }
}
