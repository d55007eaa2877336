package com.ali.user.mobile.security.ui;

/**
 * View and item IDs use type byte 0x08. The fields are declared alphabetically, but the values
 * follow entry order from 0x0000 to 0x0074, so neighbouring names do not have neighbouring IDs.
 * For example, avatar is 0x79080018 while avatar_cropper is 0x7908000d. Compare these only as
 * whole ints, and never derive one ID from another by arithmetic. findViewById with one of these
 * returns null when the inflated layout holds no view carrying that ID, so every lookup depends on
 * the matching layout from R$layout being the one in use.
 */
public final class R$id {
	public static final int avatar = 0x79080018;
	public static final int avatar_cropper = 0x7908000d;
	public static final int bindConfirm = 0x7908002b;
	public static final int bottom = 0x79080007;
	/**
	 * box_input_real_input and box_input_wrapper hold the two highest entries of this type, 0x73
	 * and 0x74.
	 */
	public static final int box_input_real_input = 0x79080073;
	public static final int box_input_wrapper = 0x79080074;
	public static final int brand = 0x79080019;
	public static final int brandLayout = 0x79080017;
	public static final int btnContainer = 0x79080042;
	public static final int center = 0x79080006;
	public static final int clearButton = 0x79080043;
	public static final int clip_bottom = 0x7908004c;
	public static final int clip_left = 0x79080049;
	public static final int clip_right = 0x7908004b;
	public static final int clip_top = 0x7908004a;
	public static final int clip_window = 0x7908004d;
	public static final int closeIcon = 0x7908004f;
	public static final int comfirmSetting = 0x79080035;
	public static final int contact_item_head = 0x7908006c;
	public static final int contact_item_header_text = 0x7908006d;
	public static final int contacts_letters_list = 0x7908002f;
	public static final int content = 0x79080045;
	public static final int contentContainer = 0x7908003f;
	public static final int contentImage = 0x79080041;
	public static final int contentName = 0x79080040;
	public static final int crop_window = 0x79080055;
	public static final int custom_check_box = 0x79080046;
	public static final int dialog_bg = 0x7908004e;
	public static final int expandableItemName = 0x79080009;
	public static final int faceLoginButton = 0x79080057;
	public static final int faceLoginButtonLayout = 0x79080056;
	public static final int faceLoginUserAccount = 0x79080065;
	public static final int forgetPasswordCenter = 0x79080069;
	public static final int forgetPasswordRight = 0x79080068;
	public static final int historyList = 0x7908005c;
	public static final int imageDownloadCallback = 0x7908000a;
	public static final int imageTip = 0x79080031;
	public static final int insurance = 0x79080038;
	public static final int insurance_sure = 0x79080039;
	public static final int link_image = 0x79080047;
	public static final int link_text = 0x79080048;
	public static final int loginAnother = 0x7908003e;
	public static final int loginButton = 0x7908001a;
	public static final int login_adapter_layout = 0x79080071;
	public static final int mainIcon = 0x79080050;
	public static final int mainTip = 0x79080029;
	public static final int more = 0x79080059;
	public static final int moreView = 0x79080064;
	public static final int name = 0x79080072;
	public static final int normal = 0x79080008;
	public static final int phoneInput = 0x79080063;
	public static final int phone_num = 0x79080062;
	public static final int popupWinRootLayout = 0x7908000b;
	public static final int pwd_reg_entery = 0x7908006a;
	public static final int pwd_reg_splitter = 0x7908006b;
	public static final int reg_confirm = 0x79080025;
	public static final int reg_exist_avatar = 0x79080011;
	public static final int reg_exist_its_me = 0x79080014;
	public static final int reg_exist_name_wrapper = 0x79080012;
	public static final int reg_exist_not_me = 0x79080015;
	public static final int reg_exist_title = 0x7908000f;
	public static final int reg_exist_value_wrapper = 0x79080013;
	public static final int reg_manual_sms_count = 0x79080023;
	public static final int reg_manual_sms_error = 0x79080022;
	public static final int reg_manual_sms_input = 0x79080021;
	public static final int reg_manual_sms_tip = 0x79080020;
	public static final int reg_phone_num = 0x79080024;
	public static final int reg_pwd_error = 0x7908002c;
	public static final int reg_pwd_input = 0x7908002a;
	public static final int reg_read_phone = 0x79080027;
	public static final int reg_read_progress = 0x79080028;
	public static final int reg_region = 0x7908005e;
	public static final int reg_region_name = 0x79080061;
	public static final int reg_region_pick = 0x79080060;
	public static final int reg_region_title = 0x7908005f;
	public static final int reg_user_detail = 0x79080010;
	public static final int region_divider = 0x7908006e;
	public static final int region_name = 0x7908006f;
	public static final int region_number = 0x79080070;
	public static final int registerButton = 0x7908001b;
	public static final int register_list = 0x7908002e;
	public static final int register_region_title = 0x7908002d;
	public static final int reigsterSuccessTip = 0x79080032;
	public static final int scrollview = 0x7908000e;
	public static final int set_layout = 0x79080030;
	public static final int sixNumberPasswordInput = 0x79080037;
	public static final int sixPasswordTip = 0x79080036;
	public static final int smsAndForgetPassword = 0x79080066;
	public static final int smsLoginView = 0x79080067;
	public static final int specialFuncImgButton = 0x79080044;
	public static final int subTip3g = 0x79080052;
	public static final int subTipAlipay = 0x79080053;
	public static final int subTipReopen = 0x79080054;
	public static final int subTipWifi = 0x79080051;
	public static final int subviewContainers = 0x7908003a;
	public static final int switchToPasswordLogin = 0x79080058;
	public static final int taobaoAuthLogin = 0x7908001c;
	public static final int taobao_protocol = 0x79080026;
	public static final int textDecimal = 0x79080002;
	/**
	 * textNormal, textNumber, textDecimal, textPassword and textUri hold entries 0x0000 to 0x0004,
	 * ahead of every other ID of this type. top, center, bottom and normal follow at 0x0005 to
	 * 0x0008.
	 */
	public static final int textNormal = 0x79080000;
	public static final int textNumber = 0x79080001;
	public static final int textPassword = 0x79080003;
	public static final int textTip = 0x79080033;
	public static final int textUri = 0x79080004;
	public static final int titleBar = 0x7908001d;
	public static final int titleLayout = 0x79080016;
	public static final int titlebar = 0x7908000c;
	public static final int top = 0x79080005;
	public static final int userAccount = 0x7908003c;
	public static final int userAccountImage = 0x7908005a;
	public static final int userAccountInput = 0x7908005b;
	public static final int userAvatar = 0x7908003b;
	public static final int userPasswordInput = 0x7908005d;
	public static final int userTip = 0x7908003d;
	public static final int viewContainers = 0x7908001e;
	public static final int webTip = 0x79080034;
	public static final int wrapper = 0x7908001f;
}
