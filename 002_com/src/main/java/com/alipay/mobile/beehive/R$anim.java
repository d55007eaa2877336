package com.alipay.mobile.beehive;

/**
 * Every value is 0x38040000 plus an entry index. card_option_praise_anim is entry 0 (939786240)
 * and up is entry 10.
 */
public final class R$anim {

	public static final int down = 939786241;
	public static final int effect_select_pop_down = 939786242;
	public static final int effect_select_pop_up = 939786243;
	public static final int fade_in = 939786244;
	public static final int fade_out = 939786245;
	public static final int pb_default = 939786246;
	public static final int slide_down = 939786248;
	public static final int slide_up = 939786249;
	public static final int up = 939786250;
	public static final int card_option_praise_anim = 939786240;
	public static final int record_count_down_bar = 939786247;

}
