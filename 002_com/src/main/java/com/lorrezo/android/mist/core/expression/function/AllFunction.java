/*
 * Reports whether every element of the list satisfies a lambda. The lambda is evaluated once per
 * element, in list order, and the scan stops at the first element whose result is not exactly
 * Boolean TRUE.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class AllFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        // The receiver is cast to List. CollectionFunctionExecutor converts arrays into lists
        // before calling, so only list receivers reach this point through that path.
        return invoke(context, (List) self, arguments);
    }

    @SuppressWarnings("unchecked")
    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        Value result = new Value(false);

        // An empty list yields false rather than a vacuous true. Only a non-empty list starts as
        // true and can then be demoted.
        if (!self.isEmpty()) {
            result = new Value(true);
            Iterator iterator = self.iterator();
            LambdaExpressionNode lambda = (LambdaExpressionNode) arguments.getExpressionList().get(0);

            while (iterator.hasNext()) {
                lambda.prepareParameters(Collections.singletonList(iterator.next()));
                Value evaluate = lambda.compute(context);
                // Only Boolean TRUE passes. A null result or a non-Boolean value such as 1 ends
                // the scan with false.
                if (!Boolean.TRUE.equals(evaluate.value)) {
                    result = new Value(false);
                    break;
                }
            }
        }
        return result;
    }
}
