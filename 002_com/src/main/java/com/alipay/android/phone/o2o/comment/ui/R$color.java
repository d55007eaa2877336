package com.alipay.android.phone.o2o.comment.ui;

/**
 * These are color resource ids, not ARGB values, so resolve them through Resources before
 * painting. Passing white (0x77050019) straight to setTextColor would draw alpha 0x77 over RGB
 * 0x050019.
 */
public final class R$color {
  public static final int cell_normal = 0x77050000;
  public static final int comment_full_dialog_bg = 0x77050001;
  public static final int comment_link_color = 0x77050002;
  public static final int comment_operator_color = 0x77050003;
  public static final int comment_operator_color_done = 0x77050004;
  public static final int comment_score_color = 0x77050005;
  public static final int comment_show_bg = 0x77050006;
  public static final int comment_source = 0x77050007;
  public static final int comment_tips = 0x77050008;
  public static final int core_text = 0x77050009;
  public static final int core_title = 0x7705000a;
  public static final int default_bg = 0x7705000b;
  public static final int detail_desc = 0x7705000c;
  public static final int detail_discount = 0x7705000d;
  public static final int detail_text = 0x7705000e;
  public static final int down_main_txt_color = 0x7705000f;
  public static final int global_bg = 0x77050010;
  public static final int grey_33 = 0x77050011;
  public static final int grey_99 = 0x77050012;
  public static final int grey_cc = 0x77050013;
  public static final int grey_f5 = 0x77050014;
  public static final int line_color = 0x77050015;
  public static final int new_gold = 0x77050016;
  public static final int textColorHT = 0x77050017;
  public static final int transparent = 0x77050018;
  public static final int white = 0x77050019;
}
