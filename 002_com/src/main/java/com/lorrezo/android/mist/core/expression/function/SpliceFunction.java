/*
 * Returns a new list with a range removed and optional items inserted in its place, leaving the
 * receiver unchanged. The arguments are a start index, an optional length, and then any number of
 * replacement values.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.ArrayList;
import java.util.List;

class SpliceFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List) self, arguments);
    }

    @SuppressWarnings("unchecked")
    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        // With no arguments an error is logged, and the receiver itself is returned rather than a
        // copy.
        Value result = new Value(self);

        if (null == arguments || null == arguments.getExpressionList() || arguments.getExpressionList().isEmpty()) {
            KbdLog.e("splice function must has 1 parameter at least!");
        } else {
            Value value = arguments.getExpressionList().get(0).compute(context);
            int start;
            // A missing or null start counts as 0.
            if (null == value || null == value.value) {
                start = 0;
            } else {
                start = (Integer) value.value;
            }

            int length;
            if (arguments.getExpressionList().size() > 1) {
                Value evaluate = arguments.getExpressionList().get(1).compute(context);

                // An explicit null length removes nothing, so the call only inserts.
                if (null == evaluate || null == evaluate.value) {
                    length = 0;
                } else {
                    length = (Integer) evaluate.value;
                }
            } else {
                // Without a length, everything from start to the end is removed. Using abs keeps
                // this right for negative starts: size 5 with start -2 gives length 2, removing
                // the last two elements.
                length = self.size() - Math.abs(start);
            }

            ArrayList replacement = null;
            if (arguments.getExpressionList().size() > 2) {
                replacement = new ArrayList();
                for (int i = 2; i < arguments.getExpressionList().size(); i++) {
                    Value item = (arguments.getExpressionList().get(i)).compute(context);
                    // Replacement values are stored unwrapped, and a null result is kept as null.
                    replacement.add(null == item ? null : item.value);
                }
            }

            List list = new ArrayList();
            // A negative start counts from the end, so -2 on a five-element list becomes 3 before
            // any sublist is taken.
            if (start < 0) {
                start += self.size();
            }

            list.addAll(self.subList(0, start));

            if (null != replacement) {
                list.addAll(replacement);
            }

            // Elements after the removed range are appended only when some remain. For example,
            // [a, b, c, d, e] with start 1, length 2 and replacement x gives [a, x, d, e].
            if (start + length < self.size()) {
                List subList = self.subList(start + length, self.size());
                if (subList.size() > 0) {
                    list.addAll(subList);
                }
            }

            result = new Value(list);
        }

        return result;
    }
}
