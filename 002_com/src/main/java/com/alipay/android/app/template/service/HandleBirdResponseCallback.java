package com.alipay.android.app.template.service;

import java.util.Map;

/**
 * Told when an asynchronous template request of DynamicTemplateService is done, with the status
 * of each template id (null when the request could not be made).
 */
public interface HandleBirdResponseCallback {
    void callback(Map<String, DynamicTemplateService.TemplateStatus> templateStatusMap);
}
