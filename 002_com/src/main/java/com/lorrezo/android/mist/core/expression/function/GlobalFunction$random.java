/*
 * Returns a new pseudo-random Double in [0, 1) from Math.random on every compute.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;

import java.util.List;

public class GlobalFunction$random extends GlobalFunction$AbsGlobalFunction {
    /**
     * The empty init skips super.init, so arguments are never stored and toString shows empty
     * parentheses.
     */
    @Override
    public void init(List<ExpressionNode> params) {
    }

    @Override
    public Object compute(ExpressionContext context, List<ExpressionNode> params) {
        return Double.valueOf(Math.random());
    }
}
