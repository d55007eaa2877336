package com.alipay.android.phone.o2o.comment;

/**
 * Color type 0x05 runs from cell_normal at 0x77050000 to white at 0x77050019, 26 entries with no
 * gaps. These are compile-time constants that javac inlines into callers, so a changed value
 * reaches only classes compiled afterwards.
 */
public final class R$color {
    public static final int cell_normal = 1996816384;
    public static final int comment_full_dialog_bg = 1996816385;
    public static final int comment_link_color = 1996816386;
    public static final int comment_operator_color = 1996816387;
    public static final int comment_operator_color_done = 1996816388;
    public static final int comment_score_color = 1996816389;
    public static final int comment_show_bg = 1996816390;
    public static final int comment_source = 1996816391;
    public static final int comment_tips = 1996816392;
    public static final int core_text = 1996816393;
    public static final int core_title = 1996816394;
    public static final int default_bg = 1996816395;
    public static final int detail_desc = 1996816396;
    public static final int detail_discount = 1996816397;
    public static final int detail_text = 1996816398;
    public static final int down_main_txt_color = 1996816399;
    public static final int global_bg = 1996816400;
    public static final int grey_33 = 1996816401;
    public static final int grey_99 = 1996816402;
    public static final int grey_cc = 1996816403;
    public static final int grey_f5 = 1996816404;
    public static final int line_color = 1996816405;
    public static final int new_gold = 1996816406;
    public static final int textColorHT = 1996816407;
    public static final int transparent = 1996816408;
    public static final int white = 1996816409;
}
