package com.ali.user.mobile.security.ui;

/**
 * Colour resource ids. Each int is a lookup key, not a packed ARGB value. Resolve it through
 * Resources before painting, or the id's own bits get drawn as a colour.
 */
public final class R$color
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
