package com.lorrezo.android.mist.core.expression;

/**
 * A number, string, boolean or nil/null literal.
 */
public class LiteralNode implements ExpressionNode {

    public Value value;

    LiteralNode(Value value) {
        this.value = value;
    }

    /**
     * A fresh Value each time, so a cast that changes its operand in place leaves the literal as
     * it was.
     */
    @Override
    public Value compute(ExpressionContext context) {
        return new Value(value.value, value.type);
    }

    @Override
    public String toString() {
        if (value.value instanceof String) {
            return "'" + value.value + "'";
        }
        return value.value == null ? "null" : String.valueOf(value.value);
    }
}
