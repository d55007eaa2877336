package social.io.reactivex;

/**
 * Layout ids. per_simple_add_layout holds the lowest value although it is listed second.
 */
public final class R$layout {
    public static final int addfriend_display_layout = 1023541249;
    public static final int per_simple_add_layout = 1023541248;
    public static final int perview_layout = 1023541250;
}
