package com.ali.user.mobile.security.ui;

/**
 * Array IDs use type byte 0x06; CountryCodes is entry 0x0000.
 */
public final class R$array {
	public static final int CountryCodes = 0x79060000;
}
