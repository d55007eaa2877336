/*
 * Shows a toast once when bundle extraction fails, choosing a no-space message when the error text
 * says the device is full and a default message otherwise.
 */
package com.alipay.mobile.quinox.bundle;

import com.alipay.mobile.quinox.LauncherApplication;

public final class ExtractFailureHandler {
    /**
     * Static, so at most one toast is posted per process across all instances; it is set only once
     * a message has been posted.
     */
    private static boolean handled = false;

    /**
     * Looks up a string resource by name in the app's own package through the old resources; the
     * result is 0 when no such string exists.
     */
    private static int getStringResId(LauncherApplication launcherApplication, String str) {
        return launcherApplication.getOldResources().getIdentifier(launcherApplication.getPackageName() + ":string/" + str, null, null);
    }

    public final void handleInstallError(LauncherApplication application, Throwable e, int errorId) {
        // Only errorId 2 is handled; every other id returns with no effect.
        switch (errorId) {
            case 2:
                if (!handled) {
                    int messageId = 0;
                    String msg = e.getMessage();
                    if (msg != null && msg.contains("No space left on device")) {
                        messageId = getStringResId(application, "extract_failed_no_space");
                    }
                    // The default message is used both when the text does not match and when the
                    // no-space string is missing.
                    if (messageId == 0) {
                        messageId = getStringResId(application, "extract_failed_default");
                    }
                    // If neither string exists, nothing is shown and handled stays false, so a
                    // later failure tries again.
                    if (messageId != 0) {
                        // Posting to the main handler shows the toast on the main thread whatever
                        // thread reported the error.
                        application.getMainHandler().post(new ToastRunnable(this, new LauncherContextWrapper(application), application, messageId));
                        handled = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
