package com.alipay.mobile.beehive;

/**
 * Base 0x38060000, with two entries, 0 and 1.
 */
public final class R$integer {

	public static final int cityselect_max_section_length = 939917312;
	public static final int num_unit_int = 939917313;

}
