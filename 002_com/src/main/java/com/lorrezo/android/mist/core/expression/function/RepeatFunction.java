/*
 * Returns a new list holding the receiver's elements concatenated the given number of times; the
 * source list is unchanged. An empty receiver gives an empty list without evaluating the count.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.ArrayList;
import java.util.List;

class RepeatFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List) self, arguments);
    }

    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        List list = new ArrayList();
        Value result;
        if (self.isEmpty()) {
            result = new Value(list);
        } else {
            // The count must evaluate to an Integer for the cast to succeed. A count of zero or
            // less leaves the list empty, and [1, 2] repeated 2 times gives [1, 2, 1, 2].
            int number = (Integer) (arguments.getExpressionList().get(0)).compute(context).value;
            for (int i = 0; i < number; i++) {
                list.addAll(self);
            }
            result = new Value(list);
        }
        return result;
    }
}
