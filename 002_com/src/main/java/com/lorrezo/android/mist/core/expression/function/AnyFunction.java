/*
 * Reports whether at least one element satisfies a lambda. Each element in turn is bound as the
 * lambda's single parameter, and the result is true as soon as one evaluation yields exactly
 * Boolean TRUE. An empty list, or a list with no match, yields false.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class AnyFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List) self, arguments);
    }

    @SuppressWarnings("unchecked")
    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        Value result = new Value(false);

        if (!self.isEmpty()) {
            Iterator iterator = self.iterator();
            // The first argument is cast to a lambda node only when the list is non-empty, so an
            // empty list never reads its arguments.
            LambdaExpressionNode lambda = (LambdaExpressionNode) arguments.getExpressionList().get(0);

            while (iterator.hasNext()) {
                lambda.prepareParameters(Collections.singletonList(iterator.next()));
                Value evaluate = lambda.compute(context);
                // The comparison with Boolean TRUE is strict, so results such as 1 or a non-empty
                // string do not count as a match.
                if (Boolean.TRUE.equals(evaluate.value)) {
                    result = new Value(true);
                    break;
                }
            }
        }
        return result;
    }
}
