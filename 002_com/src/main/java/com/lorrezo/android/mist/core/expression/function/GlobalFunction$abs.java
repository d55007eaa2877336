/*
 * Evaluates the first argument node passed to compute and returns its absolute value as a Float,
 * narrowing any Number through floatValue; a missing argument or a non-numeric result yields null.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.HashMap;
import java.util.List;

public class GlobalFunction$abs extends GlobalFunction$AbsGlobalFunction {
    static final HashMap<Class<?>, Class<?>> typeMap = new PrimitiveTypeMap();

    @Override
    public Object compute(ExpressionContext context, List<ExpressionNode> params) {
        ExpressionNode operand = null;
        if (params != null && params.size() > 0) {
            operand = params.get(0);
        }
        float operandValue = 0.0f;
        if (operand != null) {
            Value value0 = operand.compute(context);
            // Example: a Long -3 becomes -3.0f and 3.0f is returned, while a String "-3" fails the
            // Number test and returns null.
            if (value0 != null && (value0.value instanceof Number)) {
                operandValue = ((Number) value0.value).floatValue();
                return Float.valueOf(Math.abs(operandValue));
            }
            return null;
        }
        return null;
    }
}
