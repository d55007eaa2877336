package com.ali.user.mobile.security.ui;

/**
 * These IDs are not assigned in name order. textNormal holds the lowest value, 2030567424, and
 * wrapper is 2030567456 while avatar is 2030567448. Use the named field and never assume that
 * adjacent fields differ by one.
 */
public final class R$id {
    public static final int avatar = 2030567448;
    public static final int banner_layout = 2030567445;
    public static final int bindConfirm = 2030567479;
    public static final int bottom = 2030567431;
    /**
     * box_input_real_input and box_input_wrapper sit at 2030567547 and 2030567548, the two highest
     * IDs in this class.
     */
    public static final int box_input_real_input = 2030567547;
    public static final int box_input_wrapper = 2030567548;
    public static final int brandLayout = 2030567447;
    public static final int btnContainer = 2030567495;
    public static final int btn_lisence_agree = 2030567506;
    public static final int btn_lisence_disagree = 2030567505;
    public static final int center = 2030567430;
    public static final int clearButton = 2030567496;
    public static final int closeIcon = 2030567508;
    public static final int comfirmSetting = 2030567489;
    public static final int contact_item_head = 2030567540;
    public static final int contact_item_header_text = 2030567541;
    public static final int contacts_letters_list = 2030567483;
    public static final int content = 2030567498;
    public static final int contentContainer = 2030567492;
    public static final int contentImage = 2030567494;
    public static final int contentName = 2030567493;
    public static final int custom_check_box = 2030567499;
    public static final int dialog_bg = 2030567507;
    public static final int expandableItemName = 2030567433;
    public static final int faceLoginButton = 2030567519;
    public static final int faceLoginButtonLayout = 2030567518;
    public static final int faceLoginUserAccount = 2030567535;
    public static final int forgetPasswordCenter = 2030567539;
    public static final int forgetPasswordRight = 2030567537;
    public static final int historyList = 2030567524;
    public static final int identity_scrollview = 2030567455;
    public static final int identity_verify_keep_secret = 2030567460;
    public static final int imageDownloadCallback = 2030567434;
    public static final int imageTip = 2030567485;
    public static final int iv_recommand = 2030567532;
    public static final int layout_activity = 2030567444;
    public static final int link_image = 2030567500;
    public static final int link_text = 2030567501;
    public static final int loginButton = 2030567453;
    public static final int login_adapter_layout = 2030567545;
    public static final int logo_taobao = 2030567488;
    public static final int mainIcon = 2030567509;
    public static final int mainTip = 2030567477;
    public static final int more = 2030567521;
    public static final int moreView = 2030567534;
    /**
     * name (2030567546) and region_name (2030567543) are distinct IDs. A lookup finds only the
     * view that carries the exact one in its layout.
     */
    public static final int name = 2030567546;
    public static final int new_user_guide_text = 2030567452;
    public static final int normal = 2030567432;
    public static final int old_user_guide_text = 2030567450;
    public static final int older_user_indicator_layout = 2030567449;
    public static final int phoneInput = 2030567533;
    public static final int phone_num = 2030567531;
    public static final int popupWinRootLayout = 2030567435;
    public static final int protocol_check = 2030567470;
    public static final int protocol_view = 2030567471;
    public static final int reg_confirm = 2030567472;
    public static final int reg_exist_avatar = 2030567439;
    public static final int reg_exist_its_me = 2030567442;
    public static final int reg_exist_name_wrapper = 2030567440;
    public static final int reg_exist_not_me = 2030567443;
    public static final int reg_exist_title = 2030567437;
    public static final int reg_exist_value_wrapper = 2030567441;
    public static final int reg_identity_verify_confirm = 2030567459;
    public static final int reg_manual_sms_count = 2030567467;
    public static final int reg_manual_sms_error = 2030567466;
    public static final int reg_manual_sms_input = 2030567465;
    public static final int reg_manual_sms_tip = 2030567464;
    public static final int reg_phone_num = 2030567468;
    public static final int reg_protocol_check = 2030567469;
    public static final int reg_protocol_wrapper = 2030567474;
    public static final int reg_pwd_error = 2030567480;
    public static final int reg_pwd_input = 2030567478;
    public static final int reg_read_phone = 2030567475;
    public static final int reg_read_progress = 2030567476;
    public static final int reg_region = 2030567526;
    public static final int reg_region_arrow_wrapper = 2030567528;
    public static final int reg_region_name = 2030567530;
    public static final int reg_region_pick = 2030567529;
    public static final int reg_region_title = 2030567527;
    public static final int reg_user_detail = 2030567438;
    public static final int region_divider = 2030567542;
    public static final int region_name = 2030567543;
    public static final int region_number = 2030567544;
    public static final int registerButton = 2030567451;
    public static final int register_list = 2030567482;
    public static final int register_region_title = 2030567481;
    public static final int reigsterSuccessTip = 2030567486;
    public static final int scrollview = 2030567436;
    public static final int set_layout = 2030567484;
    public static final int sixNumberPasswordInput = 2030567491;
    public static final int sixPasswordTip = 2030567490;
    public static final int smsAndForgetPassword = 2030567536;
    public static final int smsLoginView = 2030567538;
    public static final int specialFuncImgButton = 2030567497;
    public static final int subTip3g = 2030567511;
    public static final int subTipAlipay = 2030567512;
    public static final int subTipReopen = 2030567513;
    public static final int subTipWifi = 2030567510;
    public static final int switchToPasswordLogin = 2030567520;
    public static final int taobaoAuthLogin = 2030567454;
    public static final int taobao_protocol = 2030567473;
    /**
     * textNormal, textNumber, textDecimal, textPassword and textUri take 2030567424 to 2030567428
     * in that order, which is not alphabetical.
     */
    public static final int textDecimal = 2030567426;
    public static final int textNormal = 2030567424;
    public static final int textNumber = 2030567425;
    public static final int textPassword = 2030567427;
    public static final int textTip = 2030567487;
    public static final int textUri = 2030567428;
    public static final int tip_textview = 2030567517;
    public static final int titleBar = 2030567462;
    public static final int titleLayout = 2030567446;
    public static final int titlebar = 2030567461;
    /**
     * top, center, bottom and normal continue the same run at 2030567429 to 2030567432.
     */
    public static final int top = 2030567429;
    public static final int tv_lisence_alipay_privacy = 2030567503;
    public static final int tv_lisence_alipay_service = 2030567502;
    public static final int tv_lisence_taobao_service = 2030567504;
    public static final int userAccountImage = 2030567522;
    public static final int userAccountInput = 2030567523;
    public static final int userIdNumInput = 2030567458;
    public static final int userNameInput = 2030567457;
    public static final int userPasswordInput = 2030567525;
    public static final int verify_dialog_bg = 2030567514;
    public static final int verify_progress_imageview = 2030567516;
    public static final int verify_progress_layout = 2030567515;
    public static final int viewContainers = 2030567463;
    public static final int wrapper = 2030567456;
}
