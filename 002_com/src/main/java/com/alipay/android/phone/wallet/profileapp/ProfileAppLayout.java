/*
 * Named int constants for profile app layouts, one per name, held in a final class with no
 * methods.
 */
package com.alipay.android.phone.wallet.profileapp;

public final class ProfileAppLayout {
	/**
	 * Values rise by one per line in name order, from 453181440 here to 453181475 at
	 * selectedmembers_layout, so all 36 entries are distinct.
	 */
	public static final int account_grid_item = 453181440;
	public static final int blacklist_item = 453181441;
	public static final int card_list_foot = 453181442;
	public static final int card_profile_my_activity_entry = 453181443;
	public static final int card_profile_myconcern = 453181444;
	public static final int card_profile_myconcern_item = 453181445;
	public static final int grid_view_item = 453181446;
	public static final int headview = 453181447;
	public static final int headview_empty_feed = 453181448;
	public static final int headview_hd_headimg_tip = 453181449;
	public static final int headview_menus = 453181450;
	public static final int headview_name_icon = 453181451;
	public static final int headview_recored_my_life = 453181452;
	public static final int headview_remarkinfos = 453181453;
	public static final int headview_social_infos = 453181454;
	public static final int headview_upload_head_img = 453181455;
	public static final int interest_textview = 453181456;
	public static final int item_friend_request_message = 453181457;
	public static final int layout_add_friend = 453181458;
	public static final int layout_blacklist = 453181459;
	public static final int layout_flowtipview = 453181460;
	public static final int layout_hide_real_name = 453181461;
	public static final int layout_privacy = 453181462;
	public static final int layout_profile = 453181463;
	public static final int layout_set_remark_name = 453181464;
	public static final int layout_stop_zhicode = 453181465;
	public static final int msg_subscribe_item = 453181466;
	public static final int profile_firstchar_dialog_layout = 453181467;
	public static final int profile_friends = 453181468;
	public static final int profile_phone_devider = 453181469;
	public static final int profile_phone_item = 453181470;
	public static final int profile_setting = 453181471;
	public static final int profile_social_info_item = 453181472;
	/**
	 * profile_social_info_item_interest follows profile_social_info_item in both name and number,
	 * and profile_social_info_space_item comes right after at 453181474.
	 */
	public static final int profile_social_info_item_interest = 453181473;
	public static final int profile_social_info_space_item = 453181474;
	public static final int selectedmembers_layout = 453181475;
}
