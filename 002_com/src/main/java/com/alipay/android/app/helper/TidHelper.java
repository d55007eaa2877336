package com.alipay.android.app.helper;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * The terminal id of this install, as the PayHelperServcie registered with the framework keeps it.
 */
public class TidHelper {
    private static TidHelper instance;

    /**
     * The one helper. The ids are kept by the PayHelperServcie, so the context is not needed here.
     */
    public static synchronized TidHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TidHelper();
        }
        return instance;
    }

    /**
     * The stored terminal id, or null when none is stored.
     */
    public String getTid() {
        Tid tid = loadLocalTid();
        return tid == null ? null : tid.getTid();
    }

    public static Tid loadLocalTid() {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if (context == null) {
            return null;
        }
        PayHelperServcie service = (PayHelperServcie) context.findServiceByInterface(PayHelperServcie.class.getName());
        return service == null ? null : service.loadLocalTid();
    }
}
