/*
 * Static helpers shared by social features: launching system screens for dialing, contacts and
 * mail, opening an update page in another app, probing network and local database state, fetching
 * the logged-in user, adjusting thread priority and normalizing full-width characters. Most
 * helpers reach the framework through the global application instance, so they need no caller
 * context; the intent helpers use the context passed in. The helpers keep no state and do not call
 * each other.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.io.File;

public class BaseHelperUtil {
    /**
     * Plain concatenation: ("a", "b") gives "a_b"; a null part becomes the text "null".
     */
    public static String composeId(String mainId, String subId) {
        return mainId + "_" + subId;
    }

    public static void goCall(String num, Context context) {
        // DIAL opens the dialer with the number filled in rather than placing the call; a failure
        // to start, such as no handling activity, is logged and swallowed.
        try {
            context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + num)));
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * There is no try/catch here, so an activity-start failure propagates to the caller, unlike
     * goCall and goEmail.
     */
    public static void goContactAddNew(Context context, String num) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.INSERT");
        intent.setType("vnd.android.cursor.dir/person");
        intent.setType("vnd.android.cursor.dir/contact");
        intent.setType("vnd.android.cursor.dir/raw_contact");
        intent.putExtra("phone", num);
        context.startActivity(intent);
    }

    public static void goContactEdit(Context context, String num) {
        Intent it = new Intent();
        // INSERT_OR_EDIT lets the user pick an existing contact or create a new one, with the
        // number passed as the "phone" extra.
        it.setAction("android.intent.action.INSERT_OR_EDIT");
        it.setType("vnd.android.cursor.item/contact");
        it.putExtra("phone", num);
        context.startActivity(it);
    }

    public static void goEmail(String email, Context context) {
        try {
            Intent it = new Intent("android.intent.action.SEND");
            it.setType("plain/text");
            // The recipient goes in as a one-element array, as the EMAIL extra expects.
            it.putExtra("android.intent.extra.EMAIL", new String[]{email});
            context.startActivity(it);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
    }

    public static void goUpdateH5() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://ds.example/?nojump=true&from=lowVersionMessage");

        try {
            // If the target app fails to load, the error is logged and the call returns quietly.
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20000067", bundle);
        } catch (AppLoadException e) {
            SocialLogger.error("cm", e);
        }
    }

    /**
     * 判断db是否存在
     * @param userId
     * @return
     */
    public static boolean isDbCreated(String userId) {
        try {
            // Database files are named after the user id, so "u1" looks for "u1.db" in the app's
            // database directory; any error counts as not created.
            File dbFile = LauncherApplicationAgent.getInstance().getApplicationContext().getDatabasePath(userId + ".db");
            if (dbFile != null && dbFile.exists()) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * 判断网络质量是否wifi
     * @return
     */
    public static boolean isGoodNetwork() {
        boolean result = false;
        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Only the Wi-Fi interface is checked, so a connected mobile network still yields
            // false; any exception, such as from a missing info object, is logged and false is
            // returned.
            if(networkInfo.isConnected()){
                return true;
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return result;
    }

    /**
     * 判断网络
     * @return
     */
    public static boolean isNetworkConnected() {
        Context context = AlipayApplication.getInstance().getApplicationContext();
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which is reported as false; a network that is still
        // connecting counts as connected here.
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.isConnectedOrConnecting();
        }
        return false;
    }

    /**
     * 获取当前登陆用户id
     * @return
     */
    public static String obtainUserId() {
        AccountService accountService = (AccountService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(AccountService.class.getName());
        // Returns null when the account service is unavailable.
        return accountService != null ? accountService.getCurrentLoginUserId() : null;
    }

    public static UserInfo obtainUserInfo() {
        UserInfo userInfo = null;
        AuthService authService = (AuthService)AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(AuthService.class.getName());
        if (authService != null) {
            userInfo = authService.getUserInfo();
            if (userInfo == null) {
                // Falls back to the last logged-in user when no current user info is available,
                // and stays null without the auth service.
                userInfo = authService.getLastLoginedUserInfo();
            }
        }
        return userInfo;
    }

    /**
     * 设置线程优先级
     * @param tag
     * @param thread
     * @param priority1 java优先级
     * @return 返回曾经的java级优先级
     */
    public static int setThreadPriority(String tag, Thread thread, int priority1) {
        int oldPriority = 0;
        // Only Java priorities 1 to 10 are handled; a null thread or an out-of-range value returns
        // 0 without touching the thread. Example: a thread at 5 asked for 3 is set to 3 and 5 is
        // returned.
        if (thread != null && priority1 > 0 && priority1 <= 10) {
            try {
                oldPriority = thread.getPriority();
            } catch (Exception e) {
                // If the current priority cannot be read, NORM_PRIORITY (5) is returned and
                // setting is skipped.
                oldPriority = Thread.NORM_PRIORITY;
                SocialLogger.error("cm", e);
                return oldPriority;
            }
            try {
                // An equal priority is not set again, but the log line is still written.
                if (oldPriority != priority1)
                    thread.setPriority(priority1);
                SocialLogger.info("cm", "设置线程" + tag + " priority" + oldPriority + ":" + priority1);
            } catch (Exception e) {
                SocialLogger.error("cm", e);
            }
        }

        return oldPriority;
    }

    /**
     * 全角字符转半角字符
     * @param input
     * @return
     */
    public static String toDBC(String input) {
        if (input == null)
            return null;
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 becomes 32; chars strictly between 65280 and 65375 shift down by 65248, so
            // 65281 becomes 33 and 65374 becomes 126; all other chars pass through unchanged.
            if (c[i] == 12288) {
                c[i] = (char) 32;
            }
            else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
