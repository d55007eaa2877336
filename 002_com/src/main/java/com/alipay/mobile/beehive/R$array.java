package com.alipay.mobile.beehive;

/**
 * Values run from 0x38090000 to 0x38090007. cities_from_gaode is entry 0 (940113920) and
 * provincecityselect_state_code_map is entry 7.
 */
public final class R$array {

	public static final int cities_from_gaode = 940113920;
	public static final int cityselect_default_section_list = 940113921;
	public static final int hot_cities = 940113922;
	public static final int oversea_cities_adcode_prefix = 940113923;
	public static final int provincecityselect_cnregion4alipay = 940113924;
	public static final int provincecityselect_district_list = 940113925;
	public static final int provincecityselect_enregion4alipay = 940113926;
	public static final int provincecityselect_state_code_map = 940113927;

}
