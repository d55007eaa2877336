/*
 * Pairs an event definition and its once flag with a clone of the item's expression context, taken
 * at construction.
 */
package com.lorrezo.android.mist.flex.event;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.flex.MistContext;

/**
 * event object runtime
 */

public class TemplateEventObject {
    public final Object eventObject;
    public final ExpressionContext expressionContext;
    public final boolean once;

    public TemplateEventObject(MistContext mistContext, Object eventObject, boolean once) {
        // mistContext and its item must be non-null here, or construction throws
        // NullPointerException.
        this.expressionContext = mistContext.item.getExpressionContext().clone();
        this.eventObject = eventObject;
        this.once = once;
    }
}
