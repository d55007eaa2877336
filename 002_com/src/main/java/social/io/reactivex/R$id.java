package social.io.reactivex;

/**
 * View ids. As in the other resource classes these are compile-time constants. perview_simpleView
 * holds the lowest id and kick_btn the highest, so the listing order is not the value order.
 */
public final class R$id {
    public static final int head_icon = 1023606791;
    public static final int kick_btn = 1023606806;
    public static final int operation_center = 1023606803;
    public static final int operation_left = 1023606801;
    public static final int operation_right = 1023606805;
    public static final int operation_top_item_line_life = 1023606802;
    public static final int operation_top_item_line_reght = 1023606804;
    public static final int preview_button_operation = 1023606800;
    public static final int add_friend_tips = 1023606785;
    public static final int add_display_view = 1023606796;
    public static final int button_back = 1023606790;
    public static final int button_back_hot = 1023606789;
    public static final int empty = 1023606797;
    public static final int operation_top_line = 1023606799;
    public static final int perview_content = 1023606788;
    public static final int preview_operation = 1023606798;
    public static final int preview_user_lable = 1023606795;
    public static final int preview_user_lbs = 1023606793;
    public static final int preview_user_lbs_icon = 1023606794;
    public static final int preview_user_name = 1023606786;
    public static final int user_gender_icon = 1023606792;
    public static final int perview_relativelayout = 1023606787;
    public static final int perview_simpleView = 1023606784;
}
