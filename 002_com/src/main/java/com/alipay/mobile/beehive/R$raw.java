package com.alipay.mobile.beehive;

/**
 * Base 0x38050000. sound_reset is entry 0 and sound_trigger is entry 1.
 */
public final class R$raw {

	public static final int sound_reset = 939851776;
	public static final int sound_trigger = 939851777;

}
