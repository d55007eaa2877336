/*
 * Routes social-module settings to one of eight named preference stores. Each store is opened
 * lazily through SharedPreferencesManager with the application context and then cached in a static
 * field. Callers either pass a type number, where 1 to 7 select a dedicated store and anything
 * else reaches the shared default store, or pass only a key. In the key-only case switchPreKeys
 * picks the store by substring matching, and the tens digit of its code becomes the type. Reads
 * return the stored value or the caller's default; put methods finish with commit(), apply methods
 * with apply(), and remove commits only when a key was actually removed.
 */
package com.alipay.mobile.socialcommonsdk.api.config;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.framework.AlipayApplication;

public class SocialPreferenceManager
{
  /**
   * Type numbers accepted by getSocialSharedPreferences; they match its switch cases 1 to 7, and
   * the tens digit of a switchPreKeys code is read as one of them.
   */
  public static final int TYPE_NOPROTECT = 5;
  public static final int TYPE_CARDCONFIG = 7;
  public static final int TYPE_CHAT = 2;
  public static final int TYPE_CONTACT = 1;
  public static final int TYPE_GROUPVIDEO = 4;
  public static final int TYPE_SOCIALCARD = 6;
  public static final int TYPE_TIMELINE = 3;
  /**
   * One cached store per type, null until that type is first requested; defaultPrefs serves every
   * type outside 1 to 7, including the 0 that unmatched keys map to.
   */
  private static APSharedPreferences defaultPrefs = null;
  private static APSharedPreferences contactPrefs = null;
  private static APSharedPreferences chatPrefs = null;
  private static APSharedPreferences timelinePrefs = null;
  private static APSharedPreferences videoPrefs = null;
  private static APSharedPreferences noProtectPrefs = null;
  private static APSharedPreferences socialCardPrefs = null;
  private static APSharedPreferences cardConfigPrefs = null;

  /**
   * Same write as putBoolean(int, String, boolean) but finished with apply() instead of commit();
   * there are no key-only apply overloads, so the caller must supply the type.
   */
  public static void applyBoolean(int type, String key, boolean value)
  {
    APSharedPreferences preferences = getSocialSharedPreferences(type);
    preferences.putBoolean(key, value);
    preferences.apply();
  }

  public static void applyInt(int type, String key, int value)
  {
    APSharedPreferences preferences = getSocialSharedPreferences(type);
    preferences.putInt(key, value);
    preferences.apply();
  }

  public static void applyLong(int type, String key, long value)
  {
    APSharedPreferences preferences = getSocialSharedPreferences(type);
    preferences.putLong(key, value);
    preferences.apply();
  }

  public static void applyString(int type, String key, String value)
  {
    APSharedPreferences preferences = getSocialSharedPreferences(type);
    preferences.putString(key, value);
    preferences.apply();
  }

  public static boolean getBoolean(int type, String key, boolean defValue)
  {
    return getSocialSharedPreferences(type).getBoolean(key, defValue);
  }

  /**
   * The store is chosen from the key itself: "chat_keyboard_height" maps to code 22, and 22 / 10 =
   * 2 selects the chat store, while a key matching no rule maps to 0 and lands in the default
   * store. A null key throws NullPointerException inside switchPreKeys.
   */
  public static boolean getBoolean(String key, boolean defValue)
  {
    return getSocialSharedPreferences(switchPreKeys(key) / 10).getBoolean(key, defValue);
  }

  public static int getInt(int type, String key, int defValue)
  {
    return getSocialSharedPreferences(type).getInt(key, defValue);
  }

  /**
   * Same key-to-store routing as getBoolean(String, boolean); the integer division drops the units
   * digit, so codes 21 and 24 both read from the chat store.
   */
  public static int getInt(String key, int defValue)
  {
    return getSocialSharedPreferences(switchPreKeys(key) / 10).getInt(key, defValue);
  }

  public static long getLong(int type, String key, long defValue)
  {
    return getSocialSharedPreferences(type).getLong(key, defValue);
  }

  public static long getLong(String key, long defValue)
  {
    return getSocialSharedPreferences(switchPreKeys(key) / 10).getLong(key, defValue);
  }

  /**
   * Returns the cached store for the type, creating it on first use with a fixed store name per
   * type, so every later call for that type returns the same instance. Any type other than 1 to 7,
   * such as 0 or a negative number, falls through to the default store rather than failing.
   */
  public static APSharedPreferences getSocialSharedPreferences(int type)
  {
    APSharedPreferences preferences;
    switch (type)
    {
    case 1:
      if (contactPrefs == null)
        contactPrefs = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), "com.alipay.android.phone.socialcontact");
      preferences = contactPrefs;
      break;
    case 2:
      if (chatPrefs == null)
        chatPrefs = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), "com.alipay.android.phone.socialchat");
      preferences = chatPrefs;
      break;
    case 3:
      if (timelinePrefs == null)
        timelinePrefs = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), "com.alipay.android.phone.socialtimeline");
      preferences = timelinePrefs;
      break;
    case 4:
      if (videoPrefs == null)
        videoPrefs = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), "com.alipay.android.phone.socialvideo");
      preferences = videoPrefs;
      break;
    case 5:
      if (noProtectPrefs == null)
        noProtectPrefs = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), "com.alipay.android.phone.socialnoprotect");
      preferences = noProtectPrefs;
      break;
    case 6:
      if (socialCardPrefs == null)
        socialCardPrefs = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), "com.alipay.android.phone.socialcardsdk");
      preferences = socialCardPrefs;
      break;
    case 7:
      if (cardConfigPrefs == null)
        cardConfigPrefs = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), "com.alipay.android.phone.socialcardconfig");
      preferences = cardConfigPrefs;
      break;
    default:
      if (defaultPrefs == null)
        defaultPrefs = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), "com.alipay.android.phone.social");
      preferences = defaultPrefs;
      break;
    }
    return preferences;
  }

  public static String getString(int type, String key, String defValue)
  {
    return getSocialSharedPreferences(type).getString(key, defValue);
  }

  public static String getString(String key, String defValue)
  {
    return getSocialSharedPreferences(switchPreKeys(key) / 10).getString(key, defValue);
  }

  /**
   * Writes through the cached store and then calls commit(); the other put overloads repeat this
   * put-then-commit pattern, and the key-only forms first route the key through switchPreKeys.
   */
  public static void putBoolean(int type, String key, boolean value)
  {
    APSharedPreferences preferences = getSocialSharedPreferences(type);
    preferences.putBoolean(key, value);
    preferences.commit();
  }

  /**
   * A value saved here lands in the store the key maps to, so it can be read back by the key-only
   * getter or by a typed getter given that same type; a typed getter given a different type reads
   * another store and returns its value or the default.
   */
  public static void putBoolean(String key, boolean value)
  {
    APSharedPreferences preferences = getSocialSharedPreferences(switchPreKeys(key) / 10);
    preferences.putBoolean(key, value);
    preferences.commit();
  }

  public static void putInt(int type, String key, int value)
  {
    APSharedPreferences preferences = getSocialSharedPreferences(type);
    preferences.putInt(key, value);
    preferences.commit();
  }

  public static void putInt(String key, int value)
  {
    APSharedPreferences preferences = getSocialSharedPreferences(switchPreKeys(key) / 10);
    preferences.putInt(key, value);
    preferences.commit();
  }

  public static void putLong(int type, String key, long value)
  {
    APSharedPreferences preferences = getSocialSharedPreferences(type);
    preferences.putLong(key, value);
    preferences.commit();
  }

  public static void putLong(String key, long value)
  {
    APSharedPreferences preferences = getSocialSharedPreferences(switchPreKeys(key) / 10);
    preferences.putLong(key, value);
    preferences.commit();
  }

  public static void putString(int type, String key, String value)
  {
    APSharedPreferences preferences = getSocialSharedPreferences(type);
    preferences.putString(key, value);
    preferences.commit();
  }

  public static void putString(String key, String value)
  {
    APSharedPreferences preferences = getSocialSharedPreferences(switchPreKeys(key) / 10);
    preferences.putString(key, value);
    preferences.commit();
  }

  /**
   * Commits only when the key was present and remove reported success; a missing key returns false
   * without touching the store, and a failed remove also returns false without a commit.
   */
  public static boolean remove(int type, String key)
  {
    boolean removed;
    APSharedPreferences preferences = getSocialSharedPreferences(type);
    if ((preferences.contains(key)) && (preferences.remove(key)))
    {
      preferences.commit();
      removed = true;
    }
    else
    {
      removed = false;
    }
    return removed;
  }

  // Maps a key to a code whose tens digit is the preference type.
  public static int switchPreKeys(String key)
  {
    // Tests run top to bottom and the first substring the key contains wins. For example,
    // "video_recorded_createTime" hits the "video_recorded" rule (23, chat) before "createTime"
    // (34, timeline) is tried. Codes 12 to 14 select contact, 21 to 24 chat and 31 to 34 timeline,
    // and the shown callers never use the units digit.
    int code;
    // contains matches anywhere in the key, so a key with an added prefix or suffix, such as
    // "contact_db_version_123", still maps to 12.
    if (key.contains("contact_db_version"))
      code = 12;
    else if ((key.contains("key_stop_qrcode_used")) || (key.contains("key_stop_zhicode_used")))
      code = 13;
    else if (key.contains("friend_version_v2"))
      code = 14;
    else if (key.contains("friend_extversion_v2"))
      code = 14;
    else if (key.contains("friend_update_v2"))
      code = 14;
    else if ((key.contains("group_load_v2")) || (key.contains("contact_state")))
      code = 13;
    else if (key.contains("first_click_add_toggle"))
      code = 23;
    else if (key.contains("video_recorded"))
      code = 23;
    else if (key.contains("_recommend"))
      code = 23;
    else if (key.contains("chat_state_funds_sync_"))
      code = 21;
    else if (key.contains("chat_is_edit_"))
      code = 23;
    else if (key.contains("chat_fire_"))
      code = 23;
    else if (key.contains("chat_emotion_packageid"))
      code = 21;
    else if (key.contains("chat_keyboard_height"))
      code = 22;
    else if (key.contains("chat_egg_max_localid"))
      code = 24;
    else if (key.contains("chat_show_fire_mode_dialog_state"))
      code = 21;
    else if (key.contains("chat_state_add_already_shut"))
      code = 23;
    else if (key.contains("chat_egg_max_localid"))
      code = 24;
    else if (key.contains("last_lbs_share_msg_id_"))
      code = 21;
    else if (key.contains("KEY_ACCEPT_NEW_MSG_NOTIFY"))
      code = 23;
    else if (key.contains("KEY_SHOW_MSG_DETAIL"))
      code = 23;
    else if (key.contains("KEY_PLAY_SOUND"))
      code = 23;
    else if (key.contains("KEY_VIBRATE"))
      code = 23;
    else if (key.contains("KEY_USE_MIC"))
      code = 23;
    else if (key.contains("KEY_USE_BACK_KEY"))
      code = 23;
    else if (key.contains("KEY_NEED_VERIFY"))
      code = 23;
    else if (key.contains("KEY_SEND_CONTACT"))
      code = 23;
    else if (key.contains("KEY_CAN_SERACH_BY_ACCOUNT"))
      code = 23;
    else if (key.contains("key_can_search_by_alipay_username"))
      code = 23;
    else if (key.contains("KEY_CAN_SERACH_BY_PHONE"))
      code = 23;
    else if (key.contains("KEY_SET_SIGNATURE"))
      code = 21;
    else if (key.contains("chat_state_lbs_share_"))
      code = 21;
    else if (key.contains("first_cap_live_"))
      code = 33;
    else if (key.contains("first_send_live_"))
      code = 33;
    else if (key.contains("nearByGender"))
      code = 31;
    else if (key.contains("SP_KEY_NEARBY_SWITCH"))
      code = 33;
    else if (key.contains("last_biz_memo_id"))
      code = 31;
    else if (key.contains("leftUnread2"))
      code = 32;
    else if (key.contains("leftUnreadStyle"))
      code = 31;
    else if (key.contains("rightUnread2"))
      code = 32;
    else if (key.contains("rightUnreadStyle"))
      code = 31;
    else if (key.contains("rightIcon"))
      code = 31;
    else if (key.contains("rightMemo"))
      code = 31;
    else if (key.contains("createTime"))
      code = 34;
    else
      code = 0;
    // A code of 0 means no rule matched; divided by 10 it stays 0, which
    // getSocialSharedPreferences sends to the default store.
    return code;
  }
}
