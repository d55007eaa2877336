/*
 * Splits the receiver into consecutive sublists of a given size and returns them as a list of
 * lists. A size of 0 returns a flat copy instead, and an empty receiver gives an empty list
 * without evaluating the size.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.ArrayList;
import java.util.List;

class SliceFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List)self, arguments);
    }

    @SuppressWarnings("unchecked")
    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        Value result;
        List list = new ArrayList();
        if (self.isEmpty()) {
            result = new Value(list);
        } else {
            // The size argument must evaluate to an Integer for the cast to succeed.
            int number = (Integer) (arguments.getExpressionList().get(0)).compute(context).value;
            if (0 == number) {
                list.addAll(self);
                result = new Value(list);
            } else {
                // group the elements into chunks of the given size
                List array = new ArrayList();
                for (int i = 0; i < self.size(); i++) {
                    // A new chunk starts once the current chunk is full. For example, [1, 2, 3, 4,
                    // 5] with size 2 gives [[1, 2], [3, 4], [5]], so the last chunk may be
                    // shorter.
                    if (array.size() + 1 > number) {
                        list.add(array);
                        array = new ArrayList();
                    }
                    array.add(self.get(i));
                }
                // The final chunk is added after the loop, because the loop only flushes a chunk
                // when another element arrives.
                list.add(array);
                result = new Value(list);
            }
        }
        return result;
    }
}
