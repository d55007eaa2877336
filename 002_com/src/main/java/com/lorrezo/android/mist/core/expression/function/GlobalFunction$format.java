/*
 * Formats arguments printf-style. init reads a literal format from the first argument and records
 * each placeholder's conversion letter; compute evaluates the remaining arguments, coerces each by
 * its letter and calls String.format, so init must run before compute.
 */
package com.lorrezo.android.mist.core.expression.function;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.LiteralNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.List;

public class GlobalFunction$format extends GlobalFunction$AbsGlobalFunction {
    String format;
    /**
     * One conversion letter per '%' in format, or null when the format has no '%' or the first
     * argument was not a literal.
     */
    char[] formatArray;

    @Override
    public Object compute(ExpressionContext context, List<ExpressionNode> params) {
        // With only a format and no values the result is the empty string, even if the format
        // holds text.
        if (params.size() <= 1) {
            return "";
        }
        // Without recorded conversions, the first argument's value is returned unformatted.
        if (this.formatArray == null) {
            Value value0 = params.get(0).compute(context);
            return value0 != null ? value0.value : null;
        }
        Object[] objectArray = new Object[this.formatArray.length];
        for (int i = 0; i < this.formatArray.length; i++) {
            // Arguments are matched by position: placeholder i takes argument i + 1, and a missing
            // one becomes null.
            ExpressionNode node = i + 1 < params.size() ? params.get(i + 1) : null;
            Value argValue = null;
            if (node != null) {
                argValue = node.compute(context);
            }
            Object arg = null;
            if (argValue != null) {
                arg = argValue.value;
            }
            switch (this.formatArray[i]) {
                case 'd':
                case 'o':
                case 'x':
                    if (arg instanceof Number) {
                        objectArray[i] = Integer.valueOf(((Number) arg).intValue());
                        break;
                    } else {
                        objectArray[i] = 0;
                        break;
                    }
                // Other letters, such as 's', get String.valueOf, so a null argument prints as
                // "null".
                default:
                    objectArray[i] = String.valueOf(arg);
                    break;
                // Case labels match by value, so this case placed after default still catches 'f';
                // non-numbers become 0.0f.
                case 'f':
                    if (arg instanceof Number) {
                        objectArray[i] = Double.valueOf(((Number) arg).doubleValue());
                        break;
                    } else {
                        objectArray[i] = Float.valueOf(0.0f);
                        break;
                    }
            }
        }
        return String.format(this.format, objectArray);
    }

    @Override
    public void init(List<ExpressionNode> params) {
        super.init(params);
        if (params.size() > 1 && (params.get(0) instanceof LiteralNode)) {
            LiteralNode formatNode = (LiteralNode) params.get(0);
            this.format = formatNode.value != null ? String.valueOf(formatNode.value.value) : "";
            // Example: "%d of %.2f" splits into "", "d of " and ".2f", giving the conversions 'd'
            // and 'f'.
            String[] strings = this.format.split("%");
            if (strings.length <= 1) {
                this.formatArray = null;
                return;
            }
            char[] tmpFormatArray = new char[strings.length - 1];
            for (int i = 1; i < strings.length; i++) {
                String item = strings[i];
                // the first letter after each '%' is the conversion character
                for (int j = 0; j < item.length(); j++) {
                    char c0 = item.charAt(j);
                    if (Character.isLetter(c0)) {
                        tmpFormatArray[i - 1] = c0;
                        break;
                    }
                }
            }
            this.formatArray = tmpFormatArray;
        }
    }
}
