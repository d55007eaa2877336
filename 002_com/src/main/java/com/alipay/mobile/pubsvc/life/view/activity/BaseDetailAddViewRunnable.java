/*
 * Builds a view from a template and shows it on the detail screen. run asks the callback's
 * template service to render the stored template string together with the callback's own template
 * data. It appends the resulting view to latestMsgLayout and then records an exposure event.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class BaseDetailAddViewRunnable implements Runnable {
    final TemplateResponseCallback callback;
    final String templateData;

    BaseDetailAddViewRunnable(TemplateResponseCallback templateResponseCallback, String templateData) {
        this.callback = templateResponseCallback;
        this.templateData = templateData;
    }

    public final void run() {
        View view = this.callback.templateService.generateView(this.templateData, this.callback.templateData, null, null, this.callback.activity, null);
        this.callback.activity.latestMsgLayout.addView(view);
        // The exposure is tracked only after the view has been added, using the activity's public
        // id, source id and tracking flag.
        ChannelTracker.trackPPChatExposureGamma(this.callback.activity, this.callback.activity.publicId, this.callback.activity.sourceId, this.callback.activity.trackFlag);
    }
}
