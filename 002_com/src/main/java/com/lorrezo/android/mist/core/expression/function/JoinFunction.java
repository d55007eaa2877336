/*
 * Concatenates the string forms of all elements, inserting the separator computed from the first
 * argument between neighbours. An empty list gives an empty string without evaluating the
 * separator.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.List;

class JoinFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List) self, arguments);
    }

    @SuppressWarnings("unchecked")
    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        Value result;
        if (self.isEmpty()) {
            result = new Value("");
        } else {
            ExpressionNode argument = arguments.getExpressionList().get(0);
            Value value = argument.compute(context);
            StringBuilder builder = new StringBuilder();
            Object object = null;
            for (int i = 0; i < self.size(); i++) {
                // The separator is appended before every element except the first, so [1, 2, 3]
                // joined with "-" gives "1-2-3", and a single element gives just that element.
                if (i > 0) {
                    builder.append(value.value);
                }
                object = self.get(i);
                // StringBuilder.append writes a null element or a null separator as the text
                // "null".
                builder.append(object);
            }
            result = new Value(builder.toString());
        }
        return result;
    }
}
