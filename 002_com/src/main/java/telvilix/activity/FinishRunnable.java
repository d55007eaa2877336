/*
 * Runnable whose run finishes the detail activity, so closing the screen can be deferred.
 */
package telvilix.activity;

final class FinishRunnable implements Runnable {
    final O2OPassDetailActivity activity;

    FinishRunnable(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }

    public final void run() {
        this.activity.finish();
    }
}
