package social.io.reactivex;

/**
 * Dimension ids for the single-choice dialog. These are compile-time int constants, so callers
 * compiled against them copy the value in and keep it until they are rebuilt.
 */
public final class R$dimen {
    public static final int single_choice_dialog_item_height = 1023868928;
    public static final int single_choice_dialog_item_text_padding = 1023868929;
    public static final int single_choice_dialog_item_text_size = 1023868930;
    public static final int single_choice_dialog_margin_bottom = 1023868931;
    public static final int single_choice_dialog_margin_left = 1023868932;
    public static final int single_choice_dialog_margin_right = 1023868933;
    public static final int single_choice_dialog_margin_top = 1023868934;
    public static final int single_choice_dialog_padding_left = 1023868935;
    public static final int single_choice_dialog_padding_right = 1023868936;
    public static final int single_choice_dialog_title_layout_height = 1023868937;
    public static final int single_choice_dialog_title_size = 1023868938;
}
