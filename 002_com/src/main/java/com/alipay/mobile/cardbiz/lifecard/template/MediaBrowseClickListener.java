/*
 * Opens the media browser for the image shown by a TextWithImages, using the browser model that
 * its bindData built. A click before any binding, while the model is null, does nothing.
 */
package com.alipay.mobile.cardbiz.lifecard.template;

import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.service.MediaBrowserService;

final class MediaBrowseClickListener implements View.OnClickListener {
    final TextWithImages images;
    
    MediaBrowseClickListener(TextWithImages images) {
        this.images = images;
    }

    public final void onClick(View view) {
        if (images.browserModel != null) {
            // Index 0 is the first and only media entry that bindData adds to the model's list.
            images.browserModel.clickedIndex = 0;
        	MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
            MediaBrowserService service = (MediaBrowserService) context.findServiceByInterface(MediaBrowserService.class.getName());
            // If the service cannot be found, the click is dropped without any feedback.
            if (service != null) {
                service.startMediaBrowser(context.findTopRunningApp(), images.browserModel);
            }
        }
    }
}
