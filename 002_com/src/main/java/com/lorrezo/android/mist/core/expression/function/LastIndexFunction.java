/*
 * Returns the index of the last element for which a lambda yields exactly Boolean TRUE. The result
 * is -1 when the list is empty or nothing matches.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.Collections;
import java.util.List;

class LastIndexFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List) self, arguments);
    }

    @SuppressWarnings("unchecked")
    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        int index = -1;

        if (!self.isEmpty()) {
            LambdaExpressionNode lambda = (LambdaExpressionNode) arguments.getExpressionList().get(0);
            // Counting down from size - 1 lets the loop stop at the first hit. For [3, 8, 8] and a
            // lambda testing for 8, the result is 2 after one lambda evaluation.
            for (int i = self.size() - 1; i >= 0; i--) {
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
