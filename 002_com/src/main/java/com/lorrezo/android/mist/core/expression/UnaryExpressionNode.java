package com.lorrezo.android.mist.core.expression;

/**
 * "!" negates the operand's truth (ExpressionUtils.booleanValue); "-" negates a number and keeps
 * its type.
 */
public class UnaryExpressionNode implements ExpressionNode {

    String operator;
    ExpressionNode operand;

    UnaryExpressionNode(String operator, ExpressionNode operand) {
        this.operator = operator;
        this.operand = operand;
    }

    @Override
    public Value compute(ExpressionContext context) {
        Value value = operand.compute(context);
        if ("!".equals(operator)) {
            return new Value(Boolean.valueOf(!ExpressionUtils.booleanValue(value)), boolean.class);
        }
        if (value == null || !(value.value instanceof Number)) {
            return null;
        }
        Number n = (Number) value.value;
        if (n instanceof Integer) {
            return new Value(Integer.valueOf(-n.intValue()), int.class);
        } else if (n instanceof Long) {
            return new Value(Long.valueOf(-n.longValue()), long.class);
        } else if (n instanceof Float) {
            return new Value(Float.valueOf(-n.floatValue()), float.class);
        }
        return new Value(Double.valueOf(-n.doubleValue()), double.class);
    }

    @Override
    public String toString() {
        if (operand instanceof BinaryExpressionNode || operand instanceof ConditionalExpressionNode) {
            return operator + "(" + operand + ")";
        }
        return operator + operand;
    }
}
