package com.lorrezo.android.mist.core.expression;

/**
 * An operator token as the parser reads it; never computed.
 */
public class OperatorNode implements ExpressionNode {

    String operator;

    OperatorNode(String operator) {
        this.operator = operator;
    }

    @Override
    public Value compute(ExpressionContext context) {
        return null;
    }

    @Override
    public String toString() {
        return operator;
    }
}
