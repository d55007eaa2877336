/*
 * Named int constants for profile app dimensions, one per name, in a final class with no methods.
 */
package com.alipay.android.phone.wallet.profileapp;

public final class ProfileAppDimen {
	/**
	 * Values rise by one per line from 453378048 here to 453378061 at profile_space_height, so all
	 * 14 entries are distinct.
	 */
	public static final int grid_view_head_icon = 453378048;
	public static final int profile_card_padding_bottom = 453378049;
	public static final int profile_card_padding_large = 453378050;
	public static final int profile_card_padding_small = 453378051;
	public static final int profile_card_title = 453378052;
	public static final int profile_interest_margin_bottom = 453378053;
	public static final int profile_interest_margin_right = 453378054;
	public static final int profile_menu_padding_big = 453378055;
	public static final int profile_menu_padding_bottom = 453378056;
	public static final int profile_menu_padding_small = 453378057;
	public static final int profile_menu_padding_top = 453378058;
	public static final int profile_phone_marginright = 453378059;
	public static final int profile_socialinfo = 453378060;
	public static final int profile_space_height = 453378061;
}
