package com.alipay.android.phone.emotion;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * View ids use type byte 0x08. Their entry indices don't follow the alphabetical field order:
 * drag_icon_id is entry 0 and viewpager is 0x4a. A field's position in this class therefore says
 * nothing about its value.
 */
public final class R$id {
    /**
     * Instances hold no state, because every member is static.
     */
    public R$id() {if(Boolean.FALSE){ClassVerifier.class.toString();}}
	public static final int btn_del=0x4108000c;
	public static final int btn_delete_emoi=0x41080036;
	public static final int btn_download_emoi=0x41080024;
	public static final int btn_download_over=0x41080025;
	public static final int btn_emoi=0x4108003d;
	public static final int btn_make_emoi=0x41080044;
	public static final int btn_stop=0x41080012;
	public static final int btn_sync=0x41080011;
	public static final int declare_service=0x41080020;
	public static final int drag_icon_id=0x41080000;
	public static final int dslv_emoi_sort_list=0x4108003f;
	public static final int emoi_avatar=0x41080021;
	public static final int emoi_desc=0x41080043;
	public static final int emoi_download=0x41080022;
	public static final int emoi_download_cancel=0x4108001a;
	public static final int emoi_download_desc=0x41080023;
	public static final int emoi_download_progress=0x41080019;
	public static final int emoi_download_progress_info=0x41080018;
	public static final int emoi_download_progress_status=0x41080026;
	public static final int emoi_make=0x41080042;
	public static final int emoi_name=0x41080045;
	public static final int emoi_package_desc=0x41080046;
	public static final int emoi_package_download_time=0x41080029;
	public static final int emoi_package_info=0x41080027;
	public static final int emoi_package_name=0x41080028;
	public static final int emotionContent=0x41080035;
	public static final int emotion_detail_copyright=0x4108001f;
	public static final int emotion_detail_desciption=0x4108001c;
	public static final int emotion_detail_forword_button=0x4108001b;
	public static final int emotion_detail_name=0x41080014;
	public static final int emotion_detail_submit_button=0x41080017;
	public static final int emotion_detail_thumbnail=0x4108001e;
	public static final int emotion_detail_tips=0x4108001d;
	public static final int emotion_detail_use_fee=0x41080016;
	public static final int emotion_detail_use_limit=0x41080015;
	/**
	 * emotion_gird (entry 0x08) and emotion_grid (entry 0x3a) are different ids. A lookup by one
	 * never returns the view tagged with the other.
	 */
	public static final int emotion_gird=0x41080008;
	public static final int emotion_grid=0x4108003a;
	public static final int emotion_tab=0x4108004d;
	public static final int emotion_tab_scrollview=0x4108004c;
	public static final int emtion_detail_big_icon=0x41080013;
	public static final int fl_emoi_layout=0x41080040;
	public static final int gif_view=0x41080004;
	public static final int icon_select=0x41080005;
	public static final int icon_sync_status=0x4108000e;
	public static final int image=0x41080001;
	public static final int img_emoi_icon=0x4108003c;
	public static final int img_new_emoi=0x41080041;
	public static final int iv_new=0x41080048;
	public static final int iv_reddot=0x41080049;
	public static final int layout_del=0x41080009;
	public static final int layout_sync=0x4108000d;
	/**
	 * This has the same name as R$color.line but a different type byte, so the two values can't
	 * collide: 0x4108000a here and 0x41060011 there.
	 */
	public static final int line=0x4108000a;
	public static final int listview=0x4108002a;
	public static final int ll_guide_round=0x4108004b;
	public static final int ll_packageInfo=0x4108003b;
	public static final int scroll_view=0x41080007;
	public static final int sendBtn=0x4108002f;
	public static final int short_cut=0x41080002;
	public static final int tab_image=0x41080047;
	public static final int textView1=0x4108003e;
	public static final int tip=0x41080039;
	public static final int tipsContainer=0x41080003;
	public static final int titleBar=0x41080006;
	public static final int tl_edit_ll=0x41080030;
	public static final int tl_main=0x4108002b;
	public static final int tl_replay_edit_seprator=0x41080033;
	public static final int tl_reply_edit=0x41080031;
	public static final int tl_reply_edit_ll=0x4108002e;
	public static final int tl_reply_edit_rl=0x4108002c;
	public static final int tl_reply_emotion=0x41080032;
	public static final int tl_reply_seprator=0x4108002d;
	public static final int tl_reply_seprator_bottom=0x41080034;
	/**
	 * tv_badge at 0x4e is the highest index. The ids cover 0x00 to 0x4e without gaps, which makes
	 * 79 entries.
	 */
	public static final int tv_badge=0x4108004e;
	public static final int tv_custom_emotion=0x41080037;
	public static final int tv_download_list=0x41080038;
	public static final int tv_network_status=0x41080010;
	public static final int tv_sync_status=0x4108000f;
	public static final int tv_total_num=0x4108000b;
	public static final int viewpager=0x4108004a;
}
