/*
 * Carries one template event and runs its actions against an ItemController and an optional
 * callback. A Builder collects the context, event definition, expression context, node, view and
 * callback, and create() makes the immutable event. invoke() pushes the sender as "_sender_" into
 * the expression context, sends the event definition down one of three paths by its type, then
 * pops the variable. A definition is a single action with "type" and "param", a map of action name
 * to params, an array of such maps, or an expression that evaluates to one of these.
 */
package com.lorrezo.android.mist.flex.event;

import android.view.View;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.flex.ItemController;
import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.mist.flex.template.TemplateObjectArray;
import com.lorrezo.android.mist.util.TemplateExpressionUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class NodeEvent {
    public final NodeEvent.NodeEventInvocationCallback callback;
    public final MistContext context;
    public final Object eventObject;
    public final ExpressionContext expressionContext;
    public final String eventName;
    public final DisplayNode node;
    public final View view;
    /**
     * Per-event extras filled by the append methods; a repeated key replaces the earlier value.
     */
    public final Map stackVariables = new HashMap();

    NodeEvent(MistContext context, String eventName, Object eventObject, ExpressionContext expressionContext, DisplayNode node, View view, NodeEvent.NodeEventInvocationCallback callback) {
        this.context = context;
        this.eventName = eventName;
        this.eventObject = eventObject;
        this.expressionContext = expressionContext;
        this.node = node;
        this.view = view;
        this.callback = callback;
    }

    public static NodeEvent.Builder builder(MistContext context) {
        return new NodeEvent.Builder(context);
    }

    /**
     * Returns this, so calls can be chained after create().
     */
    public NodeEvent appendStackVariable(String key, Object value) {
        this.stackVariables.put(key, value);
        return this;
    }

    public NodeEvent appendStackVariables(Map variables) {
        this.stackVariables.putAll(variables);
        return this;
    }

    /**
     * expressionContext must be set on the Builder, since it is used here without a null check.
     */
    public void invoke(Object sender) {
        // Pushed before any param is evaluated, so param expressions can read the sender while the
        // event runs.
        this.expressionContext.pushVariableWithKey("_sender_", sender);
        if(this.eventObject instanceof TemplateObject) {
            this.invokeEventObject((TemplateObject)this.eventObject);
        } else if(this.eventObject instanceof TemplateObjectArray) {
            this.invokeEventObjectArray((TemplateObjectArray)this.eventObject);
        } else {
            this.invokeRawEventObject(this.eventObject);
        }

        this.expressionContext.popVariableWithKey("_sender_");
    }

    void invokeEventObject(TemplateObject eventObject) {
        // context.item must be non-null; a null controller only skips the controller call, not the
        // callback.
        ItemController controller = this.context.item.getController();
        String actionType;
        Object actionParams;
        // With a "type" key the object is one action; e.g. {type:"tap", param:"x"} gives action
        // "tap" with params computed from "x".
        if(eventObject.containsKey("type")) {
            actionType = (String)eventObject.getValueAt("type");
            actionParams = TemplateExpressionUtil.computeExpression(eventObject.getValueAt("param"), this.expressionContext);
            if(controller != null) {
                controller.invokeAction(this, actionType, actionParams);
            }
            if(this.callback != null) {
                // Params that are not a Map are wrapped under the action name, so a computed "x"
                // reaches the callback as {tap: "x"}.
                this.callback.onInvoke(this.view, actionType, actionParams instanceof Map?(Map)actionParams:Collections.singletonMap(actionType, actionParams));
            }
        } else {
            // Without "type", each entry is its own action: the key is the action name and the
            // value is its params expression, run in map order.
            Iterator iterator = eventObject.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry eventTuple = (Entry)iterator.next();
                // Keys must be Strings or the cast throws ClassCastException.
                actionType = (String)eventTuple.getKey();
                actionParams = TemplateExpressionUtil.computeExpression(eventTuple.getValue(), this.expressionContext);
                if(controller != null) {
                    controller.invokeAction(this, actionType, actionParams);
                }
                if(this.callback != null) {
                    this.callback.onInvoke(this.view, actionType, actionParams instanceof Map?(Map)actionParams:Collections.singletonMap(actionType, actionParams));
                }
            }
        }

    }

    void invokeEventObjectArray(TemplateObjectArray eventObjectArray) {
        int index = 0;

        for(; index < eventObjectArray.size(); ++index) {
            // Every element must be a TemplateObject, or the cast throws; actions run in index
            // order.
            TemplateObject item = (TemplateObject)eventObjectArray.getValueAt(index);
            this.invokeEventObject(item);
        }

    }

    void invokeRawEventObject(Object rawEventObject) {
        // The value is evaluated once; a result that is neither an object nor an array is ignored
        // and no action runs.
        Object eventObject = TemplateExpressionUtil.computeExpression(rawEventObject, this.expressionContext);
        if(eventObject instanceof TemplateObject) {
            this.invokeEventObject((TemplateObject)eventObject);
        } else if(eventObject instanceof TemplateObjectArray) {
            this.invokeEventObjectArray((TemplateObjectArray)eventObject);
        }

    }

    /**
     * Fields left unset stay null; create() can be called many times, and each event shares the
     * same referenced objects.
     */
    public static class Builder {
        final MistContext context;
        NodeEvent.NodeEventInvocationCallback callback;
        Object eventObject;
        ExpressionContext expressionContext;
        DisplayNode node;

        View view;

        Builder(MistContext context) {
            this.context = context;
        }

        public NodeEvent create(String eventName) {
            return new NodeEvent(this.context, eventName, this.eventObject, this.expressionContext, this.node, this.view, this.callback);
        }

        public Builder setCallback(NodeEvent.NodeEventInvocationCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setEventObject(Object eventObject) {
            this.eventObject = eventObject;
            return this;
        }

        public Builder setExpressionContext(ExpressionContext expressionContext) {
            this.expressionContext = expressionContext;
            return this;
        }

        public Builder setNode(DisplayNode node) {
            this.node = node;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }
    }

    /**
     * Receives each action after the controller, with params always as a Map.
     */
    public interface NodeEventInvocationCallback {
        void onInvoke(Object view, String actionType, Map params);
    }
}
