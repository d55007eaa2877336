/*
 * Converts its first argument to a Double. A literal argument is converted once in init and
 * returned on every compute, any other node is kept and evaluated on each call, and with no
 * argument the result is fixed at 0.0.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.LiteralNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.List;

public class GlobalFunction$number extends GlobalFunction$AbsGlobalFunction {
    ExpressionNode exp;
    Double num;

    @Override
    public void init(List<ExpressionNode> params) {
        super.init(params);
        if (params != null && !params.isEmpty()) {
            ExpressionNode param = params.get(0);
            if (param instanceof LiteralNode) {
                this.num = Double.valueOf(toDouble(((LiteralNode) param).value));
            } else {
                this.exp = param;
            }
        } else {
            this.num = Double.valueOf(0.0d);
        }
    }

    @Override
    public Object compute(ExpressionContext context, List<ExpressionNode> params) {
        if (this.num != null) {
            return this.num;
        }
        Value value = this.exp.compute(context);
        // The conditional mixes int 0 with a Double, so the 0 is promoted and a Double 0.0 is
        // returned when the value is null.
        return value == null ? 0 : Double.valueOf(toDouble(value.value));
    }

    private static double toDouble(Object object) {
        if (object instanceof Number) {
            return ((Number) object).doubleValue();
        }
        // Non-numbers are parsed from their string form: "12.5" gives 12.5, while "abc" or null
        // fails to parse and gives 0.0.
        try {
            return Double.parseDouble(String.valueOf(object));
        } catch (Throwable th) {
            return 0.0d;
        }
    }
}
