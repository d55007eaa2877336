/*
 * Holds an ordered list of child expressions and evaluates them, in the same order, into a
 * TemplateObjectArray.
 */
package com.lorrezo.android.mist.core.expression;

import com.lorrezo.android.mist.flex.template.TemplateObjectArray;

import java.util.ArrayList;
import java.util.List;

public class ExpressionListNode implements ExpressionNode {
	
	/**
	 * ArrayExpressionNode copies this list directly, and getExpressionList returns it live rather
	 * than a copy.
	 */
	protected List expressionList;
	
	ExpressionListNode() {
		this.expressionList = new ArrayList();
	}
	
	public void add(ExpressionNode node) {
		this.expressionList.add(node);
	}

	@Override
	public Value compute(ExpressionContext context) {
		// lambda 表达式原样保留，其它表达式取计算结果
		TemplateObjectArray array = new TemplateObjectArray();

		for (ExpressionNode node : (List<ExpressionNode>)this.expressionList) {
			if(node instanceof  LambdaExpressionNode) {
				array.add(node);
			}else {
				Value expValue = node.compute(context);
				// A child that yields no Value contributes a null element, so positions stay
				// aligned with the list.
				array.add(expValue != null ? expValue.value : null);
			}
		}
		return new Value(array);
	}

	public List<ExpressionNode> getExpressionList() {
		return this.expressionList;
    }

	/**
	 * Joins the text of each node with ", ", giving "" for an empty list.
	 */
	public static String expressionListString(List expressionList) {
		StringBuilder sb = new StringBuilder();
		for (ExpressionNode node : (List<ExpressionNode>)expressionList) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(String.valueOf(node));
		}
		return sb.toString();
	}

	public String toString() {
		return expressionListString(this.expressionList);
	}
}
