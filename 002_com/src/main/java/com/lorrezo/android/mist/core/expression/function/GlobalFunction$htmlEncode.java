/*
 * Returns the first argument's value as a string with HTML special characters escaped by Android's
 * TextUtils.htmlEncode. The operand is captured in init, so compute ignores its params; a missing
 * operand or a null value yields the empty string rather than null.
 */
package com.lorrezo.android.mist.core.expression.function;

import android.text.TextUtils;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.List;

public class GlobalFunction$htmlEncode extends GlobalFunction$AbsGlobalFunction {
    ExpressionNode operand;

    @Override
    public void init(List<ExpressionNode> params) {
        super.init(params);
        if (params != null && params.size() > 0) {
            this.operand = params.get(0);
        }
    }

    @Override
    public Object compute(ExpressionContext context, List<ExpressionNode> params) {
        if (this.operand != null) {
            Value value0 = this.operand.compute(context);
            if (value0 != null && value0.value != null) {
                String operandValue = String.valueOf(value0.value);
                // Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
                String res = TextUtils.htmlEncode(operandValue);
                return res;
            }
            return "";
        }
        return "";
    }
}
