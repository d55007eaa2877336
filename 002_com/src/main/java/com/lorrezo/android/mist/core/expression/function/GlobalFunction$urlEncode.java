/*
 * Returns the first argument's value percent-encoded by URLEncoder in UTF-8 form encoding. The
 * operand is captured in init; a missing operand, a null value or an encoding failure all give the
 * empty string.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.util.KbdLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class GlobalFunction$urlEncode extends GlobalFunction$AbsGlobalFunction {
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
                try {
                    // Form encoding turns spaces into '+', not %20: "a b&c" becomes "a+b%26c", and
                    // a multi-byte character becomes one %XX per UTF-8 byte.
                    String res = URLEncoder.encode(operandValue, "UTF-8");
                    return res;
                } catch (UnsupportedEncodingException e) {
                    KbdLog.e("URLEncodedString error.", e);
                    return "";
                }
            }
            return "";
        }
        return "";
    }
}
