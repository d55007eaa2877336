/*
 * Dispatches named node actions for one MistItem. The constructor registers eight built-in actions
 * with a NodeActionManager. invokeAction runs a registered action, or otherwise uses reflection to
 * find a public method taking (NodeEvent, Object). Several built-ins call back into this
 * controller: updateState posts a state map to the item, and openUrl passes a URL to the
 * environment of the item's context. The lifecycle and broadcast hooks are empty and do nothing
 * unless overridden.
 */
package com.lorrezo.android.mist.flex;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.flex.action.NodeAction;
import com.lorrezo.android.mist.flex.action.NodeActionManager;
import com.lorrezo.android.mist.flex.action.ShowPopupAction;
import com.lorrezo.android.mist.flex.event.NodeEvent;
import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Controller Class for MistItem
 */
public class ItemController {

    /**
     * Holds the built-ins plus any actions a subclass adds through registerAction.
     */
    private NodeActionManager actionManager = new NodeActionManager();

    public MistItem mistItem;

    public ItemController(MistItem mistItem) {
        this.mistItem = mistItem;
        registerAction(new ItemController$UpdateStateAction(this));
        registerAction(new ItemController$OpenUrlAction(this));
        registerAction(new ItemController$OpenPageAction(this));
        registerAction(new ItemController$AlertAction(this));
        // ShowPopupAction is the only built-in not bound to this controller.
        registerAction(new ShowPopupAction());
        registerAction(new ItemController$DismissAction(this));
        registerAction(new ItemController$ExpressionAction(this));
        registerAction(new ItemController$PostNotificationAction(this));
    }

    public void destroy() {

    }

    public void initialState(TemplateObject stateScope) {

    }

    protected void registerAction(NodeAction action) {
        actionManager.registerAction(action);
    }


    /**
     * Renders param for log messages only. If serialization fails, that failure is logged and a
     * fixed placeholder is used, so the main error report still goes out.
     */
    private static String toJsonString(Object param) {
        String paramJson;
        try {
            paramJson = JSON.toJSONString(param);
        } catch (Throwable throwable) {
            KbdLog.e("create object json fail!.", throwable);
            paramJson = "{ obj }";
        }
        return paramJson;
    }

    /**
     * Invokes a registered action by name, or else a public method of this controller with that name.
     * Returns true only when the action was registered.
     */
    public boolean invokeAction(NodeEvent nodeEvent, String actionValue, Object param) {
        boolean handled = false;
        // A null or empty name skips the manager and goes to reflection, where getMethod throws;
        // the error is logged and false is returned.
        if (!TextUtils.isEmpty(actionValue) && actionManager.isActionRegistered(actionValue)) {
            try {
                actionManager.invoke(nodeEvent, actionValue, param);
            } catch (Throwable throwable) {
                KbdLog.e("error occur while invoke event.\ntype:" + actionValue + "\nparam:" + toJsonString(param)
                        , throwable instanceof InvocationTargetException ? ((InvocationTargetException) throwable).getCause() : throwable);
            }
            handled = true;
        } else {
            KbdLog.i("cannot find action '" + actionValue + "' in NodeActionManager, try invoke method.");
            try {
                Class<? extends ItemController> aClass = this.getClass();
                // Only public methods, inherited ones included, with exactly (NodeEvent, Object)
                // parameters match; for example, "updateState" resolves to the two-argument
                // overload, never updateState(Object).
                Method declaredMethod = aClass.getMethod(actionValue, NodeEvent.class, Object.class);
                declaredMethod.invoke(this, nodeEvent, param);
            } catch (InvocationTargetException throwable) {
                KbdLog.e("error occur while invoke event.\ntype:" + actionValue + "\nparam:" + toJsonString(param)
                        , throwable.getCause());
            } catch (Throwable throwable) {
                KbdLog.e("error occur while invoke event.\ntype:" + actionValue + "\nparam:" + toJsonString(param)
                        , throwable);
            }
        }
        // Even when a method is found and run by reflection, the result stays false.
        return handled;
    }

    /**
     * A non-Map param throws ClassCastException, while null passes straight through to
     * postUpdateState.
     */
    public void updateState(NodeEvent nodeEvent, Object param) {
        Map param1 = (Map) param;
        mistItem.postUpdateState(param1);
    }

    public void updateState(Object param) {
        Map param1 = (Map) param;
        mistItem.postUpdateState(param1);
    }

    public void openUrl(NodeEvent nodeEvent, Object param) {
        // This default applies when param is neither a String nor a Map; a Map without "url" gives
        // null instead.
        String url = "about:blank";
        if (param instanceof String) {
            url = (String) param;
        } else if (param instanceof Map) {
            url = (String) ((Map) param).get("url");
        }

        // When the item, its context or env is missing, the URL is silently dropped.
        if (mistItem != null && mistItem.getMistContext() != null && mistItem.getMistContext().env != null) {
            mistItem.getMistContext().env.onExecuteUrl(ViewDelegate.from(nodeEvent.view), url, null);
        }
    }

    public void onAttachedToWindow(View view) {

    }

    public void onDetachedFromWindow(View view) {

    }

    protected void onReceiveBroadcast(Context context, Intent intent) {

    }
}
