/*
 * Evaluates a ternary: the condition is computed and tested with ExpressionUtils.booleanValue, and
 * then only the chosen branch is computed.
 */
package com.lorrezo.android.mist.core.expression;

import java.util.Locale;

public class ConditionalExpressionNode implements ExpressionNode {

	ExpressionNode condition;
	ExpressionNode positiveExpression;
	ExpressionNode negativeExpression;
	
	ConditionalExpressionNode(ExpressionNode condition, ExpressionNode positiveExpression, ExpressionNode negativeExpression) {
		this.condition = condition;
		this.positiveExpression = positiveExpression;
		this.negativeExpression = negativeExpression;
	}
	
	@Override
	public Value compute(ExpressionContext context) {
		Value conditionValue = this.condition.compute(context);
		
		if (ExpressionUtils.booleanValue(conditionValue)) {
			// With no positive branch, a true condition returns the condition's own Value as the
			// result.
			if (this.positiveExpression != null) {
				conditionValue = this.positiveExpression.compute(context);
			}
		} else {
			// The negative branch is computed without a null check, so it must always be present.
			conditionValue = this.negativeExpression.compute(context);
		}
		
		return conditionValue;
	}

	@Override
	public String toString() {
		return String.format(Locale.US, "(%s ? %s : %s)", this.condition,
				this.positiveExpression, this.negativeExpression);
	}
}
