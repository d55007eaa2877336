/*
 * Evaluates template values against an ExpressionContext by walking nested lists and maps and
 * replacing each expression node with its computed value. Containers that hold expressions are
 * copied into new TemplateObjectArray or TemplateObject instances. Values without expressions are
 * returned unchanged. It also formats numbers and values as display strings, writing whole numbers
 * without a decimal part.
 */
package com.lorrezo.android.mist.util;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.flex.template.TemplateElement;
import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.mist.flex.template.TemplateObjectArray;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class TemplateExpressionUtil {
    /**
     * When set, every computed expression is logged, with string results in single quotes.
     */
    static public boolean DEBUG = false;

    public static Object computeExpression(Object v, ExpressionContext context) {
        Object result = v;
        if (v instanceof ExpressionNode) {
            // Lambda nodes are returned unevaluated, so they can be computed later.
            if (!(v instanceof LambdaExpressionNode)) {
                Value computeValue = ((ExpressionNode) v).compute(context);
                if (DEBUG) {
                    String tag = "";
                    if (computeValue != null) {
                        if (computeValue.type == String.class || computeValue.value instanceof String) {
                            tag = "'" + computeValue.value + "'";
                        } else {
                            tag = String.valueOf(computeValue.value);
                        }
                    }
                    KbdLog.d("exp$> compute: " + String.valueOf(v) + " = " + tag);
                }
                // A null Value from compute becomes a null result.
                result = computeValue != null ? computeValue.value : null;
            }
        } else if (v instanceof TemplateElement) {
            // Elements without expressions are returned as the same instance, not copied.
            if (((TemplateElement) v).containsExpressions()) {
                if (v instanceof List) {
                    TemplateObjectArray array = new TemplateObjectArray();
                    for (Object o : (List) v) {
                        array.add(computeExpression(o, context));
                    }
                    result = array;
                } else if (v instanceof Map) {
                    result = computeExpressionObject((Map) v, context);
                }
            }
        }
        return result;
    }

    /**
     * An empty map is returned as the same instance. Otherwise keys are cast to String, and each
     * value is computed recursively into a new TemplateObject.
     */
    public static Object computeExpressionObject(Map object, ExpressionContext context) {
        if (object.isEmpty()) {
            return object;
        } else {
            TemplateObject templateObject = new TemplateObject();
            Set<Map.Entry> entries = object.entrySet();
            for (Map.Entry entry : entries) {
                templateObject.put((String) entry.getKey(), computeExpression(entry.getValue(), context));
            }
            return templateObject;
        }
    }

    public static String floatToString(double raw) {

        int integral = (int) Math.floor(raw);
        String result;
        // 3.0 gives "3", while 3.5 keeps its fractional part and gives "3.5".
        if (Double.compare(raw - integral, 0.0) != 0) {
            result = String.valueOf(raw);
        } else {
            result = String.valueOf(integral);
        }
        return result;
    }

    public static String valueToString(Value value) {

        String result;
        // A null Value, or a null inner value, becomes an empty string.
        if (value == null || value.value == null) {
            result = "";
        } else {
            result = value.value instanceof Number ? floatToString(((Number) value.value).doubleValue()) : String.valueOf(value.value);
        }
        return result;
    }
}
