package com.alipay.mobile.beehive;

/**
 * Values run from 0x380C0000 to 0x380C0009 in the listed order; AppBaseTheme is entry 0
 * (940310528).
 */
public final class R$style {

	public static final int AppBaseTheme = 940310528;
	public static final int AppTheme = 940310529;
	public static final int ContextMenuTheme = 940310530;
	public static final int MessageDialogTheme = 940310531;
	public static final int Transparent = 940310532;
	public static final int audio_progress_seek = 940310533;
	public static final int edit_button_style = 940310534;
	public static final int popup_popupAnimation = 940310535;
	public static final int sty_capture_preview_action_btn = 940310536;
	public static final int sty_video_progress_seek = 940310537;

}
