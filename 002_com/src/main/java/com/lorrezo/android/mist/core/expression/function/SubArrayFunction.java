/*
 * Returns the elements from a start index up to an optional exclusive end index, which defaults to
 * the list size. Both arguments must evaluate to Integer.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.List;

class SubArrayFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List) self, arguments);
    }

    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        int start = (Integer) (arguments.getExpressionList().get(0)).compute(context).value;
        int end = self.size();
        if (arguments.getExpressionList().size() > 1) {
            end = (Integer) (arguments.getExpressionList().get(1)).compute(context).value;
        }
        // subList returns a view that shares storage with the receiver rather than a copy. For
        // example, [a, b, c, d] with 1 and 3 gives [b, c], and out-of-range indices throw
        // IndexOutOfBoundsException.
        return new Value(self.subList(start, end));
    }
}
