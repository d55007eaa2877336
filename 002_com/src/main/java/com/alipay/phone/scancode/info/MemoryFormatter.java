/*
 * Formats a memory size in units of one million with two decimals. For example, 1234567890 divides
 * exactly to 1234.56789, which %.2f rounds to "1234.57".
 */
package com.alipay.phone.scancode.info;

import com.alipay.mobile.bqcscanservice.Logger;

import java.math.BigDecimal;

/**
 * 将内存大小除以1000000后格式化为保留两位小数的字符串。
 */
public final class MemoryFormatter {

	public final static BigDecimal[] divisors = {
			new BigDecimal(1000 * 1000), };

	public final static String formatMemory2(BigDecimal memory) {
		Logger.d("Utils",
				"formatMemory(" + memory + ")");
		return String.format("%.2f", memory.divide(divisors[0]));
	}
}
