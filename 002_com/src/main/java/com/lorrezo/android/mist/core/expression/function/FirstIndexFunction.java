/*
 * Returns the zero-based index of the first element for which a lambda yields exactly Boolean
 * TRUE. The result is -1 when the list is empty or nothing matches.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.Collections;
import java.util.List;

class FirstIndexFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List) self, arguments);
    }

    @SuppressWarnings("unchecked")
    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        int index = -1;

        if (!self.isEmpty()) {
            LambdaExpressionNode lambda = (LambdaExpressionNode) arguments.getExpressionList().get(0);
            // Indexed access keeps the position at hand. For [3, 8, 8] and a lambda testing for 8,
            // the loop stops at i = 1 and returns 1.
            for (int i = 0; i < self.size(); i++) {
                lambda.prepareParameters(Collections.singletonList(self.get(i)));
                Value value = lambda.compute(context);
                if (Boolean.TRUE.equals(value.value)) {
                    index = i;
                    break;
                }
            }
        }

        return new Value(index);
    }
}
