/*
 * Applies a C-style cast to the value of the inner expression. Primitive type names convert the
 * number and set the matching primitive type, and boolean only retags the type. Any other name is
 * resolved through IdentifierNode.classForName, which sets the type without changing the value.
 * The Value from the inner expression is modified in place and returned rather than copied.
 */
package com.lorrezo.android.mist.core.expression;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

// ( Identifier ) UnaryExpression
public class CastExpressionNode implements ExpressionNode{
	
	/**
	 * Type names whose cast needs a non-null value.
	 */
	static final List NUMERIC_TYPES = Arrays.asList("int", "float", "double", "short", "long", "byte");

	IdentifierNode identifier;
	ExpressionNode expression;
	
	public CastExpressionNode(IdentifierNode identifier, ExpressionNode expression) {
		this.identifier = identifier;
		this.expression = expression;
	}

	@Override
	public Value compute(ExpressionContext context) {
		Value expValue = this.expression.compute(context);
		if (expValue == null) {
			return null;
		}
		
		// Numeric casts need a Number value and truncate, e.g. (int)3.9 gives 3. An undefined
		// variable, whose Value holds null, gives null.
		if (expValue.value == null && NUMERIC_TYPES.contains(this.identifier.identifier)) {
			return null;
		}
		if ("int".equals(this.identifier.identifier)) {
			// A value that is not a Number throws ClassCastException here, and the same holds for
			// the other numeric casts.
			expValue.value = ((Number) expValue.value).intValue();
			expValue.type = int.class;
		} else if ("float".equals(this.identifier.identifier)) {
			expValue.value = ((Number) expValue.value).floatValue();
			expValue.type = float.class;
		} else if ("double".equals(this.identifier.identifier)) {
			expValue.value = ((Number) expValue.value).doubleValue();
			expValue.type = double.class;
		} else if ("boolean".equals(this.identifier.identifier)) {
			//不转换值，只设置类型
			expValue.type = boolean.class;
		} else if ("short".equals(this.identifier.identifier)) {
			expValue.value = ((Number) expValue.value).shortValue();
			expValue.type = short.class;
		} else if ("long".equals(this.identifier.identifier)) {
			expValue.value = ((Number) expValue.value).longValue();
			expValue.type = long.class;
		} else if ("char".equals(this.identifier.identifier)) {
			//只取第一个字符
			expValue.value = expValue.value == null ? 0 : String.valueOf(expValue.value).charAt(0);
			expValue.type = char.class;
		} else if ("byte".equals(this.identifier.identifier)) {
			expValue.value = ((Number) expValue.value).byteValue();
			expValue.type = byte.class;
		} else {
			Class clazz = null;
			if (!TextUtils.isEmpty(this.identifier.identifier)){
				clazz = IdentifierNode.classForName(this.identifier.identifier);
			}
			
			if (clazz != null) {
				expValue.type = clazz;
			} else if (expValue.value != null) {
				expValue.type = expValue.value.getClass();
			}
		}
		return expValue;
	}

	@Override
	public String toString() {
		return "";
	}
}
