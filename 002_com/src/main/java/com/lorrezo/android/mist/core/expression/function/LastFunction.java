/*
 * Returns the last element of the list. With a lambda argument, it returns the last element for
 * which the lambda yields exactly Boolean TRUE. An empty list, or no match, gives a Value holding
 * null.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.Collections;
import java.util.List;

class LastFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List) self, arguments);
    }

    @SuppressWarnings("unchecked")
    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        Value result = new Value(null);

        if (self.isEmpty()) {
            result = new Value(null);
        } else {
            // With no arguments the tail is returned directly; for example, [4, 5] gives 5.
            if (arguments.getExpressionList().isEmpty()) {
                result = new Value(self.get(self.size() - 1));
            } else {
                LambdaExpressionNode lambda = (LambdaExpressionNode) arguments.getExpressionList().get(0);

                // The loop runs backward by index, so the first hit is the last match in list
                // order. For [1, 2, 3, 4] and a lambda testing for even numbers, the result is 4
                // after a single evaluation.
                for (int i = self.size() - 1; i >= 0; i--) {
                    Object object = self.get(i);
                    lambda.prepareParameters(Collections.singletonList(object));
                    Value value = lambda.compute(context);
                    if (Boolean.TRUE.equals(value.value)) {
                        result = new Value(object);
                        break;
                    }
                }

            }
        }

        return result;
    }

}
