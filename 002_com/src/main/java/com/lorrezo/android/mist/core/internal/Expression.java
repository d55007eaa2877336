/*
 * Evaluates parsed expressions with one shared Evaluator and walks property paths such as
 * "$.user.tags[0]" over an object graph, returning null when evaluation fails or a path step
 * yields null.
 */
package com.lorrezo.android.mist.core.internal;

import android.text.TextUtils;

import com.lorrezo.android.mist.core.eval.EvaluationException;
import com.lorrezo.android.mist.core.eval.Evaluator;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.StringTokenizer;

public class Expression {

    public static final Evaluator EVALUATOR = new Evaluator();

    public static Object evaluate(String parsedExpression) {
        try {
            // A failed evaluation is logged and returns null.
            return EVALUATOR.evaluate(parsedExpression);
        } catch (EvaluationException e) {
            KbdLog.e("Expression.evaluate error", e);
        }
        return null;
    }

    public static Object getValue(Object contextObject, String expression) {
        Object val = null;
        if (contextObject != null && !TextUtils.isEmpty(expression)) {
            val = contextObject;
            // Delimiters come back as tokens so they can be skipped; "$.user.tags[0]" yields user,
            // tags and 0, each resolved against the previous result through ValueResolverFactory.
            StringTokenizer tokenizer = new StringTokenizer(expression, "$.[]", true);
            while (tokenizer.hasMoreTokens()) {
                String nextToken = tokenizer.nextToken();
                if (nextToken.length() == 1 && "$.[]".indexOf(nextToken.charAt(0)) >= 0) {
                    continue;
                } else {
                    val = ValueResolverFactory.getValue(contextObject, nextToken);
                    contextObject = val;
                }
                // Stops at the first null step, so a missing link anywhere in the path returns
                // null.
                if (val == null) {
                    return val;
                }
            }
        }
        return val;
    }

}
