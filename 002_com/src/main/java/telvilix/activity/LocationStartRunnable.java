/*
 * Runnable that starts a lazy location task tagged "alipass"; LocationResultListener handles the
 * result and then triggers the detail request.
 */
package telvilix.activity;

import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;

final class LocationStartRunnable implements Runnable {
    final O2OPassDetailActivity activity;

    LocationStartRunnable(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }

    public final void run() {
        LBSLocationWrap.getInstance().startLocationTaskLazy(new LocationResultListener(this), "alipass");
    }
}
