package com.alipay.mobile.alipassapp.ui.helper2;

/**
 * 布尔预算工具类。
 */
public final class BooleanUtil {  
	/**
	 * 将空变为false
	 * @param boolValue
	 * @return raw value or false if boolValue is null.
	 */
	public static boolean nullToFalse(Boolean boolValue){
		// Null yields false instead of throwing on unboxing.
		return boolValue == null?false:boolValue.booleanValue();
	}
}
