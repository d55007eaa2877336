/*
 * Returns the first element of the list. With a lambda argument, it returns the first element for
 * which the lambda yields exactly Boolean TRUE. An empty list, or no match, gives a Value holding
 * null.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class FirstFunction implements Function {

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
            Iterator iterator = self.iterator();
            // With no arguments the head is returned directly; for example, [4, 5] gives 4.
            if (arguments.getExpressionList().isEmpty()) {
                result = new Value(self.get(0));
            } else {
                LambdaExpressionNode lambda = (LambdaExpressionNode) arguments.getExpressionList().get(0);
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    lambda.prepareParameters(Collections.singletonList(next));
                    Value value = lambda.compute(context);
                    // Only Boolean TRUE counts as a match, and the scan stops at the first hit, so
                    // later elements are never evaluated. A matched null element gives the same
                    // Value of null as no match.
                    if (Boolean.TRUE.equals(value.value)) {
                        result = new Value(next);
                        break;
                    }
                }
            }
        }

        return result;
    }

}
