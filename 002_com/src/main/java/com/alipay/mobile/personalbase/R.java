package com.alipay.mobile.personalbase;

public final class R {

    /**
     * Attribute IDs. Callers compile these int constants in directly, so a changed value reaches only
     * code rebuilt against it.
     */
    public static final class attr {
            public static final int border = 1023475719;
            public static final int border_color = 1023475720;
            public static final int default_color = 1023475718;
            public static final int radius = 1023475717;
            public static final int showTopDrawable = 1023475712;
            public static final int top1Text = 1023475715;
            public static final int top2Text = 1023475716;
            public static final int topDrawableNormal = 1023475713;
            public static final int topDrawableTouched = 1023475714;
        }

    /**
     * Color resource IDs, looked up by value. Each number must stay paired with its name, or a lookup
     * returns another color or none.
     */
    public static final class color {
            public static final int click_color = 1023803392;
            public static final int default_simple_bg = 1023803393;
            public static final int preview_close_color_list = 1023803398;
            public static final int single_choice_dialog_bg = 1023803394;
            public static final int single_choice_dialog_item_color = 1023803395;
            public static final int single_choice_dialog_seperator_color = 1023803396;
            public static final int single_choice_dialog_title_color = 1023803397;
        }

    /**
     * Dimension IDs for the single-choice dialog. Lookups go by the number, so keep each value tied to
     * its name. The order of the fields here does not matter.
     */
    public static final class dimen {
            public static final int single_choice_dialog_item_height = 1023868928;
            public static final int single_choice_dialog_item_text_padding = 1023868929;
            public static final int single_choice_dialog_item_text_size = 1023868930;
            public static final int single_choice_dialog_margin_bottom = 1023868931;
            public static final int single_choice_dialog_margin_left = 1023868932;
            public static final int single_choice_dialog_margin_right = 1023868933;
            public static final int single_choice_dialog_margin_top = 1023868934;
            public static final int single_choice_dialog_padding_left = 1023868935;
            public static final int single_choice_dialog_padding_right = 1023868936;
            public static final int single_choice_dialog_title_layout_height = 1023868937;
            public static final int single_choice_dialog_title_size = 1023868938;
        }

    /**
     * Drawable resource IDs, listed by name rather than by value; mobile_icon_known has the lowest,
     * 1023672320. Only the pairing of name and number matters. Renumbering one makes every view that
     * loads it show another image or none. Because these are compile-time constants, callers built
     * earlier keep the old number.
     */
    public static final class drawable {
            public static final int add = 1023672326;
            public static final int arrow_right = 1023672327;
            public static final int btn_gray = 1023672328;
            public static final int btn_gray_selected = 1023672329;
            public static final int checkbox_locked = 1023672321;
            public static final int contact_account_icon = 1023672330;
            public static final int contact_titlebar_normal = 1023672336;
            public static final int contact_titlebar_press = 1023672337;
            public static final int default_photo = 1023672331;
            public static final int gender_female_simple = 1023672332;
            public static final int gender_male = 1023672333;
            public static final int gender_male_simple = 1023672334;
            public static final int ic_delete = 1023672338;
            public static final int ic_play = 1023672339;
            public static final int ic_real_name_female = 1023672359;
            public static final int ic_real_name_male = 1023672360;
            public static final int ic_real_name_unkown = 1023672361;
            public static final int ic_recommend_add_friend = 1023672340;
            public static final int ic_recommend_send_msg = 1023672341;
            public static final int ic_unreal_name = 1023672342;
            public static final int icon_kick = 1023672335;
            public static final int item_bill_together_group = 1023672343;
            public static final int item_card_group = 1023672344;
            public static final int item_default_group = 1023672357;
            public static final int item_funds_group = 1023672345;
            public static final int item_party_group = 1023672352;
            public static final int link_thum_default = 1023672353;
            public static final int minus = 1023672354;
            public static final int mobile_icon_known = 1023672320;
            public static final int more = 1023672355;
            public static final int more_disable = 1023672356;
            public static final int mul_checkbox_selected = 1023672322;
            public static final int mul_checkbox_unselected = 1023672358;
            public static final int per_simple_button_radius_selector = 1023672346;
            public static final int per_simple_button_radius_selector_left = 1023672347;
            public static final int per_simple_button_radius_selector_one = 1023672348;
            public static final int per_simple_button_radius_selector_right = 1023672349;
            public static final int per_simple_button_selector = 1023672350;
            public static final int perview_back = 1023672351;
            public static final int preview_lable_blue = 1023672362;
            public static final int preview_lbs_icon = 1023672363;
            public static final int star = 1023672323;
            public static final int star_half = 1023672324;
            public static final int star_selected = 1023672325;
        }

    /**
     * View IDs. Every value here is distinct and must stay so. A lookup by ID returns one view, so a
     * duplicate number would point two names at the same view.
     */
    public static final class id {
            public static final int add_display_view = 1023606796;
            public static final int add_friend_tips = 1023606785;
            public static final int button_back = 1023606790;
            public static final int button_back_hot = 1023606789;
            public static final int empty = 1023606797;
            public static final int head_icon = 1023606791;
            public static final int kick_btn = 1023606806;
            public static final int operation_center = 1023606803;
            public static final int operation_left = 1023606801;
            public static final int operation_right = 1023606805;
            public static final int operation_top_item_line_life = 1023606802;
            public static final int operation_top_item_line_reght = 1023606804;
            public static final int operation_top_line = 1023606799;
            public static final int perview_content = 1023606788;
            public static final int perview_relativelayout = 1023606787;
            public static final int perview_simpleView = 1023606784;
            public static final int preview_button_operation = 1023606800;
            public static final int preview_operation = 1023606798;
            public static final int preview_user_lable = 1023606795;
            public static final int preview_user_lbs = 1023606793;
            public static final int preview_user_lbs_icon = 1023606794;
            public static final int preview_user_name = 1023606786;
            public static final int user_gender_icon = 1023606792;
        }

    /**
     * Layout IDs. Inflating by a changed number loads another layout.
     */
    public static final class layout {
            public static final int addfriend_display_layout = 1023541249;
            public static final int per_simple_add_layout = 1023541248;
            public static final int perview_layout = 1023541250;
        }

    /**
     * String IDs for relative-time and weekday text. The tl_ entries are separate resources from the
     * plain dayStatus and future ones, so editing one set leaves the other unchanged. Keep each number
     * paired with its name, because callers compile the value in.
     */
    public static final class string {
            public static final int addfriend_simple_add = 1023737856;
            public static final int addfriend_simple_is_friend = 1023737857;
            public static final int addfriend_simple_wait = 1023737858;
            public static final int close_description = 1023737859;
            public static final int dayStatus1 = 1023737860;
            public static final int dayStatus2 = 1023737861;
            public static final int dayStatus3 = 1023737862;
            public static final int dayStatus4 = 1023737863;
            public static final int friday = 1023737864;
            public static final int fullDay1 = 1023737865;
            public static final int fullDay2 = 1023737866;
            public static final int future1 = 1023737867;
            public static final int future2 = 1023737868;
            public static final int monday = 1023737869;
            public static final int n_day_ago = 1023737870;
            public static final int n_hour_ago = 1023737871;
            public static final int n_minute_ago = 1023737872;
            public static final int notSameYear = 1023737873;
            public static final int one_hour_ago = 1023737874;
            public static final int one_minute_ago = 1023737875;
            public static final int report = 1023737876;
            public static final int saturday = 1023737877;
            public static final int send_msg = 1023737878;
            public static final int sunday = 1023737879;
            public static final int thursday = 1023737880;
            public static final int tl_dayStatus1 = 1023737881;
            public static final int tl_dayStatus2 = 1023737882;
            public static final int tl_dayStatus3 = 1023737883;
            public static final int tl_dayStatus4 = 1023737884;
            public static final int tl_future1 = 1023737885;
            public static final int tl_future2 = 1023737886;
            public static final int today = 1023737887;
            public static final int tuesday = 1023737888;
            public static final int wednesday = 1023737889;
            public static final int yesterday = 1023737890;
            public static final int yesterday_big = 1023737891;
        }

    /**
     * This is the only style entry in the class. Keep its value paired with the name.
     */
    public static final class style {
            public static final int dialog_activity = 1023934464;
        }

    public static final class styleable {
            /**
             * The index constants point into this array. For example, SimpleRoundImageView_border = 2
             * selects 1023475719, which equals R$attr.border. Reordering the array without updating
             * the indices reads the wrong attribute.
             */
            public static final int[] SimpleRoundImageView = {1023475717, 1023475718, 1023475719, 1023475720};
            public static final int SimpleRoundImageView_border = 2;
            public static final int SimpleRoundImageView_border_color = 3;
            public static final int SimpleRoundImageView_default_color = 1;
            public static final int SimpleRoundImageView_radius = 0;
            public static final int[] custombladeview = {1023475712, 1023475713, 1023475714, 1023475715, 1023475716};
            public static final int custombladeview_showTopDrawable = 0;
            public static final int custombladeview_top1Text = 3;
            public static final int custombladeview_top2Text = 4;
            public static final int custombladeview_topDrawableNormal = 1;
            public static final int custombladeview_topDrawableTouched = 2;
        }
}
