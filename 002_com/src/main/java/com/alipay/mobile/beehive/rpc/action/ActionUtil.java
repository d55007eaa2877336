package com.alipay.mobile.beehive.rpc.action;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.rpc.RpcUiProcessor;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.beehive.rpc.model.FollowAction;

import java.util.Map;

/**
 * Builds the buttons of a follow action's alert: their texts from extInfo, and listeners that
 * fire the action's mainClick or subClick trigger.
 */
public class ActionUtil {

    /**
     * The button text under key, else under its old key ("mainText", "subText"). A main button
     * without any text says "confirm"; a sub button without text is not shown (null).
     */
    public static String getAlertBtnText(RpcUiProcessor uiProcessor, String key, FollowAction action) {
        Map<String, Object> extInfo = action.extInfo;
        boolean isMain = ActionConstant.MAIN_BTN_TEXT.equals(key);
        String text = null;
        if (extInfo != null) {
            text = (String) extInfo.get(key);
            if (TextUtils.isEmpty(text)) {
                text = (String) extInfo.get(isMain ? ActionConstant.OLD_MAIN_BTN_TEXT : ActionConstant.OLD_SUB_BTN_TEXT);
            }
        }
        if (TextUtils.isEmpty(text) && isMain) {
            text = RpcUtil.getString(uiProcessor, R.string.confirm);
        }
        return TextUtils.isEmpty(text) ? null : text;
    }

    /**
     * A listener that fires the trigger of the pressed button, or null when the button has no
     * text.
     */
    public static DialogInterface.OnClickListener getAlertClickListener(final DefaultActionProcessor actionProcessor, final boolean isMain,
                                                                        String btnText, RpcUiProcessor uiProcessor, final FollowAction action) {
        if (TextUtils.isEmpty(btnText)) {
            return null;
        }
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                actionProcessor.triggerFollowAction(null, action,
                        isMain ? ActionConstant.TRIGGER_TYPE_MAIN_CLICK : ActionConstant.TRIGGER_TYPE_SUB_CLICK);
            }
        };
    }
}
