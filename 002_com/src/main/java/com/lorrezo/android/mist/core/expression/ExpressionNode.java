package com.lorrezo.android.mist.core.expression;

/**
 * base class for expression nodes
 * 表达式基类
 * 
 */
public interface ExpressionNode {
	
	/**
	 * print debug info
	 */
	public boolean DEBUG = false;
	
	/**
	 * Interface fields are implicitly static final, so DEBUG above can only be changed in source.
	 */
	public static final String DEBUG_PREFIX = "exp$> ";
	
	/**
	 * 计算表达式
	 * @param context 上下文
	 * @return 表达式的值
	 */
	Value compute(ExpressionContext context);
}
