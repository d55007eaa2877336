package com.alipay.android.phone.emotion;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Layout ids use type byte 0x03. Entries run from 0x00 to 0x15 in the same alphabetical order as
 * the fields, so here a field's position matches its index.
 */
public final class R$layout {
    public R$layout() {if(Boolean.FALSE){ClassVerifier.class.toString();}}
	public static final int charlet_emotion_item=0x41030000;
	public static final int chat_emotion_tips=0x41030001;
	public static final int emotion_custom_item=0x41030002;
	public static final int emotion_custom_list_activity=0x41030003;
	public static final int emotion_custom_list_header=0x41030004;
	public static final int emotion_detail_activity=0x41030005;
	public static final int emotion_download_item=0x41030006;
	public static final int emotion_download_list_activity=0x41030007;
	public static final int emotion_input=0x41030008;
	public static final int emotion_manager_activity=0x41030009;
	public static final int emotion_manager_item=0x4103000a;
	public static final int emotion_manager_list_footer=0x4103000b;
	public static final int emotion_manager_list_header=0x4103000c;
	public static final int emotion_panel=0x4103000d;
	public static final int emotion_preview_activity=0x4103000e;
	public static final int emotion_sort_activity=0x4103000f;
	public static final int emotion_sort_item=0x41030010;
	public static final int emotion_store_activity=0x41030011;
	public static final int emotion_store_header=0x41030012;
	public static final int emotion_store_item=0x41030013;
	public static final int emotion_tab_item=0x41030014;
	/**
	 * layout_emotion is entry 0x15, the last of 22 layouts.
	 */
	public static final int layout_emotion=0x41030015;
}
