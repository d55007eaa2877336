/*
 * Opens the media browser screen. The model and any extra values are packed into one Bundle, and
 * MediaBrowserActivity_ is started on behalf of the given micro application.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MediaBrowserModel;
import com.alipay.mobile.personalbase.service.MediaBrowserService;
import com.alipay.mobile.socialtimelinesdk.ui.MediaBrowserActivity_;

public class MediaBrowserServiceImpl extends MediaBrowserService {
    @Override // com.alipay.mobile.personalbase.service.MediaBrowserService
    public void startMediaBrowser(MicroApplication microApplication, MediaBrowserModel mediaBrowserModel) {
        // Delegates to the three-argument version with no extras.
        startMediaBrowser(microApplication, mediaBrowserModel, null);
    }

    @Override // com.alipay.mobile.personalbase.service.MediaBrowserService
    public void startMediaBrowser(MicroApplication microApplication, MediaBrowserModel mediaBrowserModel, Bundle extra) {
        // If the application or the model is missing, the call only logs and starts nothing.
        if (microApplication == null || mediaBrowserModel == null) {
            SocialLogger.info("tm", "Invalid parameters");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("mediaBrowserModel", mediaBrowserModel);
        if (extra != null) {
            // Extras are merged after the model, so an extra keyed mediaBrowserModel would replace
            // it.
            bundle.putAll(extra);
        }
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), MediaBrowserActivity_.class);
        intent.putExtras(bundle);
        // The intent is built on the application context and launched through the framework
        // context for the given micro application.
        getMicroApplicationContext().startActivity(microApplication, intent);
    }
}
