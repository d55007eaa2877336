/*
 * Returns a reversed copy of the receiver. The copy is made first, so the caller's list is never
 * reordered; arguments are ignored.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ReverseFunction implements Function {

    @Override
    public Value invoke(ExpressionContext context, Object self, ExpressionListNode arguments) {
        return invoke(context, (List) self, arguments);
    }

    public Value invoke(ExpressionContext context, List self, ExpressionListNode arguments) {
        ArrayList arrayList = new ArrayList(self);
        Collections.reverse(arrayList);
        return new Value(arrayList);
    }
}
