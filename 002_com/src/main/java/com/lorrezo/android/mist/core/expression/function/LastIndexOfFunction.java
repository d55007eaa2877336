/*
 * Returns the index of the last element equal to a computed argument, or -1 if there is none. The
 * argument is evaluated once, and only when the list is non-empty.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.List;

class LastIndexOfFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List) self, arguments);
    }

    @SuppressWarnings("unchecked")
    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        int index = -1;

        if (!self.isEmpty()) {
            ExpressionNode argument = arguments.getExpressionList().get(0);
            Value value = argument.compute(context);
            // The backward scan stops at the highest matching index; for example, ["a", "b", "a"]
            // searched for "a" gives 2. equals is called on the element, so types must match.
            for (int i = self.size() - 1; i >= 0; i--) {
                Object object = self.get(i);
                if (object.equals(value.value)) {
                    index = i;
                    break;
                }
            }
        }

        return new Value(index);
    }
}
