package com.alipay.android.phone.businesscommon.language;

/**
 * language_item is inflated once for each new list row. language_setting is the content view of
 * LanguageSettingActivity.
 */
public final class R$layout {
  public static final int chat_mgs_demo_main = 0x1B030000;
  public static final int chat_msg_avatar = 0x1B030001;
  public static final int chatting_item_msg_text_left = 0x1B030002;
  public static final int chatting_item_msg_text_right = 0x1B030003;
  public static final int clean_chatting_list_item = 0x1B030004;
  public static final int clean_chatting_ui = 0x1B030005;
  public static final int clean_ui_detail_item = 0x1B030006;
  public static final int clean_ui_main = 0x1B030007;
  public static final int language_item = 0x1B030008;
  public static final int language_setting = 0x1B030009;
  public static final int layout_new_msg_notify = 0x1B03000A;
  public static final int notification_item = 0x1B03000B;
  public static final int notification_setting = 0x1B03000C;
  public static final int subscribe_failed = 0x1B03000D;
  public static final int subscribe_setting = 0x1B03000E;
}
