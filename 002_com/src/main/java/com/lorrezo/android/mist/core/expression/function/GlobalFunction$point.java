/*
 * Builds an Android PointF from the first two arguments passed to compute, using 0 for any
 * coordinate that is missing or not a Number, so point() gives (0, 0) and point(3) gives (3, 0).
 */
package com.lorrezo.android.mist.core.expression.function;

import android.graphics.PointF;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.List;

public class GlobalFunction$point extends GlobalFunction$AbsGlobalFunction {
    @Override
    public Object compute(ExpressionContext context, List<ExpressionNode> params) {
        float px = 0.0f;
        float py = 0.0f;
        if (params.size() > 0) {
            Value value0 = params.get(0).compute(context);
            if (value0 != null && (value0.value instanceof Number)) {
                px = ((Number) value0.value).floatValue();
            }
        }
        if (params.size() > 1) {
            Value value1 = params.get(1).compute(context);
            if (value1 != null && (value1.value instanceof Number)) {
                py = ((Number) value1.value).floatValue();
            }
        }
        // A new PointF is made on every call, so changing one result does not affect another
        // evaluation.
        return new PointF(px, py);
    }
}
