package social.io.reactivex;

/**
 * Style ids; dialog_activity is the only style declared here.
 */
public final class R$style {
    public static final int dialog_activity = 1023934464;
}
