/*
 * Returns the remainder of the first argument over the second as a Float, with the quotient
 * truncated toward zero so the sign follows the dividend.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.List;

public class GlobalFunction$fmod extends GlobalFunction$AbsGlobalFunction {
    @Override
    public Object compute(ExpressionContext context, List<ExpressionNode> params) {
        float x = 0.0f;
        float y = 0.0f;
        // Stays the Integer 0 when fewer than two arguments are given; otherwise it is replaced by
        // a Float.
        Number res = 0;
        if (params.size() > 1) {
            Value v1 = params.get(0).compute(context);
            if (v1 != null && (v1.value instanceof Number)) {
                x = ((Number) v1.value).floatValue();
            }
            Value v2 = params.get(1).compute(context);
            if (v2 != null && (v2.value instanceof Number)) {
                y = ((Number) v2.value).floatValue();
            } else {
                y = 1.0f;
            }
            // Example: 7.5 and 2 give z = 3 and 7.5 - 6 = 1.5, while -7.5 and 2 give z = -3 and
            // -1.5.
            int z = (int) (x / y);
            res = x - (z * y);
        }
        return res;
    }
}
