package com.lorrezo.android.mist.core.expression;

import java.util.List;

/**
 * "x -> body": kept as it is until called. A caller hands the arguments to prepareParameters,
 * then compute binds them to the parameter names for the body and unbinds them afterwards.
 */
public class LambdaExpressionNode implements ExpressionNode {

    List parameters;
    ExpressionNode expression;
    List arguments;

    LambdaExpressionNode(List parameters, ExpressionNode expression) {
        this.parameters = parameters;
        this.expression = expression;
    }

    public void prepareParameters(List arguments) {
        this.arguments = arguments;
    }

    @Override
    public Value compute(ExpressionContext context) {
        int count = parameters.size();
        for (int i = 0; i < count; i++) {
            Object arg = arguments != null && i < arguments.size() ? arguments.get(i) : null;
            context.pushVariableWithKey((String) parameters.get(i), arg);
        }
        try {
            return expression.compute(context);
        } finally {
            for (int i = 0; i < count; i++) {
                context.popVariableWithKey((String) parameters.get(i));
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Object p : parameters) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(p);
        }
        return sb + " -> " + expression;
    }
}
