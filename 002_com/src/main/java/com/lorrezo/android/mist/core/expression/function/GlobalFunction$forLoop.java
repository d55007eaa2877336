/*
 * Builds a list of Float values counting from a start up to but excluding an end, by a step. One
 * argument is read as the end with start 0, two as start and end, and a third adds the step, which
 * is 1 otherwise.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GlobalFunction$forLoop extends GlobalFunction$AbsGlobalFunction {
    @Override
    public Object compute(ExpressionContext context, List<ExpressionNode> params) {
        ExpressionNode stepExp;
        ExpressionNode startExp;
        ExpressionNode endExp;
        Value stepValue;
        float startNum = 0.0f;
        float endNum = 0.0f;
        float step = 1.0f;
        if (params.size() > 2) {
            startExp = params.get(0);
            endExp = params.get(1);
            stepExp = params.get(2);
        } else if (params.size() > 1) {
            startExp = params.get(0);
            ExpressionNode endExp2 = params.get(1);
            endExp = endExp2;
            stepExp = null;
        } else {
            endExp = params.get(0);
            stepExp = null;
            startExp = null;
        }
        Value startValue = startExp != null ? startExp.compute(context) : null;
        Value endValue = endExp != null ? endExp.compute(context) : null;
        if (stepExp != null) {
            stepValue = stepExp.compute(context);
        } else {
            stepValue = null;
        }
        // A value that is not a Number throws ClassCastException here; only a null Value leaves
        // the default in place.
        if (startValue != null) {
            startNum = ((Number) startValue.value).floatValue();
        }
        if (endValue != null) {
            endNum = ((Number) endValue.value).floatValue();
        }
        if (stepValue != null) {
            step = ((Number) stepValue.value).floatValue();
        }
        // An empty or reversed range, or a zero or negative step, returns an immutable empty list
        // instead of entering the loop.
        if (endNum <= startNum || step <= 0) {
            return Collections.emptyList();
        }
        List<Float> resultList = new ArrayList<>();
        // Example: start 0, end 1 and step 0.25 yield 0.0, 0.25, 0.5 and 0.75; the end itself is
        // excluded.
        for (float i = startNum; i < endNum; i += step) {
            resultList.add(Float.valueOf(i));
        }
        return resultList;
    }
}
