package com.alipay.mobile.phonecashier.service.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;

import java.io.File;

/**
 * Helpers of the phone cashier: carrying out the action a cashier answer names, and loading the
 * cashier's native library from a folder.
 */
public class PhoneCashierUtil {
    /** The native library of the cashier's input fields. */
    private static final String LIBRARY_FILE = "libedittextutil.so";

    /**
     * Carries out an action of a cashier answer: a url is opened through the scheme service, and
     * "exit" closes the activity. Other actions need nothing done.
     */
    public static void handleAction(String action, Activity activity) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.contains("://")) {
            SchemeService schemeService = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(SchemeService.class.getName());
            if (schemeService != null) {
                schemeService.process(Uri.parse(action));
            }
        } else if ("exit".equalsIgnoreCase(action) && activity != null) {
            activity.finish();
        }
    }

    /**
     * Carries out the action a cashier dialog button names.
     */
    public static void processAction(String action, Activity activity) {
        handleAction(action, activity);
    }

    /**
     * Loads the cashier's native library from the folder; returns whether it was there and loaded.
     */
    public static boolean loadLibraryFromDir(String dir) {
        File library = new File(dir, LIBRARY_FILE);
        if (!library.exists()) {
            return false;
        }
        System.load(library.getAbsolutePath());
        return true;
    }
}
