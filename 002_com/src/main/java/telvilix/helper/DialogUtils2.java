/*
 * Builds and shows notice dialogs. showNotice posts a ShowNoticeRunnable to the UI thread, and
 * that runnable calls createNoticeDialog to build a two-button dialog with an empty title, button
 * labels from string resources, and the given message.
 */
package telvilix.helper;

import android.app.Activity;
import android.content.Context;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

public final class DialogUtils2 {

    /**
     * Returns null when the activity is finishing or the message is blank. The context must be an
     * Activity or the cast fails, and titleResId labels the positive button.
     */
    public static APNoticePopDialog createNoticeDialog(Context context, int titleResId, APNoticePopDialog.OnClickPositiveListener positiveListener, int negativeResId, APNoticePopDialog.OnClickNegativeListener negativeListener, String message) {
        APNoticePopDialog dialog = null;
        if (!((Activity) context).isFinishing() && !StringUtils.isBlank(message)) {
            dialog = new APNoticePopDialog(context, "", message, context.getString(titleResId), context.getString(negativeResId));
            dialog.setPositiveListener(positiveListener);
            dialog.setNegativeListener(negativeListener);
        }
        return dialog;
    }

    public static void showNotice(Activity activity, String message) {
        // Skipped for a finishing activity; the runnable checks this again when it runs.
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new ShowNoticeRunnable(activity, message));
        }
    }
}
