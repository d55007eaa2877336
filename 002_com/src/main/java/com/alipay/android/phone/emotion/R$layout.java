package com.alipay.android.phone.emotion;

/**
 * These are generated layout ids, numbered consecutively in name order, for passing to inflation
 * or setContentView.
 */
public final class R$layout {
    public static final int charlet_emotion_item = 1090715648;
    public static final int chat_emotion_tips = 1090715649;
    public static final int emotion_custom_item = 1090715650;
    public static final int emotion_custom_list_activity = 1090715651;
    public static final int emotion_custom_list_header = 1090715652;
    public static final int emotion_detail_activity = 1090715653;
    public static final int emotion_download_item = 1090715654;
    public static final int emotion_download_list_activity = 1090715655;
    public static final int emotion_input = 1090715656;
    public static final int emotion_manager_activity = 1090715657;
    public static final int emotion_manager_item = 1090715658;
    public static final int emotion_manager_list_footer = 1090715659;
    public static final int emotion_manager_list_header = 1090715660;
    public static final int emotion_panel = 1090715661;
    public static final int emotion_preview_activity = 1090715662;
    public static final int emotion_sort_activity = 1090715663;
    public static final int emotion_sort_item = 1090715664;
    public static final int emotion_store_activity = 1090715665;
    public static final int emotion_store_header = 1090715666;
    public static final int emotion_store_item = 1090715667;
    public static final int emotion_tab_item = 1090715668;
    public static final int layout_emotion = 1090715669;
}
