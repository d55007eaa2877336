/*
 * Gives fixed int values to 52 names, many of them sizes, margins and paddings, as static final
 * fields of a final class read as DimenRes.name. Each initializer is a literal, so each field is a
 * compile-time constant that javac inlines into the classes using it, and an edited value takes
 * effect there only after they are recompiled. The values never overlap those of ColorRes,
 * DrawableRes or IdRes, so an int alone shows which of these classes it came from.
 */
package com.alipay.mobile.group;

public final class DimenRes
{
  /**
   * Numbering starts at 772210688, which is 11783 × 65536, and each later line adds one. A field's
   * value is therefore 772210688 plus its position counting from zero; for example, avatar_margin,
   * the second line, is 772210689.
   */
  public static final int app_stage_min_height = 772210688;
  public static final int avatar_margin = 772210689;
  public static final int default_icon_image_height = 772210690;
  public static final int detail_headers_layout_margin_left = 772210691;
  public static final int dimen_list_content_paddingtop = 772210692;
  public static final int dimen_list_date = 772210693;
  public static final int dimen_list_margin = 772210694;
  public static final int dimen_list_margin_icon = 772210695;
  public static final int dimen_list_memo = 772210696;
  public static final int dimen_list_name = 772210697;
  public static final int dimen_list_padding = 772210698;
  public static final int emotion_default_height = 772210699;
  /**
   * The max constant, 772210700, is numbered below the min constant, 772210701. These ints are
   * ordered by name, so comparing two of them says nothing about what they name.
   */
  public static final int emotion_default_height_max = 772210700;
  public static final int emotion_default_height_min = 772210701;
  public static final int feed_item_avatar_height = 772210702;
  public static final int group_description_button_height = 772210703;
  public static final int group_description_button_text_size = 772210704;
  public static final int group_description_radius = 772210705;
  public static final int group_description_text_size = 772210706;
  public static final int group_invite_add_height = 772210707;
  public static final int group_invite_add_left = 772210708;
  public static final int group_invite_logo_marginright = 772210709;
  public static final int group_invite_view_height = 772210710;
  /**
   * group_title_greater_ten and group_title_less_ten are two separate constants, 772210711 and
   * 772210712. They are adjacent only because their names sort together.
   */
  public static final int group_title_greater_ten = 772210711;
  public static final int group_title_less_ten = 772210712;
  public static final int group_title_margin_bottom = 772210713;
  public static final int group_title_margin_bottom_invite = 772210714;
  public static final int group_title_margin_top = 772210715;
  public static final int group_title_margin_top_invite = 772210716;
  public static final int half_avatar_margin = 772210717;
  public static final int header_divider_height_normal = 772210718;
  public static final int icon_size_normal = 772210719;
  public static final int life_cover_height = 772210720;
  public static final int life_cover_height_ext = 772210721;
  public static final int loading_view_height = 772210722;
  public static final int main_menu_drawable_padding = 772210723;
  public static final int main_menu_height = 772210724;
  public static final int myjoined_card_logol = 772210725;
  public static final int myjoined_card_padding_bottom = 772210726;
  public static final int myjoined_card_space_height = 772210727;
  public static final int myjoined_card_text = 772210728;
  public static final int myjoined_card_title = 772210729;
  public static final int no_groups_information_image_size = 772210730;
  public static final int no_groups_information_image_top = 772210731;
  public static final int no_groups_information_text_size = 772210732;
  public static final int no_groups_information_text_top = 772210733;
  public static final int profile_card_padding_large = 772210734;
  public static final int profile_card_padding_small = 772210735;
  public static final int share_to_groups_block_image_size = 772210736;
  public static final int share_to_groups_block_image_top = 772210737;
  public static final int share_to_groups_block_text_size = 772210738;
  /**
   * This is the last and highest value, 772210739. With it the class holds 52 consecutive values
   * with no gaps or repeats, and the line order matches the number order throughout.
   */
  public static final int share_to_groups_block_text_top = 772210739;
}
