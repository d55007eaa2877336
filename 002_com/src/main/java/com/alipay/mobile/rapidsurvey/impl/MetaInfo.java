package com.alipay.mobile.rapidsurvey.impl;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.rapidsurvey.RapidSurveyService;

/**
 * Declares this package's RapidSurveyService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(RapidSurveyService.class, RapidSurveyServiceImpl.class);
    }
}
