package com.alipay.mobile.phonecashier.assist;

/**
 * The kinds of the cashier's safe keyboard: letters, digits, or an amount.
 */
public enum PhoneCashierKeyboardType {
	abc,
	num,
	money
}
