/*
 * Maps each element through a lambda and returns a new list of the unwrapped results in the same
 * order, so the output size equals the input size.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class SelectFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List) self, arguments);
    }

    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        Iterator iterator = self.iterator();
        LambdaExpressionNode lambda = (LambdaExpressionNode) arguments.getExpressionList().get(0);
        List list = new ArrayList();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Unlike filter, elements are bound as they are, without unwrapping Value wrappers.
            lambda.prepareParameters(Collections.singletonList(next));
            // The computed Value is unwrapped before it is stored, and a null result still fills
            // its slot. For example, [1, 2] with a doubling lambda gives [2, 4].
            list.add(lambda.compute(context).value);
        }
        return new Value(list);
    }
}
