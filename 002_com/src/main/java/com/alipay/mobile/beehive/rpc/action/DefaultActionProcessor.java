package com.alipay.mobile.beehive.rpc.action;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcUiProcessor;
import com.alipay.mobile.beehive.rpc.model.FollowAction;

import java.util.Map;

/**
 * Reads the follow action that a result carries (as JSON), shows it (a toast or an alert) through
 * the subscriber's ui processor, and tells the trigger callback which trigger type the user chose.
 */
public class DefaultActionProcessor implements ActionProcessor {
    private final RpcSubscriber subscriber;
    private TriggerActionCallback triggerActionCallback;

    public DefaultActionProcessor(RpcSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public void setTriggerActionCallback(TriggerActionCallback triggerActionCallback) {
        this.triggerActionCallback = triggerActionCallback;
    }

    @Override
    public boolean handleFollowAction(RpcUiProcessor uiProcessor, Object data, String followActionJson) {
        if (uiProcessor == null) {
            uiProcessor = subscriber == null ? null : subscriber.getRpcUiProcessor();
        }
        if (uiProcessor == null || TextUtils.isEmpty(followActionJson)) {
            return false;
        }
        FollowAction action;
        try {
            action = JSON.parseObject(followActionJson, FollowAction.class);
        } catch (Exception e) {
            return false;
        }
        if (action == null || action.type == null) {
            return false;
        }
        Map<String, Object> extInfo = action.extInfo;
        if (ActionConstant.TYPE_TOAST.equals(action.type)) {
            if (extInfo == null) {
                return false;
            }
            uiProcessor.toast((String) extInfo.get(ActionConstant.DESC));
            trigger(data, action, ActionConstant.TRIGGER_TYPE_AUTO);
            return true;
        }
        if (ActionConstant.TYPE_ALERT.equals(action.type)) {
            if (extInfo == null) {
                return false;
            }
            uiProcessor.alert((String) extInfo.get(ActionConstant.TITLE), (String) extInfo.get(ActionConstant.DESC),
                    (String) extInfo.get(ActionConstant.MAIN_BTN_TEXT), listener(data, action, ActionConstant.TRIGGER_TYPE_MAIN_CLICK),
                    (String) extInfo.get(ActionConstant.SUB_BTN_TEXT), listener(data, action, ActionConstant.TRIGGER_TYPE_SUB_CLICK));
            return true;
        }
        return false;
    }

    private DialogInterface.OnClickListener listener(final Object data, final FollowAction action, final String triggerType) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                trigger(data, action, triggerType);
            }
        };
    }

    /**
     * Fires a trigger of the follow action from outside the dialogs, e.g. after certification.
     */
    void triggerFollowAction(Object data, FollowAction action, String triggerType) {
        trigger(data, action, triggerType);
    }

    private void trigger(Object data, FollowAction action, String triggerType) {
        if (triggerActionCallback != null) {
            triggerActionCallback.onFollowActionTrigger(data, action, triggerType);
        }
    }
}
