package telvilix.helper;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measures of the window an activity shows in.
 */
public final class DisplayHelper {

    /**
     * A fresh DisplayMetrics of the activity's default display on each call: widthPixels is the
     * current width, so it follows rotation.
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
