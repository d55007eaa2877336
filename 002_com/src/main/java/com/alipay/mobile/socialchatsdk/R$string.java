package com.alipay.mobile.socialchatsdk;

/**
 * String resource IDs are plain ints. Concatenating one into text yields its digits, so resolve it
 * through Resources first.
 */
public final class R$string {
    public static final int back                      = 958660608;
    public static final int cancel                    = 958660609;
    public static final int choose_contact            = 958660610;
    public static final int confirm                   = 958660611;
    public static final int group_count_format        = 958660612;
    public static final int group_share_dialog_title  = 958660613;
    public static final int has_send                  = 958660614;
    public static final int jijin                     = 958660615;
    /**
     * no_data and no_data_now are separate entries with their own values. Replacing one with the
     * other shows different text.
     */
    public static final int no_data                   = 958660616;
    public static final int no_data_now              = 958660617;
    public static final int private_chat_warn_tip     = 958660618;
    public static final int rizhangfu                 = 958660619;
    public static final int search_no_result          = 958660620;
    public static final int send                      = 958660621;
    public static final int share_comment_hint        = 958660622;
    public static final int share_from_format         = 958660623;
    /**
     * Unrelated to R$color.share_hint. The two live in different resource types, and only the name
     * is shared.
     */
    public static final int share_hint                = 958660624;
    public static final int share_success             = 958660625;
    public static final int social_reward_button_description = 958660626;
    public static final int social_reward_change_channle = 958660627;
    public static final int social_reward_channel_add_card = 958660628;
    public static final int social_reward_channel_loading = 958660629;
    public static final int social_reward_close_description = 958660630;
    public static final int social_reward_max_hint    = 958660631;
    public static final int social_reward_no_pwd_tip  = 958660632;
    public static final int social_reward_out_max     = 958660633;
    public static final int social_reward_pay_with    = 958660634;
    public static final int social_reward_select_channel = 958660635;
    public static final int social_reward_yuan        = 958660636;
    public static final int sr_other_amount           = 958660637;
    public static final int sr_random_amount          = 958660638;
    public static final int stay_in_alipay            = 958660639;
    public static final int text_share_new_conversation = 958660640;
    public static final int text_share_title          = 958660641;
    public static final int video_file_toolarge_cannot_sent = 958660642;
    public static final int video_file_unsupport      = 958660643;
    public static final int zhouzhangfu               = 958660644;
}
