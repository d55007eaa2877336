package com.alipay.android.shareassist;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/** Wraps a context so that it serves the share bundle's resources. */
final class BundleResourceContext extends ContextThemeWrapper {
    /**
     * Looked up once per instance from the share bundle, so R ids used in share() resolve there;
     * all other calls go to the wrapped activity.
     */
    Resources resources = null;
    public BundleResourceContext(Context context) {
        this.attachBaseContext(context);
        resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-mobilecommon-share");
    }

    @Override
    public final Resources getResources() {
        // No bundle of that name is installed here: the app's own resources hold the share strings.
        return resources != null ? resources : super.getResources();
    }
}
