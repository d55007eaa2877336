/*
 * Callback that receives the template status map from the callback overload of buildTemplate; that
 * map may be null.
 */
package com.alipay.android.phone.discovery.o2ohome.util;

import com.alipay.android.app.template.service.DynamicTemplateService;

import java.util.Map;

public interface BirdNestHelper$OnTemplatePrepareFinish {
    void onFinish(Map<String, DynamicTemplateService.TemplateStatus> map);
}
