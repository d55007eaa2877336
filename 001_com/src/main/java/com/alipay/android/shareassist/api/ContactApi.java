package com.alipay.android.shareassist.api;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.ShareService;

/**
 * The contact share channel; the share service sets the app id before the channel is used.
 */
public class ContactApi {
    public static String appId;

    /**
     * Used when no contact listener is registered: starts the contact app set by the share service
     * with the content, the share type and the scene (0 contact, 1 contact timeline), in the
     * same keys the share app reads. Like the SMS share, onComplete reports the start; a load
     * failure reaches the listener as a ShareException.
     */
    public final void share(Context context, ShareContent content, ShareService.ShareActionListener actionListener,
            int actionId, int scene) {
        Bundle params = new Bundle();
        params.putInt("share_type", actionId);
        params.putInt("scene", scene);
        params.putSerializable("share_content", content);
        try {
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", appId, params);
            if (actionListener != null) {
                actionListener.onComplete(actionId);
            }
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("share", e);
            if (actionListener != null) {
                actionListener.onException(actionId, new ShareException(e.toString()));
            }
        }
    }
}
