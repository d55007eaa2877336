package com.ali.user.mobile.security.ui;

public final class R
{

    /**
     * IDs here are consecutive, 2030305280 through 2030305282, one per animation entry.
     */
    public static final class anim {
        public static final int anim_carrier_rotate = 2030305280;
        public static final int anim_choice_enter = 2030305281;
        public static final int anim_choice_exit = 2030305282;
    }

    public static final class array
    {

        /**
         * Key for an array resource; read the items through Resources, never from this int.
         */
        public static final int CountryCodes = 2030567424;
    }

    /**
     * Attribute ids for the custom views' XML attributes. Every value here also appears in an
     * R$styleable array, so changing one means updating that array and its index constants as well.
     */
    public static final class attr
    {

        /**
         * Declaration order is not value order. arrowVisiable is 2030108721, while arrow_type,
         * declared three lines later, is 2030108693. Nothing may assume that neighbouring fields hold
         * adjacent numbers.
         */
        public static final int arrowVisiable = 2030108721;
        public static final int autoInputHint = 2030108722;
        public static final int autoInputHintColor = 2030108723;
        public static final int arrow_type = 2030108693;
        public static final int bgGroup = 2030108687;
        public static final int bgType = 2030108686;
        /**
         * border_color is declared before border_width, but its value is one higher (2030108730
         * against 2030108729). That is why it takes slot 1 in CircleImageView.
         */
        public static final int border_color = 2030108730;
        public static final int crop_height = 2030108732;
        public static final int crop_width = 2030108731;
        public static final int left_text = 2030108694;
        public static final int right_text = 2030108701;
        public static final int left_text_2 = 2030108695;
        public static final int left_text_3 = 2030108696;
        public static final int left_image = 2030108697;
        public static final int left_imageWidth = 2030108698;
        public static final int left_imageHeight = 2030108699;
        public static final int left_largeSize = 2030108700;
        public static final int show_togglebutton = 2030108703;
        public static final int right_image = 2030108702;
        public static final int change_backgroud = 2030108704;
        public static final int rightText = 2030108712;
        public static final int leftText = 2030108710;
        public static final int titleText = 2030108705;
        public static final int titleTextColor = 2030108707;
        public static final int titleTextSize = 2030108706;
        public static final int genericButtonText = 2030108708;
        public static final int genericButtonIcon = 2030108709;
        public static final int leftButtonIcon = 2030108711;
        public static final int rightButtonIcon = 2030108713;
        public static final int showSwitch = 2030108714;
        public static final int showGenericButton = 2030108715;
        public static final int showBackButton = 2030108716;
        public static final int showBackButtonText = 2030108717;
        public static final int nameFlagImage = 2030108718;
        public static final int nameFlag = 2030108719;
        public static final int inputcolor = 2030108720;
        public static final int specialFuncImg = 2030108681;
        public static final int inputTextColor = 2030108676;
        public static final int inputType = 2030108682;
        public static final int maxLength = 2030108679;
        public static final int inputHintTextColor = 2030108678;
        public static final int separateList = 2030108684;
        public static final int isAlipayMoney = 2030108680;
        public static final int inputTextSize = 2030108675;
        public static final int isBold = 2030108685;
        public static final int inputUnit = 2030108683;
        public static final int inputNameImage = 2030108672;
        public static final int inputNameTextSize = 2030108674;
        public static final int inputName = 2030108673;
        public static final int inputHint = 2030108677;
        public static final int tableType = 2030108688;
        public static final int tableStyle = 2030108689;
        /**
         * checked and enabled are read through checkboxWithLinkText slots 2 and 3, not by this raw
         * number.
         */
        public static final int checked = 2030108727;
        public static final int checkBoxText = 2030108725;
        public static final int linkText = 2030108726;
        public static final int enabled = 2030108728;
        public static final int showInputBox = 2030108724;
        public static final int border_width = 2030108729;
        public static final int right_text_first = 2030108691;
        public static final int show_arrow = 2030108690;
        public static final int sticky = 2030108692;
        public static final int borderWidth = 2030108733;
        public static final int clipMargin = 2030108734;
        public static final int windowShape = 2030108735;
        public static final int bgColor = 2030108736;
        public static final int specialFuncText = 2030108737;
    }

    /**
     * Colour resource ids. Each int is a lookup key, not a packed ARGB value. Resolve it through
     * Resources before painting, or the id's own bits get drawn as a colour.
     */
    public static final class color
    {

        public static final int colorBlack = 2030370816;
        public static final int colorGray = 2030370817;
        public static final int colorccc = 2030370818;
        public static final int colorLightGray = 2030370819;
        public static final int textColorGray = 2030370820;
        public static final int textColorYellow = 2030370821;
        public static final int colorWhite = 2030370822;
        public static final int colorOrange = 2030370823;
        public static final int colorGreen = 2030370824;
        public static final int colorBlue = 2030370825;
        public static final int colorDarkBlue = 2030370826;
        public static final int color_gray_369 = 2030370827;
        public static final int list_select_color = 2030370828;
        public static final int list_select_color2 = 2030370829;
        public static final int colorLightBlue = 2030370830;
        public static final int tabsColorLightBlue = 2030370831;
        public static final int colorEnableFalseLoginButton = 2030370832;
        public static final int colorEnableFalse = 2030370833;
        public static final int traveUserGuideBgColor = 2030370834;
        public static final int list_select_color915 = 2030370835;
        public static final int colorViolet = 2030370836;
        public static final int colorDeepViolet = 2030370837;
        public static final int linkcolor = 2030370838;
        public static final int brightBlue = 2030370839;
        public static final int protocol_link_color = 2030370840;
        public static final int app_titlebar_bg_color = 2030370841;
        public static final int regionBackgroundColor = 2030370842;
        public static final int regionDividerColor = 2030370843;
        public static final int colorTaobao = 2030370844;
        public static final int colorAlipayTaobaoPro = 2030370845;
        public static final int colorRed = 2030370846;
        /**
         * passwor_error_tip0_color and passwor_error_tip_color are two separate entries. XML and code
         * match names exactly, character for character, so the names must be used as they stand.
         */
        public static final int passwor_error_tip0_color = 2030370847;
        public static final int passwor_error_tip_color = 2030370848;
        public static final int list_line_color = 2030370849;
        public static final int text_light_gray = 2030370850;
        public static final int text_light_blue = 2030370851;
        public static final int notify_text_enabled = 2030370852;
        public static final int notify_text_disabled = 2030370853;
        public static final int tf_default_click_color = 2030370854;
        public static final int tf_default_item_color = 2030370855;
        public static final int colorInputBgStroke = 2030370856;
        public static final int checkCodeStringColor = 2030370857;
        public static final int mainBtnEnableFalse = 2030370858;
        public static final int subBtnEnableFalse = 2030370859;
        public static final int mainTextColor = 2030370860;
        public static final int backgroudColor = 2030370861;
        public static final int loginTextColor = 2030370862;
        public static final int registTextColor = 2030370863;
        public static final int changeTypeTextColor = 2030370864;
        public static final int forgotPassowrd = 2030370865;
        public static final int mailRegisterColor = 2030370866;
        public static final int bind_waiting_bg = 2030370867;
        /**
         * bind_error exists here and in R$drawable with different numbers (2030370868 against
         * 2030174239). Pick the class that matches the kind of resource the call expects.
         */
        public static final int bind_error = 2030370868;
    }

    /**
     * Dimension ids, not sizes. The digits in margin_10, margin_16 and margin_20 are only part of the
     * name: margin_10 holds 2030436371 and margin_20 holds 2030436369. Read the actual size through
     * Resources, for example getDimensionPixelSize.
     */
    public static final class dimen
    {

        public static final int activity_horizontal_margin = 2030436358;
        public static final int activity_vertical_margin = 2030436359;
        public static final int defaultFontSize = 2030436354;
        public static final int defaultFontSizeSP = 2030436355;
        public static final int letters_item_fontsize = 2030436356;
        public static final int letters_item_little_fontsize = 2030436357;
        public static final int item_left_icon_large = 2030436352;
        public static final int item_left_icon_small = 2030436353;
        public static final int title_bar_icon_separate = 2030436360;
        public static final int title_bar_icon_margin_right = 2030436361;
        public static final int title_bar_icon_height = 2030436363;
        public static final int inputbox_edit_margin_top = 2030436364;
        public static final int inputbox_edit_margin_left = 2030436365;
        public static final int inputbox_edit_margin_right = 2030436366;
        public static final int inputbox_specimage_margin_left = 2030436367;
        public static final int inputbox_name_margin_left = 2030436368;
        public static final int margin_10 = 2030436371;
        public static final int margin_16 = 2030436370;
        public static final int margin_20 = 2030436369;
        public static final int margin_0 = 2030436372;
        public static final int font_size_15 = 2030436373;
        public static final int title_bar_icon_width = 2030436362;
        public static final int dp_10 = 2030436374;
        public static final int dp_85 = 2030436375;
    }

    /**
     * Drawable resource ids, passed to image or background setters. Each value must stay distinct
     * within this class, because a lookup by number cannot tell two fields apart.
     */
    public static final class drawable
    {

        public static final int add_avatar_image = 2030174209;
        public static final int add_avatar_image_press = 2030174210;
        /**
         * account shares its name with R$string.account but is 2030174208 here against 2030501888
         * there. The type class is part of a resource's identity, so the same name in two classes
         * means two resources.
         */
        public static final int account = 2030174208;
        public static final int aliuser_checkbox_disable = 2030174213;
        public static final int aliuser_checkbox_press = 2030174215;
        public static final int aliuser_checkbox_style = 2030174216;
        public static final int aliuser_region_item_bg = 2030174229;
        public static final int aliuser_region_background = 2030174228;
        public static final int aliuser_input_bottom_dark = 2030174219;
        public static final int aliuser_input_bottom_normal = 2030174220;
        public static final int aliuser_input_top_normal = 2030174227;
        public static final int aliuser_input_top_dark = 2030174226;
        public static final int aliuser_input_delete = 2030174223;
        public static final int aliuser_history_user_down = 2030174218;
        public static final int aliuser_input_normal = 2030174224;
        public static final int aliuser_input_center_dark = 2030174221;
        public static final int aliuser_input_normal_dark = 2030174225;
        public static final int aliuser_input_center_normal = 2030174222;
        public static final int aliuser_checkbox_normal_new = 2030174214;
        public static final int aliuser_register_button_bg = 2030174230;
        public static final int aliuser_contact_list_item_selector = 2030174217;
        public static final int aliuser_table_square_top_selector = 2030174233;
        public static final int aliuser_table_square_top_press = 2030174232;
        public static final int aliuser_table_square_top = 2030174231;
        public static final int alipay_head = 2030174212;
        public static final int alipay_default_head = 2030174211;
        /**
         * arrow_down and arrow_up also exist in R$id as view ids (2030305292 and 2030305293). Only
         * these drawable values refer to images.
         */
        public static final int arrow_down = 2030174234;
        public static final int arrow_up = 2030174235;
        public static final int avatar_btn_bg_normal = 2030174263;
        public static final int avatar_btn_bg_press = 2030174264;
        public static final int icon_result_ok = 2030174255;
        public static final int main_button = 2030174256;
        public static final int main_button_color = 2030174257;
        public static final int register_input_background = 2030174259;
        public static final int sub_button_sub = 2030174260;
        public static final int subsub_btn_color = 2030174261;
        public static final int taobao_head = 2030174262;
        public static final int change = 2030174245;
        public static final int btn_main_bg_press = 2030174242;
        public static final int btn_main_bg = 2030174241;
        public static final int btn_subsub_bg = 2030174243;
        public static final int btn_subsub_bg_press = 2030174244;
        /**
         * linkTextColor is filed as a drawable, so it must be loaded as a drawable even though its
         * name reads like a colour.
         */
        public static final int linkTextColor = 2030174265;
        public static final int bg_input_unfocus = 2030174238;
        public static final int bg_input_focus = 2030174237;
        public static final int bg_input_box = 2030174266;
        public static final int bg_avatar_btn = 2030174236;
        public static final int bind_error = 2030174239;
        public static final int bind_info = 2030174240;
        public static final int eye_1 = 2030174253;
        public static final int password = 2030174258;
        public static final int eye_2 = 2030174254;
        public static final int crop_action_rotate_pressed = 2030174247;
        public static final int crop_action_rotate_normal = 2030174246;
        public static final int crop_actions_bg = 2030174248;
        public static final int crop_button_normal = 2030174249;
        public static final int crop_button_pressed = 2030174250;
        public static final int edit_avatar_button = 2030174251;
        public static final int edit_avatar_rotate = 2030174252;
    }

    /**
     * View ids assigned in layout files and looked up with findViewById. findViewById returns null
     * when the current view tree has no view with that id. An id from a layout that was not inflated
     * therefore gives null rather than an error.
     */
    public static final class id
    {

        public static final int textNormal = 2030305280;
        public static final int textNumber = 2030305281;
        public static final int textDecimal = 2030305282;
        public static final int textUri = 2030305284;
        public static final int textPassword = 2030305283;
        public static final int top = 2030305285;
        public static final int center = 2030305286;
        public static final int bottom = 2030305287;
        public static final int normal = 2030305288;
        public static final int round_corner = 2030305289;
        public static final int list_item = 2030305290;
        public static final int popupWinRootLayout = 2030305296;
        public static final int arrow_right = 2030305291;
        public static final int imageDownloadCallback = 2030305294;
        public static final int arrow_up = 2030305293;
        /**
         * arrow_down and arrow_up here identify views, not images. The images of the same names come
         * from R$drawable.
         */
        public static final int arrow_down = 2030305292;
        public static final int set_layout = 2030305297;
        /**
         * titleBar is also the name of an R$styleable array, but this field is only a view id.
         * title_bar, declared further down, is a different id (2030305324 against 2030305298). A view
         * tagged with one is never found by the other.
         */
        public static final int titleBar = 2030305298;
        public static final int imageTip = 2030305299;
        public static final int textTip = 2030305300;
        public static final int textTip1 = 2030305301;
        public static final int textTip2 = 2030305302;
        public static final int comfirmSetting = 2030305303;
        public static final int bindErrorLayout = 2030305304;
        public static final int identityLayout = 2030305305;
        public static final int realNameInputBox = 2030305306;
        public static final int identityNumInputBox = 2030305307;
        public static final int comfirmAndSubmit = 2030305308;
        public static final int doublePasswordTip = 2030305309;
        public static final int viewContainers = 2030305311;
        public static final int loginPasswordInput = 2030305310;
        public static final int subviewContainers = 2030305312;
        public static final int userAccount = 2030305313;
        public static final int userTip = 2030305314;
        public static final int sameUserInfoContainer = 2030305315;
        public static final int sameUserInfoLayout = 2030305317;
        public static final int userAvatar = 2030305316;
        public static final int loginDirect = 2030305318;
        public static final int completeIdentity = 2030305319;
        public static final int loginImmediate = 2030305320;
        public static final int loginImmediate2 = 2030305321;
        public static final int progress_bar = 2030305326;
        public static final int alipayNickInputBox = 2030305330;
        public static final int aliuser_register = 2030305327;
        public static final int register_scrollview = 2030305329;
        public static final int register_title = 2030305328;
        public static final int title_bar = 2030305324;
        public static final int htmlView = 2030305325;
        public static final int emailRegister = 2030305323;
        public static final int registerAnother = 2030305322;
        public static final int tvCountryAndRegion = 2030305333;
        public static final int phoneInputBox = 2030305334;
        public static final int registerPasswordError = 2030305336;
        public static final int regionLayout = 2030305331;
        public static final int tvCountry = 2030305332;
        public static final int register_CheckboxWithLinkText = 2030305337;
        public static final int taobao_protocol = 2030305338;
        public static final int insurance = 2030305345;
        public static final int register_region_title = 2030305339;
        public static final int register_list = 2030305340;
        public static final int contacts_letters_list = 2030305341;
        public static final int webTip = 2030305342;
        public static final int sixPasswordTip = 2030305343;
        public static final int sixNumberPasswordInput = 2030305344;
        public static final int insurance_sure = 2030305346;
        public static final int smssend_title = 2030305347;
        public static final int smsForMobile = 2030305348;
        public static final int checkCodeSend = 2030305349;
        public static final int checkCodeTextView = 2030305350;
        public static final int nextStep = 2030305351;
        public static final int smsend_ex_view = 2030305353;
        public static final int mobileNo = 2030305354;
        public static final int loginButton = 2030305355;
        public static final int loginAnother = 2030305356;
        public static final int loginContainer = 2030305357;
        public static final int relativeLayout_webview = 2030305358;
        public static final int checkCodeGetContainer = 2030305359;
        public static final int checkCodeInputBox = 2030305360;
        public static final int checkCodeImgRl = 2030305361;
        public static final int checkCodeTips = 2030305362;
        public static final int checkCodeImg = 2030305363;
        public static final int refreshImg = 2030305364;
        public static final int checkCodeLine = 2030305365;
        public static final int nameArea = 2030305366;
        public static final int contentImage = 2030305367;
        public static final int contentName = 2030305368;
        public static final int btnContainer = 2030305369;
        public static final int clearButton = 2030305370;
        public static final int specialFuncImgButton = 2030305371;
        public static final int content = 2030305372;
        public static final int accountNameFlagImage = 2030305373;
        public static final int accountNameFlag = 2030305374;
        public static final int accountCompleteTextView = 2030305375;
        public static final int offline = 2030305376;
        public static final int accountClearButton = 2030305377;
        public static final int accountSwithArrow = 2030305378;
        public static final int avatar_crop = 2030305379;
        public static final int image_operations = 2030305380;
        public static final int operations_rotate = 2030305381;
        public static final int operations_cancel = 2030305382;
        public static final int operations_confirm = 2030305383;
        public static final int complete_identity_info_title = 2030305384;
        public static final int useRareWord = 2030305385;
        public static final int idCardInputBox = 2030305386;
        /**
         * LinearLayout02, Button01 to Button08 and GridView1 hold consecutive values from 2030305387
         * to 2030305396. Even so, name each field rather than adding an offset to Button01, since the
         * values make no ordering promise.
         */
        public static final int LinearLayout02 = 2030305387;
        public static final int Button01 = 2030305388;
        public static final int Button02 = 2030305389;
        public static final int Button03 = 2030305390;
        public static final int Button04 = 2030305391;
        public static final int Button05 = 2030305392;
        public static final int Button06 = 2030305393;
        public static final int Button07 = 2030305394;
        public static final int Button08 = 2030305395;
        public static final int GridView1 = 2030305396;
        /**
         * checkboxDisplay holds the largest value in this class, 2030305429, though it is declared
         * mid-list. Declaration order says nothing about the numbers.
         */
        public static final int checkboxDisplay = 2030305429;
        public static final int contact_list_item_head = 2030305397;
        public static final int contact_item_head = 2030305420;
        public static final int contact_item_header_text = 2030305421;
        public static final int letterText = 2030305419;
        public static final int infoLayout = 2030305416;
        public static final int infoTitle = 2030305417;
        public static final int infoValue = 2030305418;
        public static final int seperator = 2030305415;
        public static final int setPasswordCommon = 2030305414;
        public static final int forgetPasswordCenter = 2030305407;
        public static final int registNewUser = 2030305411;
        public static final int forgetPassword = 2030305410;
        public static final int switchLogin = 2030305409;
        public static final int userAccountInput = 2030305404;
        public static final int userPasswordInput = 2030305406;
        public static final int switchLoginAndForgetPassword = 2030305408;
        public static final int login_adapter_layout = 2030305425;
        /**
         * name, nextStep, forgetPassword, emailRegister and taobao_protocol are also R$string fields
         * with different values. Use this field for findViewById and the R$string field for getString.
         */
        public static final int name = 2030305426;
        public static final int passwordInput = 2030305427;
        public static final int passwordTip = 2030305428;
        public static final int left_ext_entry = 2030305412;
        public static final int region_divider = 2030305422;
        public static final int region_name = 2030305423;
        public static final int region_number = 2030305424;
        public static final int expandableItemName = 2030305295;
        public static final int faceLoginLayout = 2030305399;
        public static final int userAccountImage = 2030305398;
        public static final int faceLoginUserAccount = 2030305400;
        public static final int faceLoginButton = 2030305401;
        public static final int passwordLoginLayout = 2030305403;
        public static final int historyList = 2030305405;
        public static final int switch_language = 2030305413;
        public static final int bindConfirm = 2030305335;
        public static final int changePhone = 2030305352;
        public static final int switchToPasswordLogin = 2030305402;
        public static final int faceLoginButtonLayout = 2030305430;
        public static final int identity_scrollview = 2030305431;
        public static final int more = 2030305432;
        public static final int reg_identity_verify_confirm = 2030305433;
        public static final int reg_read_phone = 2030305434;
        public static final int reg_read_progress = 2030305435;
        public static final int registerButton = 2030305436;
        public static final int titlebar = 2030305437;
        public static final int userIdNumInput = 2030305438;
        public static final int userNameInput = 2030305439;
        public static final int wrapper = 2030305440;
        public static final int avatar_cropper = 2030305441;
        public static final int clip_left = 2030305442;
        public static final int clip_top = 2030305443;
        public static final int clip_right = 2030305444;
        public static final int clip_bottom = 2030305445;
        public static final int clip_window = 2030305446;
        public static final int crop_window = 2030305447;
    }

    /**
     * Layout ids for setContentView or LayoutInflater.inflate. A view id from R$id is not a layout, so
     * it cannot stand in for one of these.
     */
    public static final class layout
    {

        public static final int activity_account_bind = 2030239744;
        public static final int activity_account_bind_waiting = 2030239745;
        public static final int activity_complete_identity = 2030239746;
        public static final int activity_double_password = 2030239747;
        public static final int activity_exist_user_info = 2030239748;
        public static final int activity_html = 2030239749;
        public static final int activity_login_password = 2030239750;
        public static final int activity_pay_password = 2030239751;
        /**
         * activity_register_region is declared before activity_register but holds the larger value
         * (2030239753 against 2030239752). Order in this file means nothing.
         */
        public static final int activity_register_region = 2030239753;
        public static final int activity_register = 2030239752;
        public static final int activity_register_success = 2030239754;
        public static final int activity_six_password = 2030239755;
        public static final int activity_six_password_register = 2030239756;
        public static final int activity_sms_login = 2030239757;
        public static final int activity_sms_register = 2030239758;
        public static final int activity_taobao_sso_login = 2030239759;
        public static final int activity_user_login = 2030239760;
        public static final int activity_webview = 2030239761;
        public static final int au_checkcode_geter_layout = 2030239762;
        public static final int au_inputbox = 2030239763;
        public static final int autocompletetextview = 2030239764;
        public static final int avatar_crop_image = 2030239765;
        public static final int complete_identity_info = 2030239766;
        public static final int contact_list_head = 2030239767;
        public static final int fragment_alipay_user_login = 2030239768;
        public static final int fragment_taobaouser_login = 2030239769;
        public static final int layout_exist_user_info = 2030239770;
        public static final int letter_popupwindow = 2030239771;
        /**
         * region is also an R$string name, with a different value. Use this field only where a layout
         * is expected.
         */
        public static final int region = 2030239772;
        public static final int security_recent_filter_item = 2030239773;
        public static final int set_password = 2030239774;
        public static final int activity_identity_verify = 2030239775;
        public static final int activity_read_sms = 2030239776;
        public static final int layout_face_login = 2030239777;
        public static final int layout_fast_login = 2030239778;
        public static final int layout_trust_login = 2030239779;
        public static final int activity_avatar_crop_image = 2030239780;
        public static final int clip_window_view = 2030239781;
        public static final int image_cropper_view = 2030239782;
    }

    /**
     * String resource ids, resolved with Context.getString or passed to setText(int). These are
     * compile-time constants, so javac copies each value into every class that uses it. After a value
     * changes, every user must be recompiled, or it keeps the old number.
     */
    public static final class string
    {

        /**
         * Many names here recur in other R classes with other numbers. For example, password is
         * 2030174258 in R$drawable, nextStep is 2030305351 in R$id, and complete_identity_info is
         * 2030239766 in R$layout. A string lookup must use the R$string field.
         */
        public static final int account = 2030501888;
        public static final int password = 2030501889;
        public static final int getCheckCode = 2030501891;
        public static final int rightCheckCode = 2030501890;
        public static final int checkCodeLoading = 2030501892;
        public static final int input_phone = 2030501894;
        public static final int input_phone_china = 2030501895;
        public static final int input_phone_num = 2030501896;
        public static final int input_alipay_nick = 2030501897;
        public static final int alipayuserloginTitle = 2030501898;
        public static final int taobaouserloginTitle = 2030501899;
        public static final int inputPwdHint = 2030501900;
        public static final int loginPasswordFlag = 2030501901;
        public static final int newLoginPasswordFlag = 2030501902;
        public static final int payPasswordFlag = 2030501903;
        public static final int app_name = 2030501893;
        public static final int for_alipay_login = 2030501904;
        public static final int for_alipay_payment = 2030501905;
        public static final int accountFlag = 2030501906;
        public static final int alipayAccountHint = 2030501907;
        public static final int taobaoAccountHint = 2030501908;
        public static final int login = 2030501909;
        public static final int registNew = 2030501910;
        public static final int fulfilPhoneNum = 2030501911;
        public static final int alipayLogin = 2030501913;
        public static final int taobaoLogin = 2030501912;
        public static final int passwordHint = 2030501914;
        public static final int alipayLoginPassword = 2030501915;
        public static final int taobaoLoginPassword = 2030501916;
        public static final int close = 2030501917;
        /**
         * check_camera_permission sits among the early fields but holds 2030502043, near the top of
         * the range. Never derive one string id from a neighbouring field.
         */
        public static final int check_camera_permission = 2030502043;
        public static final int smsCodeInput = 2030501918;
        public static final int smsForMobileTip = 2030501919;
        public static final int smsForMobileTipEx = 2030501920;
        public static final int sms_tip_highlight = 2030501921;
        public static final int smsChangeBindPhone = 2030501922;
        public static final int sendCheckCode = 2030501924;
        public static final int checkCodeText = 2030501923;
        public static final int timeAfter = 2030501926;
        public static final int resendCheckCode = 2030501927;
        public static final int nextStep = 2030501928;
        public static final int submit = 2030501929;
        public static final int register_password_error = 2030501930;
        public static final int error_highlight = 2030501931;
        public static final int bind_alipayaccount = 2030501932;
        public static final int bind_taobaoaccount = 2030501933;
        public static final int bind_alipay_tip = 2030501934;
        public static final int bind_taobao_tip = 2030501935;
        public static final int comfirmBind = 2030501936;
        public static final int complete_identity_info = 2030501937;
        public static final int completed = 2030501947;
        public static final int login_error = 2030502025;
        public static final int verify_identity_fail = 2030502023;
        public static final int system_error_try_later = 2030502024;
        public static final int system_error = 2030502026;
        public static final int network_error_interupted = 2030502032;
        public static final int network_error_retry = 2030502028;
        public static final int network_error_check_network = 2030502029;
        public static final int server_error_wait_retry = 2030502031;
        public static final int network_error_wait_retry = 2030502030;
        public static final int network_error_ssl_error = 2030502033;
        public static final int user_agent = 2030502034;
        public static final int displayPassword = 2030502035;
        public static final int loginProblems = 2030501960;
        public static final int password_login = 2030501961;
        public static final int face_login = 2030501963;
        public static final int language_switch = 2030501965;
        public static final int more = 2030501966;
        public static final int security_center = 2030501967;
        public static final int bind_title = 2030501968;
        public static final int bindTaobaoBindPhone = 2030501969;
        public static final int bindFail = 2030501970;
        public static final int bindFailTip = 2030501971;
        public static final int toBind = 2030501972;
        public static final int bindIKnow = 2030501973;
        public static final int bind_success = 2030501974;
        public static final int bind_success_tip = 2030501975;
        /**
         * iKnow (2030501977) and iknow (2030501995) are two different entries. Java names are
         * case-sensitive, so the wrong case silently picks the other string.
         */
        public static final int iKnow = 2030501977;
        public static final int loading = 2030501976;
        public static final int alipayNick = 2030501984;
        public static final int choiceregion = 2030501980;
        public static final int region = 2030501981;
        public static final int phoneNumber = 2030501983;
        public static final int china = 2030501982;
        public static final int alipay_protocol = 2030501988;
        public static final int comfirm = 2030501946;
        public static final int yes = 2030501949;
        public static final int no = 2030501950;
        public static final int webview_back_msg = 2030501948;
        public static final int forgetPassword = 2030501951;
        public static final int emailRegister = 2030501998;
        public static final int taobao_protocol = 2030501989;
        public static final int phone_wrong = 2030501990;
        public static final int confirm_phone_title = 2030501991;
        public static final int confirm_phone_msg = 2030501992;
        public static final int confirm_ok = 2030501993;
        public static final int confirm_cancel = 2030501994;
        public static final int registerLoginPassword = 2030501985;
        public static final int checkBoxText = 2030501986;
        /**
         * alipay_pro, taobao_pro and alipay_taobao_pro are three separate entries with unrelated
         * values (2030502040, 2030502000, 2030502041).
         */
        public static final int alipay_pro = 2030502040;
        public static final int taobao_pro = 2030502000;
        public static final int default_region = 2030501996;
        public static final int dologin = 2030501999;
        public static final int iknow = 2030501995;
        public static final int reregister = 2030501997;
        public static final int choice_region_shortcut = 2030502022;
        public static final int title_back = 2030502001;
        public static final int name = 2030502002;
        public static final int identity = 2030502004;
        public static final int identityNum = 2030502005;
        public static final int identityNumTip = 2030502006;
        public static final int identityVerify = 2030502007;
        public static final int identityVerifyTip = 2030502008;
        public static final int identityVerifyTip2 = 2030502010;
        public static final int comfirmAndSubmit = 2030502009;
        public static final int enterWallet = 2030502012;
        public static final int reigsterSuccess = 2030502011;
        public static final int insurance_name = 2030502014;
        public static final int agree_insurance = 2030502013;
        public static final int realName = 2030502003;
        public static final int alipay_service_protocol = 2030502017;
        public static final int wait = 2030502018;
        public static final int send_error = 2030502015;
        public static final int next_time_login = 2030502016;
        public static final int use_follow_service = 2030502021;
        public static final int enter = 2030502019;
        public static final int sms_verify_alert = 2030502020;
        public static final int loginImmediate = 2030501954;
        public static final int loginDirect = 2030501955;
        public static final int loginAnother = 2030501953;
        public static final int taobao_sso_login_tip = 2030501952;
        public static final int sms_login = 2030502050;
        public static final int problems = 2030502049;
        public static final int reinput = 2030502048;
        public static final int find_login_password = 2030502046;
        public static final int use_password_login = 2030501962;
        public static final int find_login_password2 = 2030502047;
        public static final int use_face_login = 2030501964;
        public static final int safety_insurance_tip = 2030501945;
        public static final int setting_login_password = 2030501938;
        public static final int setting_password = 2030501939;
        public static final int setting_pay_password = 2030502036;
        public static final int ali_user_login_set_login_password_tip = 2030501941;
        public static final int double_password_tip = 2030501942;
        public static final int new_login_password_tip = 2030501943;
        public static final int six_password_tip = 2030501944;
        public static final int pay_password_tip = 2030501940;
        public static final int continue_register = 2030502053;
        public static final int input_password = 2030502055;
        public static final int want_to_register = 2030502052;
        public static final int loggining = 2030502054;
        public static final int dial = 2030502051;
        public static final int permission_grant = 2030502058;
        public static final int alipay_id_info_security_tip = 2030502074;
        public static final int alipay_input_self_idinfo_tip = 2030502072;
        public static final int alipay_insurance_sure = 2030502071;
        public static final int alipay_auto_input_sms_code = 2030502070;
        public static final int alipay_use_rare_words = 2030502073;
        public static final int no_available_image_app = 2030502044;
        public static final int no_available_camera_app = 2030502045;
        public static final int register_complete_tips = 2030502042;
        public static final int cancel_sel = 2030502059;
        public static final int save_sel = 2030502060;
        public static final int upload_avatar = 2030502061;
        public static final int upload_avatar_success = 2030502062;
        public static final int sd_card_unavailable = 2030502064;
        public static final int srcnotsupported = 2030502063;
        public static final int try_face_login_error = 2030502065;
        public static final int try_face_login = 2030502066;
        public static final int try_face_login_fail = 2030502067;
        public static final int try_face_login_retry = 2030502068;
        public static final int try_face_login_over_default = 2030502069;
        public static final int avatar_from_album = 2030501978;
        public static final int avatar_from_camera = 2030501979;
        public static final int agree = 2030502056;
        public static final int alipay_taobao_pro = 2030502041;
        public static final int changeAccountRegister = 2030501958;
        public static final int confirm_can_not_get_country_code_msg = 2030502039;
        public static final int confirm_register_account_msg = 2030502038;
        public static final int confirm_sixpay_register_account_msg = 2030502037;
        public static final int disagree = 2030502057;
        public static final int isMineLoginImmediate = 2030501957;
        public static final int mobile_checkCode = 2030501925;
        public static final int network_error = 2030502027;
        public static final int notMineContiRegister = 2030501956;
        public static final int protocol = 2030501987;
        public static final int useEmailRegister = 2030501959;
        public static final int make_sure_you_own = 2030502075;
        public static final int not_same_person = 2030502076;
        public static final int please_use_other_login = 2030502077;
        public static final int pwd_default_range = 2030502078;
        public static final int taobao_auth_login = 2030502079;
        public static final int try_face_login_retry_once = 2030502080;
        public static final int no_camera_app = 2030502081;
        public static final int login_history = 2030502082;
    }

    /**
     * Style resource ids, applied through a theme, a style attribute in XML, or a constructor that
     * takes a style id. A style id is not a text size: text_16 holds 2030632968, not 16.
     */
    public static final class style
    {

        public static final int aliUserStyle = 2030632960;
        /**
         * seperator is also an R$id field (2030305415). Each must be passed to its own kind of call.
         */
        public static final int seperator = 2030632961;
        public static final int mainButtonStyle = 2030632962;
        public static final int subButtonStyle = 2030632963;
        public static final int client_application_bg = 2030632964;
        public static final int regist_text_style = 2030632965;
        public static final int switch_text_style = 2030632966;
        public static final int sms_tip_text_style = 2030632967;
        /**
         * The text_<colour>_<n> entries form a grid of one style per colour and size, but the numbers
         * do not follow that grid. text_blue_22 is 2030632997 and text_green_22 is 2030632998, the
         * reverse of the order used for the other sizes. text_white_28 (2030633024) sits between the
         * 28 and 30 blocks. Look styles up by field, never by arithmetic from a neighbour.
         */
        public static final int text_16 = 2030632968;
        /**
         * blue_text_22px is the only name with a px suffix. It holds the largest value in the class,
         * 2030633034.
         */
        public static final int blue_text_22px = 2030633034;
        public static final int text_dark_gray_16 = 2030632969;
        public static final int text_gray_16 = 2030632970;
        public static final int text_light_gray_16 = 2030632971;
        public static final int text_orange_16 = 2030632972;
        public static final int text_green_16 = 2030632973;
        public static final int text_blue_16 = 2030632974;
        public static final int text_dark_blue_16 = 2030632975;
        public static final int text_18 = 2030632976;
        public static final int text_dark_gray_18 = 2030632977;
        public static final int text_gray_18 = 2030632978;
        public static final int text_light_gray_18 = 2030632979;
        public static final int text_orange_18 = 2030632980;
        public static final int text_green_18 = 2030632981;
        public static final int text_blue_18 = 2030632982;
        public static final int text_dark_blue_18 = 2030632983;
        public static final int text_20 = 2030632984;
        public static final int text_dark_gray_20 = 2030632985;
        public static final int text_gray_20 = 2030632986;
        public static final int text_light_gray_20 = 2030632987;
        public static final int text_orange_20 = 2030632988;
        public static final int text_green_20 = 2030632989;
        public static final int text_blue_20 = 2030632990;
        public static final int text_dark_blue_20 = 2030632991;
        public static final int text_22 = 2030632992;
        public static final int text_dark_gray_22 = 2030632993;
        public static final int text_gray_22 = 2030632994;
        public static final int text_light_gray_22 = 2030632995;
        public static final int text_orange_22 = 2030632996;
        public static final int text_green_22 = 2030632998;
        public static final int text_blue_22 = 2030632997;
        public static final int text_dark_blue_22 = 2030632999;
        public static final int text_24 = 2030633000;
        public static final int text_dark_gray_24 = 2030633001;
        public static final int text_gray_24 = 2030633002;
        public static final int text_light_gray_24 = 2030633003;
        public static final int text_orange_24 = 2030633004;
        public static final int text_green_24 = 2030633005;
        public static final int text_blue_24 = 2030633006;
        public static final int text_dark_blue_24 = 2030633007;
        public static final int text_26 = 2030633008;
        public static final int text_dark_gray_26 = 2030633009;
        public static final int text_gray_26 = 2030633010;
        public static final int text_light_gray_26 = 2030633011;
        public static final int text_orange_26 = 2030633012;
        public static final int text_green_26 = 2030633013;
        public static final int text_blue_26 = 2030633014;
        public static final int text_dark_blue_26 = 2030633015;
        public static final int text_28 = 2030633016;
        public static final int text_dark_gray_28 = 2030633017;
        public static final int text_gray_28 = 2030633018;
        public static final int text_light_gray_28 = 2030633019;
        public static final int text_orange_28 = 2030633020;
        public static final int text_green_28 = 2030633021;
        public static final int text_blue_28 = 2030633022;
        public static final int text_dark_blue_28 = 2030633023;
        public static final int text_30 = 2030633025;
        public static final int text_dark_gray_30 = 2030633026;
        public static final int text_gray_30 = 2030633027;
        public static final int text_light_gray_30 = 2030633028;
        public static final int text_orange_30 = 2030633029;
        public static final int text_green_30 = 2030633030;
        public static final int text_blue_30 = 2030633031;
        public static final int text_dark_blue_30 = 2030633032;
        public static final int text_white_28 = 2030633024;
        public static final int text_34 = 2030633033;
        public static final int TransparentNoAnimationTheme = 2030633035;
    }

    /**
     * Attribute sets for the custom views. Each int[] lists R$attr ids, and each <set>_<attr> constant
     * is an index into that array, used with TypedArray getters after obtainStyledAttributes. For
     * example, genericInputBox_bgGroup is 15, and genericInputBox[15] is 2030108687, which is
     * R$attr.bgGroup.
     */
    public static final class styleable
    {

        /**
         * Entries run in ascending order. The index constants are valid only for this exact order, so
         * adding or moving an attribute means renumbering every genericInputBox_ constant.
         */
        public static final int[] genericInputBox = {
            2030108672, 2030108673, 2030108674, 2030108675, 2030108676, 2030108677, 2030108678, 2030108679, 2030108680, 2030108681, 
            2030108682, 2030108683, 2030108684, 2030108685, 2030108686, 2030108687
        };
        public static final int genericInputBox_bgGroup = 15;
        public static final int genericInputBox_bgType = 14;
        public static final int genericInputBox_inputHint = 5;
        public static final int genericInputBox_inputHintTextColor = 6;
        public static final int genericInputBox_inputName = 1;
        public static final int genericInputBox_inputNameImage = 0;
        public static final int genericInputBox_inputNameTextSize = 2;
        public static final int genericInputBox_inputTextColor = 4;
        public static final int genericInputBox_inputTextSize = 3;
        public static final int genericInputBox_inputType = 10;
        public static final int genericInputBox_inputUnit = 11;
        public static final int genericInputBox_isAlipayMoney = 8;
        public static final int genericInputBox_isBold = 13;
        public static final int genericInputBox_maxLength = 7;
        public static final int genericInputBox_separateList = 12;
        public static final int genericInputBox_specialFuncImg = 9;
        public static final int[] tableView = {
            2030108688, 2030108689, 2030108690, 2030108691, 2030108692, 2030108693, 2030108694, 2030108695, 2030108696, 2030108697, 
            2030108698, 2030108699, 2030108700, 2030108701, 2030108702, 2030108703, 2030108704
        };
        public static final int tableView_arrow_type = 5;
        /**
         * change_backgroud takes the last slot, 16, so tableView holds 17 entries. Index 17 on the raw
         * array throws ArrayIndexOutOfBoundsException.
         */
        public static final int tableView_change_backgroud = 16;
        public static final int tableView_left_image = 9;
        public static final int tableView_left_imageHeight = 11;
        public static final int tableView_left_imageWidth = 10;
        public static final int tableView_left_largeSize = 12;
        public static final int tableView_left_text = 6;
        public static final int tableView_left_text_2 = 7;
        public static final int tableView_left_text_3 = 8;
        public static final int tableView_right_image = 14;
        public static final int tableView_right_text = 13;
        public static final int tableView_right_text_first = 3;
        public static final int tableView_show_arrow = 2;
        public static final int tableView_show_togglebutton = 15;
        public static final int tableView_sticky = 4;
        public static final int tableView_tableStyle = 1;
        public static final int tableView_tableType = 0;
        /**
         * autoCompleteTextView is the attribute set's name. R$layout.autocompletetextview differs in
         * case and is a separate entry.
         */
        public static final int[] autoCompleteTextView = {
            2030108718, 2030108719, 2030108720, 2030108721, 2030108722, 2030108723
        };
        public static final int autoCompleteTextView_arrowVisiable = 3;
        public static final int autoCompleteTextView_autoInputHint = 4;
        public static final int autoCompleteTextView_autoInputHintColor = 5;
        public static final int autoCompleteTextView_inputcolor = 2;
        public static final int autoCompleteTextView_nameFlag = 1;
        public static final int autoCompleteTextView_nameFlagImage = 0;
        public static final int[] checkboxWithLinkText = {
            2030108725, 2030108726, 2030108727, 2030108728
        };
        public static final int checkboxWithLinkText_checkBoxText = 0;
        public static final int checkboxWithLinkText_checked = 2;
        public static final int checkboxWithLinkText_enabled = 3;
        public static final int checkboxWithLinkText_linkText = 1;
        /**
         * checkcode_sender has a single attribute, so its only valid index is 0.
         */
        public static final int[] checkcode_sender = {
            2030108724
        };
        public static final int checkcode_sender_showInputBox = 0;
        public static final int[] titleBar = {
            2030108705, 2030108706, 2030108707, 2030108708, 2030108709, 2030108710, 2030108711, 2030108712, 2030108713, 2030108714, 
            2030108715, 2030108716, 2030108717
        };
        public static final int titleBar_genericButtonIcon = 4;
        public static final int titleBar_genericButtonText = 3;
        public static final int titleBar_leftButtonIcon = 6;
        public static final int titleBar_leftText = 5;
        public static final int titleBar_rightButtonIcon = 8;
        public static final int titleBar_rightText = 7;
        public static final int titleBar_showBackButton = 11;
        public static final int titleBar_showBackButtonText = 12;
        public static final int titleBar_showGenericButton = 10;
        public static final int titleBar_showSwitch = 9;
        public static final int titleBar_titleText = 0;
        public static final int titleBar_titleTextColor = 2;
        public static final int titleBar_titleTextSize = 1;
        /**
         * crop_width takes slot 0 because 2030108731 is smaller than 2030108732, even though R$attr
         * declares crop_height first.
         */
        public static final int[] CropImageView = {
            2030108731, 2030108732
        };
        public static final int CropImageView_crop_height = 1;
        public static final int CropImageView_crop_width = 0;
        /**
         * Here too, value order decides the slot: border_width (2030108729) takes slot 0 and
         * border_color takes slot 1.
         */
        public static final int[] CircleImageView = {
            2030108729, 2030108730
        };
        public static final int CircleImageView_border_color = 1;
        public static final int CircleImageView_border_width = 0;

        public static final int[] ClipWindowView = {
            2030108733, 2030108734, 2030108735, 2030108736
        };
        public static final int ClipWindowView_bgColor = 3;
        public static final int ClipWindowView_borderWidth = 0;
        public static final int ClipWindowView_clipMargin = 1;
        public static final int ClipWindowView_windowShape = 2;
    }
}
