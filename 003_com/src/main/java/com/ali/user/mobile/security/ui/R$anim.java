package com.ali.user.mobile.security.ui;

/**
 * Animation IDs use package byte 0x79 and type byte 0x04; anim_choice_exit is entry 1.
 */
public final class R$anim {
	public static final int anim_choice_enter = 0x79040000;
	public static final int anim_choice_exit = 0x79040001;
}
