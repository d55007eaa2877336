/*
 * Evaluates each element expression in order and collects their values into a TemplateObjectArray;
 * unlike the parent list node, lambda elements are computed too.
 */
package com.lorrezo.android.mist.core.expression;

import com.lorrezo.android.mist.flex.template.TemplateObjectArray;

import java.util.List;

public class ArrayExpressionNode extends ExpressionListNode {

    ArrayExpressionNode(ExpressionListNode expressionList) {
		// Copies the node references of a parsed list into this node's own list.
		this.expressionList.addAll(expressionList.expressionList);
	}
	
	@Override
	public Value compute(ExpressionContext context) {
		TemplateObjectArray array = new TemplateObjectArray();
		for (ExpressionNode node : (List<ExpressionNode>) this.expressionList) {
			Value expValue = node.compute(context);
			array.add(expValue.value);
		}
		
		return new Value(array);
	}

}
