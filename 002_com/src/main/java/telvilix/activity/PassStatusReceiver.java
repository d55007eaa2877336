/*
 * Broadcast receiver for the detail activity: it logs each received action and, when that action
 * is the pay-success notification, marks the activity as needing a refresh.
 */
package telvilix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class PassStatusReceiver extends BroadcastReceiver {
    final O2OPassDetailActivity activity;

    PassStatusReceiver(O2OPassDetailActivity Activity) {
        this.activity = Activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Intents with no action are ignored entirely, so nothing is logged for them.
        if (intent != null && intent.getAction() != null) {
            String str = "O2OPassDetailActivity";
            StringBuilder stringBuilder = new StringBuilder("broadcast receive, action: ");
            stringBuilder.append(intent.getAction());
            LoggerFactory.getTraceLogger().debug(str, stringBuilder.toString());
            // Only this action changes state; every other action is just logged.
            if (intent.getAction().equals("kOSPPaySuccNotification")) {
                O2OPassDetailActivity.markNeedRefresh(this.activity);
            }
        }
    }
}
