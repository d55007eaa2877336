/*
 * Receives the result map of the template download that BNCardTemplateManager starts; the callback
 * body takes no action on that map.
 */
package com.alipay.android.render.engine.manager;

import com.alipay.android.app.template.service.HandleBirdResponseCallback;

import java.util.Map;

class BNTemplateCallback implements HandleBirdResponseCallback {
    final BNCardTemplateManager manager;

    BNTemplateCallback(BNCardTemplateManager manager) {
        this.manager = manager;
    }

    @Override
    public void callback(Map map) {
    }
}
