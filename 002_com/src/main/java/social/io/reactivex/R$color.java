package social.io.reactivex;

/**
 * Color resource ids. Callers refer to them by field name, so renaming a field breaks every
 * caller.
 */
public final class R$color {
    public static final int click_color = 1023803392;
    public static final int default_simple_bg = 1023803393;
    public static final int preview_close_color_list = 1023803398;
    public static final int single_choice_dialog_bg = 1023803394;
    public static final int single_choice_dialog_item_color = 1023803395;
    public static final int single_choice_dialog_seperator_color = 1023803396;
    public static final int single_choice_dialog_title_color = 1023803397;
}
