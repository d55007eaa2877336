/*
 * Contract for expression functions: init receives the argument nodes, and compute evaluates them
 * in an ExpressionContext.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;

import java.util.List;

public interface GlobalFunction {
    Object compute(ExpressionContext context, List<ExpressionNode> params);

    void init(List<ExpressionNode> params);
}
