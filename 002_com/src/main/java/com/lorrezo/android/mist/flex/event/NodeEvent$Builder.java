package com.lorrezo.android.mist.flex.event;

import android.view.View;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.node.DisplayNode;

public class NodeEvent$Builder {
    final MistContext context;
    NodeEvent$NodeEventInvocationCallback callback;
    Object eventObject;
    ExpressionContext expressionContext;
    DisplayNode node;

    View view;

    NodeEvent$Builder(MistContext context) {
        this.context = context;
    }

    /**
     * Unset fields are passed as null. invoke needs a non-null expression context. Each call
     * returns a new event sharing the same fields.
     */
    public NodeEvent create(String eventName) {
        return new NodeEvent(this.context, eventName, this.eventObject, this.expressionContext, this.node, this.view, this.callback);
    }

    public NodeEvent$Builder setCallback(NodeEvent$NodeEventInvocationCallback callback) {
        this.callback = callback;
        return this;
    }

    public NodeEvent$Builder setEventObject(Object eventObject) {
        this.eventObject = eventObject;
        return this;
    }

    public NodeEvent$Builder setExpressionContext(ExpressionContext expressionContext) {
        this.expressionContext = expressionContext;
        return this;
    }

    public NodeEvent$Builder setNode(DisplayNode node) {
        this.node = node;
        return this;
    }

    public NodeEvent$Builder setView(View view) {
        this.view = view;
        return this;
    }
}
