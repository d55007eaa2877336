package com.alipay.mobile.framework.service.ext.impl.shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.ShortCutService.SCInfo;

import java.util.List;

/**
 * What the launcher allows: from O on, shortcuts are pinned through ShortcutManager; before O,
 * launchers take the install and uninstall broadcasts of ShortcutUtils and cannot be asked.
 */
public class ShortcutSuperUtils {

    /**
     * From O on, whether a pinned shortcut has the info's unique id; before O the launcher cannot
     * be asked, so false.
     */
    public static boolean isShortCutExist(Context context, SCInfo info) {
        if (context == null || info == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        List<ShortcutInfo> pinnedShortcutInfoList = shortcutManager == null ? null : shortcutManager.getPinnedShortcuts();
        if (pinnedShortcutInfoList != null) {
            for (ShortcutInfo pinnedShortcutInfo : pinnedShortcutInfoList) {
                if (TextUtils.equals(info.shortcutUniqueId, pinnedShortcutInfo.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * From O on, whether the launcher takes pin requests; before O the install broadcast is sent.
     */
    public static boolean checkCanAddShortcut() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        ShortcutManager shortcutManager = LauncherApplicationAgent.getInstance()
                .getApplicationContext().getSystemService(ShortcutManager.class);
        return shortcutManager != null && shortcutManager.isRequestPinShortcutSupported();
    }

    /**
     * Removing is always possible: the uninstall broadcast before O, disabling the shortcut from O on.
     */
    public static boolean checkCanRemoveShortcut() {
        return true;
    }
}
