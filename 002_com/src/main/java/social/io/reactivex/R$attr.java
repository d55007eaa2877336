package social.io.reactivex;

/**
 * Attribute ids. Their values also appear inside the R$styleable arrays, so a change must be made
 * in both places.
 */
public final class R$attr {
    public static final int border = 1023475719;
    public static final int border_color = 1023475720;
    public static final int default_color = 1023475718;
    public static final int radius = 1023475717;
    public static final int showTopDrawable = 1023475712;
    public static final int top1Text = 1023475715;
    public static final int top2Text = 1023475716;
    public static final int topDrawableNormal = 1023475713;
    public static final int topDrawableTouched = 1023475714;
}
