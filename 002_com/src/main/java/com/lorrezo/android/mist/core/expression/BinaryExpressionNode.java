/*
 * Evaluates a two-operand expression node. Both operands are computed first, and then the operator
 * string picks one branch: indexing with "[", equality, string concatenation, logical and/or,
 * arithmetic or numeric comparison. An unsupported operand combination yields null, which callers
 * treat like an undefined variable. toString rebuilds source text and uses the precedence table to
 * add only the parentheses it needs.
 */
package com.lorrezo.android.mist.core.expression;

import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.util.KbdLog;
import com.lorrezo.android.mist.util.TemplateExpressionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BinaryExpressionNode implements ExpressionNode {

	String operator;
	ExpressionNode operands1;
	ExpressionNode operands2;

	/**
	 * Precedence ranks used only by toString and formatOperand. "[" has no entry, so both methods
	 * handle it before any lookup. Every other operator that gets printed needs an entry here,
	 * because the looked-up Integer is unboxed.
	 */
	private static final HashMap precedences = new HashMap() {
		{
			// 从低到高
			put("||", 1);
			put("&&", 2);
			put("!=", 3);
			put("==", 3);
			put("<=", 3);
			put(">=", 3);
			put(">", 3);
			put("<", 3);
			put("+", 6);
			put("-", 6);
			put("*", 7);
			put("/", 7);
			put("%", 7);
		}
	};
	
	BinaryExpressionNode(String operator, ExpressionNode operands1, ExpressionNode operands2) {
		this.operator = operator;
		this.operands1 = operands1;
		this.operands2 = operands2;
	}
	
	@Override
	public Value compute(ExpressionContext context) {
		Value result = null;
		// Both operands are always evaluated before the operator is examined, so "&&" and "||" do
		// not short-circuit.
		Value op1 = this.operands1.compute(context);
		Value op2 = this.operands2.compute(context);
		if (MistCore.getInstance().isDebug() && (op1 == null || op2 == null)) {
			KbdLog.w("op1 = " + (op1));
			KbdLog.w("op2 = " + (op2));
		}
		// For indexing, op1 is the container and op2 the key or position. The list, array and
		// string forms fall back to index 0 when op2 is not an Integer, e.g. a["x"] reads element
		// 0.
		if ("[".equals(this.operator)) {
			// op1强制转型为集合List, op2强制转型为Integer
			if (op1 == null) {
				// 访问一个未定义变量的数组下标，返回null
				result = null;
			} else if (op1.value instanceof List) {
				int index = 0;
				if(op2 != null && op2.value instanceof Integer) {
					index = ((Number) op2.value).intValue();
				}else {
					KbdLog.w(String.format("only numbers are allowed to access an array, but '%s' was provided, use 0.", op2));
				}
				Object listItem = ExpressionUtils.safeListGet((List)op1.value, index);
				result = new Value(listItem);
			} else if (op1.value != null && op1.value.getClass().isArray()) {
				// 转型为Object类型，Integer为包装类型
				int index = 0;
				if(op2 != null && op2.value instanceof Integer) {
					index = ((Number) op2.value).intValue();
				}else {
					KbdLog.w(String.format("only numbers are allowed to access an array, but '%s' was provided, use 0.", op2));
				}
				Object arrayItem = ExpressionUtils.safeArrayGet(op1.value, index);
				result = new Value(arrayItem);
			} else if(op1.value instanceof Map) {
				// A map lookup with an undefined or null key gives a Value holding null rather
				// than null itself.
				if (op2 == null || op2.value == null) {
					result = new Value(null);
				} else {
					Object mapItem = ((Map)op1.value).get(op2.value);
					result = new Value(mapItem);
				}
			} else if(op1.value instanceof String) {
				// support char at now
				int index = 0;
				if(op2 != null && op2.value instanceof Integer) {
					index = ((Number) op2.value).intValue();
				}else {
					KbdLog.w(String.format("only numbers are allowed to access charAt, but '%s' was provided, use 0.", op2));
				}
				// An out-of-range index yields a Value holding null.
				if (index < 0 || index >= ((String)op1.value).length()) {
					result = new Value(null);
				} else {
					char stringItem = ((String)op1.value).charAt(index);
					result = new Value(String.valueOf(stringItem));
				}
			} else {
				KbdLog.d(String.format("[] Operator can not be used on instance of '%s'", op1.value != null ? op1.value.getClass().getName() : "null"));
				result = null;
			}
		} else if ("==".equals(this.operator)) {
			// 0 compared with an undefined or null operand is true in either order, e.g. 0 ==
			// missing and missing == 0.0 both give true; every other pair goes to isEquals.
			if (op1 != null && (op1.value instanceof Number) && Float.compare(((Number) op1.value).floatValue(), 0f) == 0 && (op2 == null || op2.value == null)) {
				result = new Value(Boolean.valueOf(true), boolean.class);
			} else if (op2 != null && (op2.value instanceof Number) && Float.compare(((Number) op2.value).floatValue(), 0f) == 0 && (op1 == null || op1.value == null)) {
				result = new Value(Boolean.valueOf(true), boolean.class);
			} else {
				result = new Value(Boolean.valueOf(ExpressionUtils.isEquals(op1, op2)));
			}
		} else if ("!=".equals(this.operator)) {
			result = new Value(Boolean.valueOf(!ExpressionUtils.isEquals(op1, op2)));
		} else if ("+".equals(this.operator) && (op1 == null || op1.value instanceof String || op2 == null || op2.value instanceof String)) {
			String str = TemplateExpressionUtil.valueToString(op1) + TemplateExpressionUtil.valueToString(op2);
			result = new Value(str);
		} else if ("&&".equals(this.operator)) {
			result = new Value(Boolean.valueOf(ExpressionUtils.booleanValue(op1) && ExpressionUtils.booleanValue(op2)));
		} else if ("||".equals(this.operator)) {
			result = new Value(Boolean.valueOf(ExpressionUtils.booleanValue(op1) || ExpressionUtils.booleanValue(op2)));
		} else if (op1 != null && op1.value instanceof Number && op2 != null && op2.value instanceof Number) {
			Number o1 = (Number) op1.value;
			Number o2 = (Number) op2.value;
			Class type1 = op1.type;
			Class type2 = op2.type;

			// The do/while(false) lets a non-arithmetic operator break out to the comparison code
			// below, while arithmetic results return from inside the loop.
			do {
				Number ret = 0;
				if ("+".equals(this.operator)) {
					// Arithmetic runs in double and is narrowed afterwards according to the
					// operand types.
					ret = o1.doubleValue() + o2.doubleValue();
				} else if ("-".equals(this.operator)) {
					ret = o1.doubleValue() - o2.doubleValue();
				} else if ("*".equals(this.operator)) {
					ret = o1.doubleValue() * o2.doubleValue();
				} else if ("/".equals(this.operator)) {
					ret = o1.doubleValue() / o2.doubleValue();
				} else if ("%".equals(this.operator)) {
					// '%' works on truncated ints, e.g. 7.9 % 3.2 becomes 7 % 3 = 1. A divisor
					// that truncates to zero, such as 0.5, throws.
					int mod = o2.intValue();
					if (mod == 0) {
						throw new IllegalArgumentException("should not mod with zero");
					}
					ret = o1.intValue() % mod;
				} else {
					break;
				}
				// Result type: any double operand gives double, otherwise any float gives float,
				// otherwise int only when both are int; other mixes such as long fall back to
				// double. For example, 7 / 2 with two ints computes 3.5 and returns 3.
				if (type1 == double.class || type1 == Double.class || type2 == double.class || type2 == Double.class) {
					result = new Value(ret.doubleValue(), double.class);
				} else if (type1 == float.class || type1 == Float.class || type2 == float.class || type2 == Float.class) {
					result = new Value(ret.floatValue(), float.class);
				} else if ((type1 == int.class || type1 == Integer.class) && (type2 == int.class || type2 == Integer.class)) {
					result = new Value(Integer.valueOf(ret.intValue()), int.class);
				} else {
					result = new Value(ret.doubleValue(), double.class);
				}
				return result;
			} while (false);

			// Comparisons go through floatValue, so numbers that differ only beyond float
			// precision compare as equal.
			double a = o1.floatValue();
			double b = o2.floatValue();
			if (">".equals(this.operator)) {
				result = new Value(Boolean.valueOf(a > b));
			} else if ("<".equals(this.operator)) {
				result = new Value(Boolean.valueOf(a < b));
			} else if (">=".equals(this.operator)) {
				result = new Value(Boolean.valueOf(a >= b));
			} else if ("<=".equals(this.operator)) {
				result = new Value(Boolean.valueOf(a <= b));
			} else {
				// Reached when both operands are numbers but the operator is in neither the
				// arithmetic nor the comparison set.
				throw new IllegalArgumentException(String.format("unknow binary operator '%s'", this.operator));
			}
		} else {
			// 不支持运算符的表达式返回undefined，效果是操作符表达式等同于未定义的变量
			KbdLog.d(String.format("invalid operands '%s' to binary expression ('%s' and '%s')", this.operator,
					(op1 == null || op1.value == null) ? "null" : op1.value.getClass().getName(),
					(op2 == null || op2.value == null) ? "null" : op2.value.getClass().getName()));
			result = null;
		}

		return result;
	}
	
	/**
	 * Wraps a child binary operand in parentheses when its precedence is lower than the parent's,
	 * and for the right operand also when it is equal. So a - (b - c) keeps its grouping, while (a
	 * - b) - c prints as a - b - c. Index expressions are never wrapped; conditionals always are.
	 */
	private static String formatOperand(int parentPrecedence, boolean formatForEqual, ExpressionNode operand) {
		String ret;
		if (operand instanceof BinaryExpressionNode) {
			BinaryExpressionNode bExp = (BinaryExpressionNode) operand;
			if("[".equals(bExp.operator)) {
				// 数组下标优先级最高
				ret = bExp.toString();
			} else {
				int precedence = ((Integer) precedences.get(((BinaryExpressionNode) operand).operator)).intValue();
				if (precedence < parentPrecedence) {
					ret = "(" + operand + ")";
				} else if (precedence > parentPrecedence) {
					ret = operand.toString();
				} else {
					if (formatForEqual) {
						ret = "(" + operand + ")";
					} else {
						ret = operand.toString();
					}
				}
			}
		} else if(operand instanceof ConditionalExpressionNode) {
			// 三目运算符需要加括号再参与其它运算
			ret = "(" + operand + ")";
		} else {
			ret = operand.toString();
		}

		return ret;
	}
	
	@Override
	public String toString() {
		String str;
		if ("[".equals(this.operator)) {
			// Index expressions print as a[b] without a precedence lookup.
			str = String.format(Locale.US, "%s[%s]", this.operands1, this.operands2);
		} else {
			int precedence = ((Integer) precedences.get(this.operator)).intValue();
			str = String.format(Locale.US, "%s %s %s", formatOperand(precedence, false, this.operands1), this.operator,
					formatOperand(precedence, true, this.operands2));
		}
		return str;
	}
}
