/*
 * Returns the double constant pi on every compute, ignoring context and arguments; init is
 * inherited, so arguments are kept only for toString.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;

import java.util.List;

public class GlobalFunction$PI extends GlobalFunction$AbsGlobalFunction {
    @Override
    public Object compute(ExpressionContext context, List<ExpressionNode> params) {
        return Double.valueOf(3.141592653589793d);
    }
}
