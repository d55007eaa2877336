/*
 * Builds a new list of the elements for which a lambda evaluates truthy, testing each element in
 * order and leaving the source list unchanged.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionUtils;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class FilterFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List) self, arguments);
    }

    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        Iterator iterator = self.iterator();
        List expressionList = arguments.getExpressionList();
        // The first argument is cast before the loop, so even an empty list needs a lambda there.
        LambdaExpressionNode lambda = (LambdaExpressionNode) expressionList.get(0);
        List list = new ArrayList();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Object value;
            // Elements already wrapped as Value are unwrapped before binding. The lambda therefore
            // sees the plain value, while the kept entry is still the original wrapper.
            if (next instanceof Value) {
                value = ((Value) next).value;
            } else {
                value = next;
            }
            lambda.prepareParameters(Collections.singletonList(value));
            // Truthiness is decided by ExpressionUtils.booleanValue, unlike all, any and first,
            // which accept only Boolean TRUE.
            if (ExpressionUtils.booleanValue(lambda.compute(context))) {
                list.add(next);
            }
        }
        return new Value(list);
    }
}
