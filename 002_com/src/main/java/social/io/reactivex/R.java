package social.io.reactivex;

public final class R {
}
