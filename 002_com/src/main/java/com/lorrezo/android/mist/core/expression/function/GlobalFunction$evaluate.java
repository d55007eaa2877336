/*
 * Treats the value of its first argument as source text: the value is turned into a string, parsed
 * by ExpressionParser, and the resulting tree is computed against the same context that supplied
 * the text.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.ExpressionParser;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.List;

public class GlobalFunction$evaluate extends GlobalFunction$AbsGlobalFunction {
    @Override
    public void init(List<ExpressionNode> params) {
        super.init(params);
    }

    @Override
    public Object compute(ExpressionContext context, List<ExpressionNode> params) {
        ExpressionNode operand = null;
        if (params != null && params.size() > 0) {
            operand = params.get(0);
        }
        if (operand != null) {
            Value value0 = operand.compute(context);
            // A null value returns null before parsing, so the text "null" is never parsed here;
            // any other value, numbers included, is parsed from its string form.
            if (value0 != null && value0.value != null) {
                ExpressionNode expression = ExpressionParser.parse(String.valueOf(value0.value));
                if (expression != null) {
                    Value v = expression.compute(context);
                    return v != null ? v.value : null;
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
