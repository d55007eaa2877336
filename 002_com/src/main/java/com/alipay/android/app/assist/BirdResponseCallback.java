package com.alipay.android.app.assist;

import com.alipay.android.app.flybird.ui.FlybirdEventListener;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.app.template.service.HandleBirdResponseCallback;

import java.util.Map;

/**
 * Told when the template service is done with a page's template answer (handleBirdResponse):
 * passes the status of each template id to the Flybird listener as event 0.
 */
final class BirdResponseCallback implements HandleBirdResponseCallback {
    final FlybirdEventListener listener;

    BirdResponseCallback(FlybirdEventListener listener) {
        this.listener = listener;
    }

    public final void callback(Map<String, DynamicTemplateService.TemplateStatus> templateStatusMap) {
        if (listener != null) {
            listener.sendEvent(0, "", String.valueOf(templateStatusMap), "", false);
        }
    }
}
