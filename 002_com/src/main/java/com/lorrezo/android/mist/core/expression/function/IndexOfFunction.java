/*
 * Returns the index of the first element equal to a computed argument, or -1 if there is none. The
 * argument expression is evaluated once, before the scan, and only when the list is non-empty.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.List;

class IndexOfFunction implements Function {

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
            Object object = null;
            for (int i = 0; i < self.size(); i++) {
                object = self.get(i);
                // equals is called on the list element, so matching depends on type: Integer 1
                // equals neither Long 1 nor Double 1.0.
                if (object.equals(value.value)) {
                    index = i;
                    break;
                }
            }
        }

        return new Value(index);
    }
}
