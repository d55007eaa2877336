/*
 * Model whose native id names EmptyBlock, used with it as fallback.
 */
package com.lorrezo.android.block;

/**
 * 无效的模板 可以传递给EmptyBlock 容错使用
 *
 */
public class EmptyModel extends DynamicModel {

	@Override public String getNativeId() {
		return EmptyBlock.class.getName();
	}
}
