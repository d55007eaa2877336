/*
 * Adds padStart and padEnd to string targets and sends every other name to the reflective base
 * executor. Both functions read a target length and a pad string from their first two arguments
 * and share one padding routine. That routine fills the gap with whole repetitions of the pad plus
 * a leading slice of it.
 */
package com.lorrezo.android.mist.core.expression.function;

import android.text.TextUtils;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.HashMap;
import java.util.Map;

public class StringFunctionExecutor extends FunctionExecutor {
    private static Map functions;

    static {
        functions = new HashMap();
        functions.put("padStart", new PadStart());
        functions.put("padEnd", new PadEnd());
    }

    public StringFunctionExecutor(ExpressionContext context, Object target) {
        super(context, target);
    }

    /**
     * Pads {@code input} with repetitions of {@code pad} up to {@code count} characters,
     * after the input when {@code append} is true, before it otherwise.
     */
    private static String pad(String input, int count, String pad, boolean append) {
        // A null or empty input counts as length 0; a count at or below the current length,
        // including zero or a negative count, returns the input unchanged.
        int len = TextUtils.isEmpty(input) ? 0 : input.length();
        if(len >= count) {
            return input;
        }
        int p;
        // An empty pad falls back to a single space.
        if(TextUtils.isEmpty(pad)) {
            pad = " ";
            p = 1;
        }else {
            p = pad.length();
        }
        // l is the number of whole pad copies and r the leftover characters, e.g. pad("ab", 7,
        // "xyz", true) has a gap of 5, so l = 1, r = 2, and the result is "abxyzxy".
        int l = (count - len) / p;
        StringBuilder builder = new StringBuilder();
        int d = (count - len) % p;
        int r = d > 0 ? d : 0;
        // With empty input and an exact fit, only the pad copies are returned, e.g. count 4 and
        // pad "ab" gives "abab".
        if (len == 0 && r == 0) {
            for(int i = 0; i < l; i++) {
                builder.append(pad);
            }
            return builder.toString();
        }
        if(append) {
            builder.append(input);
            for(int i = 0; i < l; i++) {
                builder.append(pad);
            }
            builder.append(pad.substring(0, r));
        }else {
            for(int i = 0; i < l; i++) {
                builder.append(pad);
            }
            builder.append(pad.substring(0, r));
            builder.append(input);
        }
        return builder.toString();
    }

    @Override
    public Value invoke(String name, boolean accessField, ExpressionListNode expressionListNode) {
        Function function = (Function) functions.get(name);
        if (function != null) {
            // The target is passed on in its String.valueOf form.
            return function.invoke(this.context, String.valueOf(this.target), expressionListNode);
        } else {
            return super.invoke(name, accessField, expressionListNode);
        }
    }

    private static class PadEnd implements Function {
        @Override
        public Value invoke(ExpressionContext context, Object target, ExpressionListNode expressionList) {
            return invoke(context, (String) target, expressionList);
        }

        /**
         * Fewer than two arguments returns the target unchanged; a non-numeric length counts as 0
         * and also returns it unchanged, and a fractional length is truncated by intValue, e.g.
         * 4.9 becomes 4.
         */
        public Value invoke(ExpressionContext context, String target, ExpressionListNode expressionList) {
            String obj = target;
            if(expressionList.getExpressionList().size() >= 2) {
                ExpressionNode node0 = expressionList.getExpressionList().get(0);
                ExpressionNode node1 = expressionList.getExpressionList().get(1);
                int parm0 = 0;
                String parm1 = "";

                Value value = node0.compute(context);
                if(value != null && value.value instanceof Number) {
                    parm0 = ((Number)value.value).intValue();
                }

                // The length is checked before the pad argument is computed, so a zero length
                // skips evaluating it.
                if(parm0 == 0) {
                    return new Value(obj);
                }

                value = node1.compute(context);
                // A null pad argument stays empty, and pad then uses spaces.
                if(value != null && value.value != null) {
                    parm1 = String.valueOf(value.value);
                }

                obj = pad(obj, parm0, parm1, true);

            }
            return new Value(obj);
        }
    }

    private static class PadStart implements Function {
        @Override
        public Value invoke(ExpressionContext context, Object target, ExpressionListNode expressionList) {
            return invoke(context, (String) target, expressionList);
        }

        /**
         * Mirrors PadEnd but puts the padding before the target, e.g. padStart(3, '0') on "7"
         * gives "007".
         */
        public Value invoke(ExpressionContext context, String target, ExpressionListNode expressionList) {
            String obj = target;
            if(expressionList.getExpressionList().size() >= 2) {
                ExpressionNode node0 = expressionList.getExpressionList().get(0);
                ExpressionNode node1 = expressionList.getExpressionList().get(1);
                int parm0 = 0;
                String parm1 = "";

                Value value = node0.compute(context);
                if(value != null && value.value instanceof Number) {
                    parm0 = ((Number)value.value).intValue();
                }

                if(parm0 == 0) {
                    return new Value(obj);
                }

                value = node1.compute(context);
                if(value != null && value.value != null) {
                    parm1 = String.valueOf(value.value);
                }

                obj = pad(obj, parm0, parm1, false);

            }
            return new Value(obj);
        }
    }
}
