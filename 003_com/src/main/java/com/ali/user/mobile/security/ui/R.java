package com.ali.user.mobile.security.ui;

public final class R {
    /**
     * Animation IDs use package byte 0x79 and type byte 0x04; anim_choice_exit is entry 1.
     */
    public static final class anim {
    	public static final int anim_choice_enter = 0x79040000;
    	public static final int anim_choice_exit = 0x79040001;
    }

    /**
     * Array IDs use type byte 0x06; CountryCodes is entry 0x0000.
     */
    public static final class array {
    	public static final int CountryCodes = 0x79060000;
    }

    /**
     * Each ID has the form 0xPPTTEEEE: package byte 0x79, type byte 0x07 for colors, then a 16-bit
     * entry index. For example, colorRed 0x79070005 is entry 5. Each value must match the resource
     * table packaged with this build.
     */
    public static final class color {
    	public static final int antBlue = 0x79070000;
    	public static final int colorBlack = 0x79070001;
    	public static final int colorGray = 0x79070002;
    	public static final int colorLightGray = 0x79070003;
    	public static final int colorLightGrayV2 = 0x79070004;
    	public static final int colorRed = 0x79070005;
    	public static final int colorWhite = 0x79070006;
    	public static final int colorccc = 0x79070007;
    	public static final int forgotPassowrd = 0x79070008;
    	public static final int list_select_color2 = 0x79070009;
    	public static final int mainBtnEnableFalse = 0x7907000a;
    	public static final int mainTextColor = 0x7907000b;
    	public static final int passwor_error_tip0_color = 0x7907000c;
    	public static final int passwor_error_tip_color = 0x7907000d;
    	public static final int reg_error = 0x7907000e;
    	public static final int reg_float_bg = 0x7907000f;
    	public static final int reg_tip = 0x79070010;
    	public static final int regionBackgroundColor = 0x79070011;
    	public static final int regionDividerColor = 0x79070012;
    	public static final int subBtnPressColor = 0x79070013;
    	public static final int text_light_gray = 0x79070014;
    	public static final int tf_default_click_color = 0x79070015;
    	public static final int tf_default_item_color = 0x79070016;
    }

    /**
     * Dimension IDs use type byte 0x09, with entries 0x0000 through 0x0008.
     */
    public static final class dimen {
    	public static final int dp_10 = 0x79090000;
    	public static final int dp_13 = 0x79090001;
    	public static final int dp_15 = 0x79090002;
    	public static final int dp_16 = 0x79090003;
    	public static final int dp_20 = 0x79090004;
    	public static final int dp_50 = 0x79090005;
    	public static final int dp_6 = 0x79090006;
    	public static final int dp_60 = 0x79090007;
    	public static final int dp_85 = 0x79090008;
    }

    /**
     * Drawable IDs use package byte 0x79 and type byte 0x02, and the low 16 bits run from 0x0000 to
     * 0x0024 without gaps. Every field is a compile-time constant, so Java copies its value into each
     * class that reads it. Changing a value here without rebuilding those classes leaves them holding
     * the old ID.
     */
    public static final class drawable {
    	public static final int alipay_head = 0x79020000;
    	public static final int aliuser_contact_list_item_selector = 0x79020001;
    	public static final int aliuser_input_delete = 0x79020002;
    	public static final int android_logo = 0x79020003;
    	public static final int arrow_down = 0x79020004;
    	public static final int arrow_right = 0x79020005;
    	public static final int arrow_up = 0x79020006;
    	public static final int bg_input_focus = 0x79020007;
    	public static final int bg_input_unfocus = 0x79020008;
    	public static final int bg_white_corner = 0x79020009;
    	public static final int btn_main_background = 0x7902000a;
    	public static final int btn_main_press_background = 0x7902000b;
    	public static final int btn_sub_background = 0x7902000c;
    	public static final int btn_sub_press_background = 0x7902000d;
    	public static final int checkbox_disable = 0x7902000e;
    	public static final int checkbox_normal_new = 0x7902000f;
    	public static final int checkbox_press = 0x79020010;
    	public static final int checkbox_style = 0x79020011;
    	public static final int drawable_reg_read_progress = 0x79020012;
    	public static final int eye_1 = 0x79020013;
    	public static final int eye_2 = 0x79020014;
    	public static final int highlight_window_crop = 0x79020015;
    	public static final int icon_result_ok = 0x79020016;
    	public static final int main_button = 0x79020017;
    	public static final int main_button_textcolor = 0x79020018;
    	public static final int register_input_background = 0x79020019;
    	public static final int selector_titlebar_close = 0x7902001a;
    	public static final int shape_box_hightlight = 0x7902001b;
    	public static final int shape_box_normal = 0x7902001c;
    	public static final int shape_round_rect = 0x7902001d;
    	public static final int simple_toast_ok = 0x7902001e;
    	public static final int sub_button_sub = 0x7902001f;
    	public static final int sub_button_textcolor = 0x79020020;
    	public static final int taobao_head = 0x79020021;
    	public static final int titlebar_close_normal = 0x79020022;
    	public static final int titlebar_close_pressed = 0x79020023;
    	public static final int wifi = 0x79020024;
    }

    /**
     * View and item IDs use type byte 0x08. The fields are declared alphabetically, but the values
     * follow entry order from 0x0000 to 0x0074, so neighbouring names do not have neighbouring IDs.
     * For example, avatar is 0x79080018 while avatar_cropper is 0x7908000d. Compare these only as
     * whole ints, and never derive one ID from another by arithmetic. findViewById with one of these
     * returns null when the inflated layout holds no view carrying that ID, so every lookup depends on
     * the matching layout from R$layout being the one in use.
     */
    public static final class id {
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

    /**
     * Layout IDs use type byte 0x03 with entries 0x0000 to 0x001d, and here the declaration order
     * matches value order. Adding a layout name that sorts earlier shifts every later entry when
     * resources are rebuilt. A raw ID value stored elsewhere instead of read from this field would
     * then name a different layout.
     */
    public static final class layout {
    	public static final int activity_avatar_crop_image = 0x79030000;
    	public static final int activity_exist_user = 0x79030001;
    	public static final int activity_guide = 0x79030002;
    	public static final int activity_login = 0x79030003;
    	public static final int activity_manual_sms = 0x79030004;
    	public static final int activity_pure_phone = 0x79030005;
    	public static final int activity_read_sms = 0x79030006;
    	public static final int activity_reg_pwd = 0x79030007;
    	public static final int activity_register_region = 0x79030008;
    	public static final int activity_register_success = 0x79030009;
    	public static final int activity_six_password = 0x7903000a;
    	public static final int activity_taobao_sso_login = 0x7903000b;
    	public static final int au_inputbox = 0x7903000c;
    	public static final int checkbox_with_link_text = 0x7903000d;
    	public static final int clip_window_view = 0x7903000e;
    	public static final int dialog_network = 0x7903000f;
    	public static final int image_cropper_view = 0x79030010;
    	public static final int layout_face_login = 0x79030011;
    	public static final int layout_fast_login = 0x79030012;
    	public static final int layout_login_head = 0x79030013;
    	public static final int layout_login_input = 0x79030014;
    	public static final int layout_phone_input_box = 0x79030015;
    	public static final int layout_sms_login = 0x79030016;
    	public static final int layout_trust_login = 0x79030017;
    	public static final int layout_used_login = 0x79030018;
    	public static final int region = 0x79030019;
    	public static final int security_recent_filter_item = 0x7903001a;
    	public static final int view_box = 0x7903001b;
    	public static final int view_box_input = 0x7903001c;
    	public static final int view_exist_user_tag = 0x7903001d;
    }

    /**
     * String IDs use package byte 0x79 and type byte 0x05, with the entry index in the low 16 bits.
     * Resources.getString throws Resources.NotFoundException when the packaged table has no such
     * entry, so these values and the resource table must come from the same build. Because each field
     * is a compile-time constant, classes that read it keep the number they were built with. A changed
     * value here therefore has no effect until those classes are rebuilt too.
     */
    public static final class string {
    	public static final int account = 0x79050000;
    	public static final int agree = 0x79050001;
    	public static final int agree_insurance = 0x79050002;
    	public static final int alipayAccountHint = 0x79050003;
    	public static final int alipayLoginPassword = 0x79050004;
    	public static final int alipay_service_protocol = 0x79050005;
    	/**
    	 * ant_group_brand, hideInput and pwd_default_range hold the last three entries, 0xaf to 0xb1,
    	 * although they sit among the other names alphabetically. Value order here is not name order,
    	 * so do not assume a field lower in the list has a higher ID.
    	 */
    	public static final int ant_group_brand = 0x790500af;
    	public static final int avatar_crop_image_use = 0x79050006;
    	public static final int bindIKnow = 0x79050007;
    	public static final int bind_alipayaccount = 0x79050008;
    	public static final int bind_now = 0x79050009;
    	public static final int bind_success = 0x7905000a;
    	public static final int bind_success_tip = 0x7905000b;
    	public static final int cancel_sel = 0x7905000c;
    	public static final int changeAccountRegister = 0x7905000d;
    	public static final int change_account = 0x7905000e;
    	public static final int china = 0x7905000f;
    	public static final int choice_region_shortcut = 0x79050010;
    	public static final int choiceregion = 0x79050011;
    	public static final int clearInput = 0x79050012;
    	public static final int comfirm = 0x79050013;
    	public static final int confirm_cancel = 0x79050014;
    	public static final int conn_check_3g = 0x79050015;
    	public static final int conn_check_alipay = 0x79050016;
    	public static final int conn_check_wifi = 0x79050017;
    	public static final int conn_err_and_check = 0x79050018;
    	public static final int conn_reopen = 0x79050019;
    	public static final int continue_register = 0x7905001a;
    	/**
    	 * Each country_ field is a separate string entry, and the digits are only part of the field
    	 * name; nothing in this class turns them into a number. Entries follow text order of the
    	 * names, not numeric order. For example, country_1 is 0x1b, country_1242 is 0x1c, country_1284
    	 * is 0x1d, and only then country_20 at 0x1e. The same applies further down, where country_7 at
    	 * 0x4e comes after country_66 at 0x4d.
    	 */
    	public static final int country_1 = 0x7905001b;
    	public static final int country_1242 = 0x7905001c;
    	public static final int country_1284 = 0x7905001d;
    	public static final int country_20 = 0x7905001e;
    	public static final int country_212 = 0x7905001f;
    	public static final int country_216 = 0x79050020;
    	public static final int country_234 = 0x79050021;
    	public static final int country_248 = 0x79050022;
    	public static final int country_27 = 0x79050023;
    	public static final int country_30 = 0x79050024;
    	public static final int country_31 = 0x79050025;
    	public static final int country_32 = 0x79050026;
    	public static final int country_33 = 0x79050027;
    	public static final int country_34 = 0x79050028;
    	public static final int country_351 = 0x79050029;
    	public static final int country_352 = 0x7905002a;
    	public static final int country_353 = 0x7905002b;
    	public static final int country_358 = 0x7905002c;
    	public static final int country_359 = 0x7905002d;
    	public static final int country_36 = 0x7905002e;
    	public static final int country_370 = 0x7905002f;
    	public static final int country_372 = 0x79050030;
    	public static final int country_375 = 0x79050031;
    	public static final int country_380 = 0x79050032;
    	public static final int country_381 = 0x79050033;
    	public static final int country_39 = 0x79050034;
    	public static final int country_40 = 0x79050035;
    	public static final int country_41 = 0x79050036;
    	public static final int country_43 = 0x79050037;
    	public static final int country_44 = 0x79050038;
    	public static final int country_45 = 0x79050039;
    	public static final int country_46 = 0x7905003a;
    	public static final int country_47 = 0x7905003b;
    	public static final int country_48 = 0x7905003c;
    	public static final int country_49 = 0x7905003d;
    	public static final int country_501 = 0x7905003e;
    	public static final int country_507 = 0x7905003f;
    	public static final int country_51 = 0x79050040;
    	public static final int country_52 = 0x79050041;
    	public static final int country_54 = 0x79050042;
    	public static final int country_55 = 0x79050043;
    	public static final int country_56 = 0x79050044;
    	public static final int country_57 = 0x79050045;
    	public static final int country_58 = 0x79050046;
    	public static final int country_60 = 0x79050047;
    	public static final int country_61 = 0x79050048;
    	public static final int country_62 = 0x79050049;
    	public static final int country_63 = 0x7905004a;
    	public static final int country_64 = 0x7905004b;
    	public static final int country_65 = 0x7905004c;
    	public static final int country_66 = 0x7905004d;
    	public static final int country_7 = 0x7905004e;
    	public static final int country_81 = 0x7905004f;
    	public static final int country_82 = 0x79050050;
    	public static final int country_84 = 0x79050051;
    	public static final int country_852 = 0x79050052;
    	public static final int country_853 = 0x79050053;
    	public static final int country_855 = 0x79050054;
    	public static final int country_86 = 0x79050055;
    	public static final int country_886 = 0x79050056;
    	public static final int country_90 = 0x79050057;
    	public static final int country_91 = 0x79050058;
    	public static final int country_94 = 0x79050059;
    	public static final int country_960 = 0x7905005a;
    	public static final int country_962 = 0x7905005b;
    	public static final int country_966 = 0x7905005c;
    	public static final int country_971 = 0x7905005d;
    	public static final int country_972 = 0x7905005e;
    	public static final int country_974 = 0x7905005f;
    	public static final int country_976 = 0x79050060;
    	public static final int country_996 = 0x79050061;
    	public static final int disagree = 0x79050062;
    	public static final int enter = 0x79050063;
    	public static final int enterWallet = 0x79050064;
    	public static final int error_highlight = 0x79050065;
    	public static final int face_login = 0x79050066;
    	public static final int find_login_password = 0x79050067;
    	public static final int forget_password = 0x79050068;
    	public static final int hideInput = 0x790500b0;
    	public static final int iknow = 0x79050069;
    	public static final int inputAccount = 0x7905006a;
    	public static final int insurance_name = 0x7905006b;
    	public static final int isMineLoginImmediate = 0x7905006c;
    	public static final int loggining = 0x7905006d;
    	public static final int login = 0x7905006e;
    	public static final int loginAnother = 0x7905006f;
    	public static final int loginImmediate = 0x79050070;
    	public static final int loginProblems = 0x79050071;
    	public static final int login_error = 0x79050072;
    	public static final int login_face_2g_msg = 0x79050073;
    	public static final int login_face_2g_ok = 0x79050074;
    	public static final int login_face_2g_pwd = 0x79050075;
    	public static final int login_query_pwd_tip = 0x79050076;
    	public static final int make_sure_you_own = 0x79050077;
    	public static final int more = 0x79050078;
    	public static final int newUserRegister = 0x79050079;
    	public static final int no_camera_app = 0x7905007a;
    	public static final int no_camera_permission = 0x7905007b;
    	public static final int no_image_app = 0x7905007c;
    	public static final int not_same_person = 0x7905007d;
    	public static final int password = 0x7905007e;
    	public static final int password_login = 0x7905007f;
    	public static final int permission_grant = 0x79050080;
    	public static final int phoneNumber = 0x79050081;
    	public static final int please_use_other_login = 0x79050082;
    	public static final int protocol = 0x79050083;
    	public static final int pwd_default_range = 0x790500b1;
    	public static final int reg_exist_title = 0x79050084;
    	public static final int reg_manual_sms_error = 0x79050085;
    	public static final int reg_manual_sms_missed = 0x79050086;
    	public static final int reg_manual_sms_resend = 0x79050087;
    	public static final int reg_manual_sms_time = 0x79050088;
    	public static final int reg_manual_sms_tip = 0x79050089;
    	public static final int reg_manual_sms_title = 0x7905008a;
    	public static final int reg_phone_hint = 0x7905008b;
    	public static final int reg_phone_protocol = 0x7905008c;
    	public static final int reg_pwd_error = 0x7905008d;
    	public static final int reg_pwd_hint = 0x7905008e;
    	public static final int reg_pwd_sub_title = 0x7905008f;
    	public static final int reg_pwd_supply = 0x79050090;
    	public static final int reg_pwd_title = 0x79050091;
    	public static final int reg_read_sms_doing = 0x79050092;
    	public static final int reg_read_sms_title = 0x79050093;
    	public static final int registNew = 0x79050094;
    	public static final int registNewAccount = 0x79050095;
    	public static final int regist_now = 0x79050096;
    	public static final int register_password_error = 0x79050097;
    	public static final int reigsterSuccess = 0x79050098;
    	public static final int reinput = 0x79050099;
    	public static final int setting_pay_password = 0x7905009a;
    	public static final int showInput = 0x7905009b;
    	public static final int six_password_tip = 0x7905009c;
    	public static final int sms_login = 0x7905009d;
    	public static final int sms_send = 0x7905009e;
    	public static final int sms_verify_alert = 0x7905009f;
    	public static final int srcnotsupported = 0x790500a0;
    	public static final int system_error = 0x790500a1;
    	public static final int system_error_try_later = 0x790500a2;
    	public static final int taobao_auth_fail_tip = 0x790500a3;
    	public static final int taobao_auth_login = 0x790500a4;
    	public static final int taobao_protocol = 0x790500a5;
    	public static final int taobao_sso_login_tip = 0x790500a6;
    	public static final int text_phone_register = 0x790500a7;
    	public static final int title_back = 0x790500a8;
    	public static final int try_face_login_retry_once = 0x790500a9;
    	public static final int use_follow_service = 0x790500aa;
    	public static final int use_password_login = 0x790500ab;
    	public static final int verify_identity_fail = 0x790500ac;
    	public static final int wait = 0x790500ad;
    	public static final int want_to_register = 0x790500ae;
    }

    /**
     * Style IDs use type byte 0x0a, with entries 0 to 10 in ASCII name order, so uppercase names come
     * first.
     */
    public static final class style {
    	public static final int AppThemeNew = 0x790a0000;
    	public static final int TransparentNoAnimationTheme = 0x790a0001;
    	public static final int client_application_bg = 0x790a0002;
    	public static final int dialog_with_no_title_style = 0x790a0003;
    	public static final int mainButtonStyle = 0x790a0004;
    	public static final int phone_region_text = 0x790a0005;
    	public static final int reg_main_button = 0x790a0006;
    	public static final int reg_sub_button = 0x790a0007;
    	public static final int reg_title_text = 0x790a0008;
    	public static final int seperator = 0x790a0009;
    	public static final int subButtonStyle = 0x790a000a;
    }

    /**
     * Each int[] lists attribute IDs, type byte 0x01, in ascending order. Each Name_attr constant is
     * an index into that array, not an attribute ID. obtainStyledAttributes returns values in array
     * order, so BoxInput_boxCount = 2 reads slot 2, attribute 0x79010008. Reordering an array without
     * renumbering its indices reads the wrong attribute.
     */
    public static final class styleable {
    	public static final int[] BoxInput = { 0x79010000, 0x79010007,
    			0x79010008, 0x7901000b };
    	public static final int BoxInput_boxCount = 2;
    	public static final int BoxInput_boxSize = 3;
    	public static final int BoxInput_highlightBg = 0;
    	public static final int BoxInput_normalBg = 1;
    	public static final int[] ClipWindowView = { 0x7901000c, 0x7901000d,
    			0x7901000e, 0x7901000f };
    	public static final int ClipWindowView_bgColor = 3;
    	public static final int ClipWindowView_borderWidth = 0;
    	public static final int ClipWindowView_clipMargin = 1;
    	public static final int ClipWindowView_windowShape = 2;
    	public static final int[] checkboxWithLinkText = { 0x79010010, 0x79010011,
    			0x79010012, 0x79010013 };
    	public static final int checkboxWithLinkText_checkBoxText = 0;
    	public static final int checkboxWithLinkText_checked = 2;
    	public static final int checkboxWithLinkText_enabled = 3;
    	public static final int checkboxWithLinkText_linkText = 1;
    	/**
    	 * Seventeen attributes map to indices 0 to 16. inputName = 0 reads 0x79010001, and bgGroup =
    	 * 16 reads the last slot, 0x7901001c.
    	 */
    	public static final int[] genericInputBox = { 0x79010001, 0x79010002,
    			0x79010003, 0x79010004, 0x79010005, 0x79010006, 0x79010009,
    			0x7901000a, 0x79010014, 0x79010015, 0x79010016, 0x79010017,
    			0x79010018, 0x79010019, 0x7901001a, 0x7901001b, 0x7901001c };
    	public static final int genericInputBox_bgGroup = 16;
    	public static final int genericInputBox_bgType = 15;
    	public static final int genericInputBox_inputHint = 4;
    	public static final int genericInputBox_inputHintSize = 9;
    	public static final int genericInputBox_inputHintTextColor = 5;
    	public static final int genericInputBox_inputName = 0;
    	public static final int genericInputBox_inputNameImage = 8;
    	public static final int genericInputBox_inputNameTextSize = 1;
    	public static final int genericInputBox_inputTextColor = 3;
    	public static final int genericInputBox_inputTextSize = 2;
    	public static final int genericInputBox_inputType = 7;
    	public static final int genericInputBox_inputUnit = 12;
    	public static final int genericInputBox_isAlipayMoney = 11;
    	public static final int genericInputBox_isBold = 14;
    	public static final int genericInputBox_maxLength = 10;
    	public static final int genericInputBox_separateList = 13;
    	public static final int genericInputBox_specialFuncImg = 6;
    }
}
