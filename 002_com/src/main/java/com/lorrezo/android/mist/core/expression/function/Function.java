/*
 * Contract for an expression function: it receives the evaluation context, the receiver object and
 * the argument nodes, and returns a Value.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.Value;

public interface Function {
    Value invoke(ExpressionContext expressionContext, Object target, ExpressionListNode expressionListNode);
}
