/*
 * Base for the expression functions: init stores the argument nodes, compute returns null unless
 * overridden, and toString renders the function name with its stored arguments.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionNode;

import java.util.List;

public class GlobalFunction$AbsGlobalFunction implements GlobalFunction {
    /**
     * Set only through init or setParams and read only by parametersString, so a subclass whose
     * init skips super.init prints empty parentheses.
     */
    List<ExpressionNode> params;

    @Override
    public void init(List<ExpressionNode> params) {
        setParams(params);
    }

    public void setParams(List<ExpressionNode> params) {
        this.params = params;
    }

    @Override
    public Object compute(ExpressionContext context, List<ExpressionNode> params) {
        return null;
    }

    @Override
    public String toString() {
        return String.format("%s(%s)", getClass().getSimpleName(), parametersString());
    }

    public String parametersString() {
        return (this.params == null || this.params.isEmpty()) ? "" : ExpressionListNode.expressionListString(this.params);
    }
}
