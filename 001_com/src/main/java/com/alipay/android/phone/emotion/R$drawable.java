package com.alipay.android.phone.emotion;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Drawable ids take type byte 0x02 and run without gaps from entry 0x00 to 0x32, which makes 51
 * entries.
 */
public final class R$drawable {
    /**
     * Boolean.FALSE unboxes to false, so the guarded call never runs. The body only leaves a
     * reference to ClassVerifier in this class.
     */
    public R$drawable() {if(Boolean.FALSE){ClassVerifier.class.toString();}}
	/**
	 * These are constant expressions, so javac copies each value into every class that reads it. A
	 * changed value here takes effect only once those callers are recompiled.
	 */
	public static final int blue_button_selector=0x41020000;
	/**
	 * btn_red_bg and btn_red_bg_press are distinct entries, so swapping one for the other selects
	 * a different drawable.
	 */
	public static final int btn_red_bg=0x41020001;
	public static final int btn_red_bg_press=0x41020002;
	public static final int bubble=0x41020003;
	public static final int custom_emotion_item_bg=0x41020004;
	public static final int dotted_line=0x41020005;
	public static final int dotted_line_unit=0x41020006;
	public static final int download_cancel_normal=0x41020007;
	public static final int emotion_already_downloaded=0x41020008;
	public static final int emotion_background_pressed=0x41020009;
	public static final int emotion_delete=0x4102000a;
	public static final int emotion_detail_bg=0x4102000b;
	public static final int emotion_icon_foreground=0x4102000c;
	public static final int emotion_new_flag=0x4102000d;
	public static final int emotion_tab_normal=0x4102000e;
	public static final int emotion_tab_selected=0x4102000f;
	public static final int expression_normal=0x41020010;
	public static final int expression_pressed=0x41020011;
	public static final int expression_selector=0x41020012;
	public static final int icon_add=0x41020013;
	public static final int icon_basic_emotion=0x41020014;
	public static final int icon_cloud=0x41020015;
	public static final int icon_custom_emotion=0x41020016;
	public static final int icon_custom_list=0x41020017;
	public static final int icon_emoji_all=0x41020018;
	public static final int icon_emoji_vip=0x41020019;
	public static final int icon_emotion_del_normal=0x4102001a;
	public static final int icon_emotion_del_press=0x4102001b;
	public static final int icon_emotion_store=0x4102001c;
	public static final int icon_gif=0x4102001d;
	public static final int icon_manager=0x4102001e;
	public static final int icon_more_selector=0x4102001f;
	public static final int icon_rotate=0x41020020;
	public static final int icon_search_emotion=0x41020021;
	public static final int icon_select=0x41020022;
	public static final int icon_selected=0x41020023;
	public static final int icon_setting_emotion=0x41020024;
	public static final int icon_share_selector=0x41020025;
	public static final int icon_sjb=0x41020026;
	public static final int icon_sz=0x41020027;
	public static final int icon_xyer=0x41020028;
	public static final int keyboard=0x41020029;
	public static final int list_item_selector=0x4102002a;
	public static final int preview_bg=0x4102002b;
	public static final int progress_appitem=0x4102002c;
	public static final int red_btn_bg=0x4102002d;
	public static final int red_btn_disable=0x4102002e;
	public static final int red_dot_icon=0x4102002f;
	public static final int round_dot=0x41020030;
	public static final int round_dot_selected=0x41020031;
	public static final int sort_drag=0x41020032;
}
