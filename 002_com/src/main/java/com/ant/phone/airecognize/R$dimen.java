package com.ant.phone.airecognize;

/**
 * Type byte 0x05 marks dimension entries under the shared package byte 0x7b. Each value is a
 * lookup key, not a size. Pass it to Resources.getDimension or getDimensionPixelSize, and the
 * device density decides the pixels. Using the raw int as a length gives a number in the billions:
 * 0x7b050000 is 2063925248.
 */
public final class R$dimen {

    /**
     * As compile-time constants, these are copied into every caller, so a changed value takes
     * effect only after those callers are rebuilt.
     */
    public static final int AU_AMOUNT_CLEAR_ICON_SIZE = 0x7b050000;
    public static final int AU_AMOUNT_INPUT_EDIT_HEIGHT = 0x7b050001;
    public static final int AU_AMOUNT_UNIT_TEXT_SIZE = 0x7b050002;
    public static final int AU_CORNER1 = 0x7b050003;
    public static final int AU_CORNER2 = 0x7b050004;
    public static final int AU_CURSOR_WIDTH = 0x7b050005;
    public static final int AU_DEFAULT_RADIUS = 0x7b050006;
    public static final int AU_DIVIDER_SPACE1 = 0x7b050007;
    public static final int AU_DIVIDER_SPACE2 = 0x7b050008;
    public static final int AU_DIVIDER_SPACE3 = 0x7b050009;
    public static final int AU_DIVIDER_SPACE4 = 0x7b05000a;
    public static final int AU_HEIGHT1 = 0x7b05000b;
    public static final int AU_HEIGHT2 = 0x7b05000c;
    public static final int AU_HEIGHT3 = 0x7b05000d;
    public static final int AU_HEIGHT4 = 0x7b05000e;
    public static final int AU_HEIGHT5 = 0x7b05000f;
    public static final int AU_HEIGHT6 = 0x7b050010;
    public static final int AU_HEIGHT7 = 0x7b050011;
    public static final int AU_HEIGHT8 = 0x7b050012;
    public static final int AU_HEIGHT9 = 0x7b050013;
    public static final int AU_HOTSPACE1 = 0x7b050014;
    public static final int AU_HOTSPACE2 = 0x7b050015;
    public static final int AU_HOTSPACE3 = 0x7b050016;
    public static final int AU_ICONSIZE1 = 0x7b050017;
    public static final int AU_ICONSIZE2 = 0x7b050018;
    public static final int AU_ICONSIZE3 = 0x7b050019;
    public static final int AU_ICONSIZE4 = 0x7b05001a;
    public static final int AU_ICONSIZE5 = 0x7b05001b;
    public static final int AU_ICONSIZE6 = 0x7b05001c;
    public static final int AU_ICONSIZE7 = 0x7b05001d;
    public static final int AU_ICONSIZE8 = 0x7b05001e;
    public static final int AU_ICONSIZE9 = 0x7b05001f;
    public static final int AU_INPUT_MIN_HEIGHT = 0x7b050020;
    public static final int AU_MARGIN_ARROW_RIGHT = 0x7b050021;
    public static final int AU_MARGIN_UNIVERSAL = 0x7b050022;
    /**
     * Entries sort as strings, not numbers. AU_SPACE1 at 0x23 is followed by AU_SPACE10, and
     * AU_SPACE2 sits at 0x2e. Never derive one spacing id from another by adding an offset.
     */
    public static final int AU_SPACE1 = 0x7b050023;
    public static final int AU_SPACE10 = 0x7b050024;
    public static final int AU_SPACE11 = 0x7b050025;
    public static final int AU_SPACE12 = 0x7b050026;
    public static final int AU_SPACE13 = 0x7b050027;
    public static final int AU_SPACE14 = 0x7b050028;
    public static final int AU_SPACE15 = 0x7b050029;
    public static final int AU_SPACE16 = 0x7b05002a;
    public static final int AU_SPACE17 = 0x7b05002b;
    public static final int AU_SPACE18 = 0x7b05002c;
    public static final int AU_SPACE19 = 0x7b05002d;
    public static final int AU_SPACE2 = 0x7b05002e;
    public static final int AU_SPACE20 = 0x7b05002f;
    public static final int AU_SPACE3 = 0x7b050030;
    public static final int AU_SPACE4 = 0x7b050031;
    public static final int AU_SPACE5 = 0x7b050032;
    public static final int AU_SPACE6 = 0x7b050033;
    public static final int AU_SPACE7 = 0x7b050034;
    public static final int AU_SPACE8 = 0x7b050035;
    public static final int AU_SPACE9 = 0x7b050036;
    /**
     * With single-digit suffixes, string and numeric order agree here, so AU_TEXTSIZE5 is 0x37 + 4
     * = 0x3b.
     */
    public static final int AU_TEXTSIZE1 = 0x7b050037;
    public static final int AU_TEXTSIZE2 = 0x7b050038;
    public static final int AU_TEXTSIZE3 = 0x7b050039;
    public static final int AU_TEXTSIZE4 = 0x7b05003a;
    public static final int AU_TEXTSIZE5 = 0x7b05003b;
    public static final int AU_TEXTSIZE6 = 0x7b05003c;
    public static final int AU_TEXTSIZE7 = 0x7b05003d;
    public static final int AU_TEXTSIZE8 = 0x7b05003e;
    public static final int AU_TEXTSIZE9 = 0x7b05003f;
    /**
     * Lowercase names start here because ASCII places every uppercase letter before any lowercase
     * one. Indices continue without a break to 0x64, giving 101 entries in all.
     */
    public static final int amount_space_size_1 = 0x7b050040;
    public static final int amount_space_size_2 = 0x7b050041;
    public static final int amount_space_size_3 = 0x7b050042;
    public static final int amount_space_size_4 = 0x7b050043;
    public static final int assistant_text_size = 0x7b050044;
    public static final int back_icon_size = 0x7b050045;
    public static final int border_arrow_height = 0x7b050046;
    public static final int border_arrow_width = 0x7b050047;
    public static final int coupons_assist_text_height = 0x7b050048;
    public static final int coupons_assist_text_size = 0x7b050049;
    public static final int coupons_card_height = 0x7b05004a;
    public static final int dialog_min_height = 0x7b05004b;
    public static final int dialog_padding_top = 0x7b05004c;
    public static final int filer_15 = 0x7b05004d;
    public static final int flag_left_margin = 0x7b05004e;
    public static final int flag_top_margin = 0x7b05004f;
    public static final int flow_step_line_width = 0x7b050050;
    public static final int flow_step_view_lengthen_margin_top = 0x7b050051;
    public static final int flow_step_view_normal_margin_top = 0x7b050052;
    public static final int image_dialog_img_width = 0x7b050053;
    public static final int list_dialog_max_height = 0x7b050054;
    public static final int menu_margin_vertical = 0x7b050055;
    public static final int menu_min_width = 0x7b050056;
    public static final int net_error_icon_size = 0x7b050057;
    public static final int notice_max_button_width = 0x7b050058;
    public static final int notice_size = 0x7b050059;
    public static final int operation_divider_margin_top = 0x7b05005a;
    public static final int operation_title_margin_top = 0x7b05005b;
    public static final int qr_code_bg_corner = 0x7b05005c;
    public static final int qr_code_bg_padding = 0x7b05005d;
    public static final int qr_code_bg_padding_bottom = 0x7b05005e;
    public static final int search_bar_hint_icon_space = 0x7b05005f;
    public static final int search_inputbox_line_margin = 0x7b050060;
    public static final int switch_tab_line_height = 0x7b050061;
    public static final int titlebar_icon_special_size = 0x7b050062;
    public static final int titlebar_segment_width = 0x7b050063;
    public static final int toast_min_width = 0x7b050064;
}
