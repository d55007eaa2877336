/*
 * Returns a new list that holds each element once, keeping the first occurrence and the original
 * order. Duplicates are found with equals through List.contains, so the work grows quadratically
 * with the list size.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.ArrayList;
import java.util.List;

class DistinctFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List) self, arguments);
    }

    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        Value result;
        if (self.isEmpty()) {
            result = new Value(new ArrayList());
        } else {
            List list = new ArrayList();
            for (Object o : self) {
                // For example, [2, 1, 2, 3, 1] becomes [2, 1, 3].
                if (!list.contains(o)) {
                    list.add(o);
                }
            }
            result = new Value(list);
        }
        return result;
    }
}
