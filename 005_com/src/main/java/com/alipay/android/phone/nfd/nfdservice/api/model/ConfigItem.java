/*
 * Lists remote-configuration keys for the nearby Wi-Fi service. Each string key is paired with a
 * constant ending in _Default that supplies its fallback value. The class has only static
 * constants and no methods, so callers read them directly. Any lookup matches the key strings, not
 * the Java names.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model;

public final class ConfigItem {

    public static final String Config_Update_Interval = "config_update_interval";
    /**
     * Read as milliseconds, 86400000 is 24 hours (24 × 60 × 60 × 1000). The expired-MAC interval
     * and the max-update interval use the same default.
     */
    public static final long Config_Update_Interval_Default = 86400000L;
    public static final String WiFi_Check_Interval = "wifi_check_interval";
    /**
     * Read as milliseconds, 1800000 is 30 minutes. The sound notify interval uses the same
     * default.
     */
    public static final long WiFi_Check_Interval_Default = 1800000L;
    public static final String WiFi_Max_Del_Expire_Mac_Interval = "wifi_max_del_expire_mac_interval";
    public static final long WiFi_Max_Del_Expire_Mac_Interval_Default = 86400000L;
    public static final String WiFi_Max_Update_Distance = "wifi_max_update_distance";
    public static final int WiFi_Max_Update_Distance_Default = 5000;
    public static final String WiFi_Max_Update_Interval = "wifi_max_update_interval";
    public static final long WiFi_Max_Update_Interval_Default = 86400000L;
    public static final String WiFi_Near_Update_Interval = "wifi_near_update_interval";
    /**
     * Read as milliseconds, 120000 is two minutes. This is the same default as the forced LBS
     * interval below.
     */
    public static final long WiFi_Near_Update_Interval_Default = 120000L;
    /**
     * The end-hour default of 23 and the start-hour default of 8 below are hours of the day that
     * bound a daily window. The three count limits in between default to 3, 1 and 3.
     */
    public static final String WiFi_Notify_Sound_End_Hour = "wifi_notify_sound_end_hour";
    public static final int WiFi_Notify_Sound_End_Hour_Default = 23;
    public static final String WiFi_Notify_Sound_Interval = "wifi_notify_sound_interval";
    public static final long WiFi_Notify_Sound_Interval_Default = 1800000L;
    public static final String WiFi_Notify_Sound_Max_Count = "wifi_notify_sound_max_count";
    public static final int WiFi_Notify_Sound_Max_Count_Default = 3;
    public static final String WiFi_Notify_Sound_Max_Count_PerShop = "wifi_notify_sound_max_count_pershop";
    public static final int WiFi_Notify_Sound_Max_Count_PerShop_Default = 1;
    public static final String WiFi_Notify_Sound_Max_Count_Total_PerShop = "wifi_notify_sound_max_count_total_pershop";
    public static final int WiFi_Notify_Sound_Max_Count_Total_PerShop_Default = 3;
    public static final String WiFi_Notify_Sound_Start_Hour = "wifi_notify_sound_start_hour";
    public static final int WiFi_Notify_Sound_Start_Hour_Default = 8;
    public static final String WiFi_Otp_Auth_Url = "wifi_otp_auth_url";
    public static final String WiFi_Otp_Auth_Url_Default = "http://www.taobao.com/";
    public static final String WiFi_P1_Sound_Switch = "wifi_p1_sound_switch";
    public static final boolean WiFi_P1_Sound_Switch_Default = true;
    public static final String WiFi_Receiver_Act_Max_Count = "wifi_receiver_act_max_count";
    public static final long WiFi_Receiver_Act_Max_Count_Default = 40L;
    /**
     * This key starts with "wiFi", unlike the all-lower-case "wifi" keys. Under String.equals the
     * two spellings are different strings.
     */
    public static final String WiFi_Receiver_Unregist_Interval = "wiFi_receiver_unregist_interval";
    /**
     * Read as milliseconds, 180000 is three minutes.
     */
    public static final long WiFi_Receiver_Unregist_Interval_Default = 180000L;
    public static final String WiFi_Speed_Test_Url = "wifi_speed_test_url";
    public static final String WiFi_Speed_Test_Url_Default = "http://cdn.example/L1/71/100/and/wap_main.apk";
    /**
     * Unlike the other keys, this key's text equals the constant's Java name, mixed case included.
     */
    public static final String WiFi_Sync_Switch = "WiFi_Sync_Switch";
    public static final boolean WiFi_Sync_Switch_Default = false;
    public static final String Wifi_Auth_Timeout_Interval = "wifi_auth_timeout_interval";
    /**
     * Read as milliseconds, 15000 is 15 seconds. The connect timeout below uses the same default.
     */
    public static final int Wifi_Auth_Timeout_Interval_Default = 15000;
    public static final String Wifi_ChinaTelecom_Free_Word = "wifi_chinatelecom_free_word";
    public static final String Wifi_ChinaTelecom_Free_Word_Default = "\u6bcf\u65e5\u514d\u8d39\u4eab\u752830\u5206\u949f\u4e0a\u7f51\u65f6\u957f";
    public static final String Wifi_Connect_Timeout_Interval = "wifi_connect_timeout_interval";
    public static final int Wifi_Connect_Timeout_Interval_Default = 15000;
    public static final String Wifi_LBS_Force_Interval = "wifi_lbs_force_interval";
    public static final long Wifi_LBS_Force_Interval_Default = 120000L;
    public static final String Wifi_LBS_Interval = "wifi_lbs_interval";
    /**
     * Read as milliseconds, 3600000 is one hour, which is thirty times the forced-LBS default of
     * 120000.
     */
    public static final long Wifi_LBS_Interval_Default = 3600000L;
    public static final String Wifi_Setting_Popup_Interval = "wifi_setting_popup_interval";
    /**
     * The popup default of 1000 and the sleep default of 10000 below would be one and ten seconds
     * if read as milliseconds.
     */
    public static final int Wifi_Setting_Popup_Interval_Default = 1000;
    public static final String Wifi_Setting_Popup_Sleep_Interval = "wifi_setting_popup_sleep_interval";
    public static final int Wifi_Setting_Popup_Sleep_Interval_Default = 10000;
    public static final String Wifi_Setting_Popup_Switch = "wifi_setting_popup_switch";
    public static final boolean Wifi_Setting_Popup_Switch_Default = true;
}
