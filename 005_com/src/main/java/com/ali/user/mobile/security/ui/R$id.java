package com.ali.user.mobile.security.ui;

/**
 * View ids assigned in layout files and looked up with findViewById. findViewById returns null
 * when the current view tree has no view with that id. An id from a layout that was not inflated
 * therefore gives null rather than an error.
 */
public final class R$id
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
}
