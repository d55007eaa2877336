/*
 * Holds the channel id and version name as public static strings that start empty and can be set
 * by any caller.
 */
package telvilix.helper;

import android.text.TextUtils;

public final class AppInfo2 {
    public static String channelId = "";
    public static String versionName = "";

    public static String getVersionName() {
        // A non-empty version name is returned unchanged.
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        int lastIndexOf = versionName.lastIndexOf(45);
        if (lastIndexOf != -1) {
            versionName = versionName.substring(lastIndexOf + 1);
        }
        return versionName;
    }

    public static String getChannelId() {
        return !TextUtils.isEmpty(channelId) ? channelId : channelId;
    }
}
