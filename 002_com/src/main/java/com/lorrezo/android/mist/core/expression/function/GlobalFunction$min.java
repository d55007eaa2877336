/*
 * Returns the smaller of two arguments as a Float, with both operands captured in init; with fewer
 * than two arguments at init neither is set and compute yields NaN.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.List;

public class GlobalFunction$min extends GlobalFunction$AbsGlobalFunction {
    ExpressionNode operand1;
    ExpressionNode operand2;

    @Override
    public void init(List<ExpressionNode> params) {
        super.init(params);
        if (params != null && params.size() > 1) {
            this.operand1 = params.get(0);
            this.operand2 = params.get(1);
        }
    }

    @Override
    public Object compute(ExpressionContext context, List<ExpressionNode> params) {
        Value value1 = null;
        // NaN stands for an operand that is absent or not a Number, and Math.min carries it
        // through: min(2, null) is NaN, not 2.
        float operand1Value = Float.NaN;
        float operand2Value = Float.NaN;
        Value value0 = this.operand1 != null ? this.operand1.compute(context) : null;
        if (this.operand2 != null) {
            value1 = this.operand2.compute(context);
        }
        if (value0 != null && (value0.value instanceof Number)) {
            operand1Value = ((Number) value0.value).floatValue();
        }
        if (value1 != null && (value1.value instanceof Number)) {
            operand2Value = ((Number) value1.value).floatValue();
        }
        // Example: an Integer 4 and a Double 2.5 are both narrowed to float and give 2.5f.
        return Float.valueOf(Math.min(operand1Value, operand2Value));
    }
}
