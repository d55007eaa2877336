package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Dimension ids share the prefix 0x2F0B and run from 789250048 (0x00, AU_CORNER1) to 789250135
 * (0x57, toast_min_width). Fields are sorted by name, so AU_SPACE10 through AU_SPACE19 appear
 * between AU_SPACE1 and AU_SPACE2.
 */
public final class R$dimen {
    /**
     * The amount dimensions take 0x34 and 0x35, right after AU_SPACE17 (0x33).
     */
    public static final int AU_AMOUNT_CLEAR_ICON_SIZE = 789250100;
    public static final int AU_AMOUNT_UNIT_TEXT_SIZE = 789250101;
    public static final int AU_CORNER1 = 789250048;
    public static final int AU_CORNER2 = 789250049;
    public static final int AU_CURSOR_WIDTH = 789250102;
    public static final int AU_DEFAULT_RADIUS = 789250103;
    public static final int AU_DIVIDER_SPACE1 = 789250050;
    public static final int AU_DIVIDER_SPACE2 = 789250051;
    public static final int AU_DIVIDER_SPACE3 = 789250052;
    /**
     * AU_DIVIDER_SPACE4 is 0x38, not 0x05 after AU_DIVIDER_SPACE3, because 0x05 belongs to
     * AU_HEIGHT1.
     */
    public static final int AU_DIVIDER_SPACE4 = 789250104;
    public static final int AU_HEIGHT1 = 789250053;
    public static final int AU_HEIGHT2 = 789250054;
    public static final int AU_HEIGHT3 = 789250055;
    public static final int AU_HEIGHT4 = 789250056;
    public static final int AU_HEIGHT5 = 789250057;
    public static final int AU_HEIGHT6 = 789250058;
    public static final int AU_HEIGHT7 = 789250059;
    public static final int AU_HEIGHT8 = 789250060;
    public static final int AU_HEIGHT9 = 789250061;
    public static final int AU_HOTSPACE1 = 789250062;
    public static final int AU_HOTSPACE2 = 789250063;
    public static final int AU_HOTSPACE3 = 789250064;
    public static final int AU_ICONSIZE1 = 789250065;
    public static final int AU_ICONSIZE2 = 789250066;
    public static final int AU_ICONSIZE3 = 789250067;
    public static final int AU_ICONSIZE4 = 789250068;
    public static final int AU_ICONSIZE5 = 789250069;
    public static final int AU_ICONSIZE6 = 789250070;
    public static final int AU_ICONSIZE7 = 789250071;
    /**
     * AU_ICONSIZE8 and AU_ICONSIZE9 (0x39, 0x3A) are far from AU_ICONSIZE7 (0x17), so the icon
     * sizes are not contiguous by id.
     */
    public static final int AU_ICONSIZE8 = 789250105;
    public static final int AU_ICONSIZE9 = 789250106;
    public static final int AU_INPUT_EDIT_HEIGHT = 789250107;
    public static final int AU_INPUT_MIN_HEIGHT = 789250108;
    public static final int AU_MARGIN_ARROW_RIGHT = 789250098;
    public static final int AU_MARGIN_UNIVERSAL = 789250072;
    public static final int AU_SPACE1 = 789250073;
    public static final int AU_SPACE10 = 789250074;
    public static final int AU_SPACE11 = 789250075;
    public static final int AU_SPACE12 = 789250076;
    public static final int AU_SPACE13 = 789250077;
    public static final int AU_SPACE14 = 789250078;
    public static final int AU_SPACE15 = 789250079;
    public static final int AU_SPACE16 = 789250080;
    /**
     * AU_SPACE1 to AU_SPACE16 fill 0x19–0x28. AU_SPACE17, 18 and 19 sit apart, at 0x33, 0x3D and
     * 0x3E.
     */
    public static final int AU_SPACE17 = 789250099;
    public static final int AU_SPACE18 = 789250109;
    public static final int AU_SPACE19 = 789250110;
    public static final int AU_SPACE2 = 789250081;
    public static final int AU_SPACE3 = 789250082;
    public static final int AU_SPACE4 = 789250083;
    public static final int AU_SPACE5 = 789250084;
    public static final int AU_SPACE6 = 789250085;
    public static final int AU_SPACE7 = 789250086;
    public static final int AU_SPACE8 = 789250087;
    public static final int AU_SPACE9 = 789250088;
    public static final int AU_TEXTSIZE1 = 789250089;
    public static final int AU_TEXTSIZE2 = 789250090;
    public static final int AU_TEXTSIZE3 = 789250091;
    public static final int AU_TEXTSIZE4 = 789250092;
    public static final int AU_TEXTSIZE5 = 789250093;
    public static final int AU_TEXTSIZE6 = 789250094;
    public static final int AU_TEXTSIZE7 = 789250095;
    public static final int AU_TEXTSIZE8 = 789250096;
    public static final int AU_TEXTSIZE9 = 789250097;
    /**
     * From this field on, ids rise by one per field from 0x3F to 0x57, so name order and id order
     * agree.
     */
    public static final int amount_space_size_1 = 789250111;
    public static final int amount_space_size_2 = 789250112;
    public static final int amount_space_size_3 = 789250113;
    public static final int amount_space_size_4 = 789250114;
    public static final int assistant_text_size = 789250115;
    public static final int back_icon_size = 789250116;
    public static final int coupons_assist_text_height = 789250117;
    public static final int coupons_assist_text_size = 789250118;
    public static final int coupons_card_height = 789250119;
    public static final int flag_left_margin = 789250120;
    public static final int flag_top_margin = 789250121;
    public static final int flow_step_line_width = 789250122;
    public static final int flow_step_view_lengthen_margin_top = 789250123;
    public static final int flow_step_view_normal_margin_top = 789250124;
    public static final int image_dialog_img_width = 789250125;
    public static final int list_dialog_max_height = 789250126;
    public static final int net_error_icon_size = 789250127;
    public static final int notice_size = 789250128;
    public static final int operation_divider_margin_top = 789250129;
    public static final int operation_title_margin_top = 789250130;
    public static final int search_bar_hint_icon_space = 789250131;
    public static final int search_inputbox_line_margin = 789250132;
    public static final int switch_tab_line_height = 789250133;
    public static final int titlebar_icon_special_size = 789250134;
    public static final int toast_min_width = 789250135;

    public R$dimen() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
