package com.alipay.android.phone.businesscommon.language;

/**
 * language_list is read by LanguageSettingActivity. Its entries must stay in the same order as
 * LocaleHelper.availableLanguage.
 */
public final class R$array {
  public static final int language_list = 0x1B040001;
  public static final int font_size_sample = 0x1B040000;
}
