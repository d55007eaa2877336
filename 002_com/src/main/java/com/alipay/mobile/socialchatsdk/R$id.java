package com.alipay.mobile.socialchatsdk;

/**
 * View IDs for findViewById. Declaration order does not follow value order: add_friend_check_box
 * is declared first but has the larger value. Nothing should depend on order. The values fill
 * 958922752 to 958922825, one per name, so no two views share an ID.
 */
public final class R$id {
    public static final int SocialFrontPayChannelFragment = 958922822;
    public static final int add_friend_check_box      = 958922824;
    public static final int add_friend_container      = 958922823;
    public static final int au_icon_reward_closeButton = 958922809;
    public static final int au_reward_randomMoneyImg  = 958922818;
    public static final int commentArea               = 958922760;
    public static final int count                     = 958922753;
    public static final int day_increase              = 958922778;
    public static final int day_increase_value        = 958922779;
    public static final int desc                      = 958922793;
    public static final int edit_bottom_view          = 958922767;
    public static final int emotionContainer          = 958922768;
    public static final int empty_content             = 958922771;
    public static final int etComment                 = 958922761;
    public static final int extra                     = 958922773;
    public static final int from                      = 958922772;
    public static final int frontpay_channelDetailLayout = 958922803;
    public static final int frontpay_modifyChannel    = 958922806;
    public static final int frontpay_payChannel       = 958922805;
    public static final int fund_Price                = 958922777;
    public static final int fund_code                 = 958922776;
    public static final int fund_dialog_top           = 958922774;
    public static final int icon                      = 958922752;
    public static final int image                     = 958922783;
    public static final int keyBoardRelativeLayout    = 958922758;
    public static final int name                      = 958922754;
    public static final int negative                  = 958922755;
    public static final int open_contact_list         = 958922757;
    public static final int originPrice               = 958922788;
    public static final int positive                  = 958922756;
    public static final int price                     = 958922789;
    public static final int pay_channel_loading       = 958922804;
    public static final int recent_contacts           = 958922770;
    public static final int reward_bottomTip          = 958922821;
    public static final int reward_confirmButton      = 958922820;
    public static final int reward_contentView        = 958922808;
    public static final int reward_modifyOtherMoneyText = 958922819;
    public static final int reward_moneyInputBox      = 958922814;
    public static final int reward_moneyInputBoxYuan  = 958922813;
    public static final int reward_moneyInputLayout   = 958922812;
    public static final int reward_outMaxTip          = 958922815;
    public static final int reward_outView            = 958922807;
    public static final int reward_randomMoneyLayout  = 958922816;
    public static final int reward_randomMoneyText    = 958922817;
    public static final int reward_receiverHeadImg    = 958922810;
    public static final int reward_sexFlagImage       = 958922811;
    public static final int searchBar                 = 958922769;
    public static final int shareContentArea          = 958922764;
    public static final int shareContentArea_ll       = 958922762;
    public static final int share_seprator_view       = 958922763;
    public static final int shareTitle                = 958922766;
    /**
     * star1 to star5 hold consecutive values from 958922798 to 958922802. Still refer to each by
     * name: regenerating the resources can renumber them.
     */
    public static final int star1                     = 958922798;
    public static final int star2                     = 958922799;
    public static final int star3                     = 958922800;
    public static final int star4                     = 958922801;
    public static final int star5                     = 958922802;
    public static final int starArea                  = 958922797;
    public static final int stockCode                 = 958922784;
    public static final int stockPrice                = 958922785;
    public static final int stockPriceChange          = 958922786;
    public static final int stockPriceChangeRatio     = 958922787;
    public static final int subTitle                  = 958922796;
    public static final int subTitleArea              = 958922795;
    public static final int sub_desc                  = 958922794;
    public static final int text                      = 958922792;
    public static final int thumb                     = 958922765;
    public static final int time                      = 958922782;
    public static final int title                     = 958922759;
    public static final int week_increase             = 958922780;
    public static final int week_increase_value       = 958922781;
    public static final int tag                       = 958922775;
    /**
     * tag, tag1 and tag2 are three unrelated IDs. tag is 958922775, while tag1 and tag2 sit next
     * to each other at 958922790 and 958922791.
     */
    public static final int tag1                      = 958922790;
    public static final int tag2                      = 958922791;
    public static final int tv_checkbox               = 958922825;
}
