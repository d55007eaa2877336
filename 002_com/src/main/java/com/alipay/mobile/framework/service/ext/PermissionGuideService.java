package com.alipay.mobile.framework.service.ext;

import android.content.Intent;

/**
 * Guides the user to the system page where a permission of the given guide type (e.g. "autoboot",
 * "keepalive", "cameraguide") is switched on. The guide for each type and phone comes from config.
 */
public abstract class PermissionGuideService extends ExternalService {

    /**
     * Told whether the guide's target page was opened.
     */
    public interface LaunchCallback {
        void onLaunchFail(String guideType, Throwable t);

        void onLaunchFinish(String guideType);
    }

    /**
     * One guide entry of the config: the rom it matches (a pattern, or "default"), the target
     * component ("pkg/cls") or action, and the dialog's title, message and button label.
     */
    public static class GuideCfgInfo {
        public String rom;
        public String cmp;
        public String act;
        public String title;
        public String msg;
        public String label;

        @Override
        public String toString() {
            return "GuideCfgInfo{rom=" + rom + ", cmp=" + cmp + ", act=" + act + ", title=" + title
                    + ", msg=" + msg + ", label=" + label + "}";
        }
    }

    public abstract GuideCfgInfo findGuideCfgInfo(String type);

    public abstract Intent generateTargetIntent(GuideCfgInfo info);

    public abstract boolean isPermissionGuideValid(String type);

    public abstract boolean startPermissionGuide(String type);

    public abstract boolean startPermissionGuide(String type, LaunchCallback launchCallback, String source);

    public abstract void launchGuide(String type, GuideCfgInfo info, LaunchCallback launchCallback);
}
