package com.alipay.mobile.security.bio.service;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.security.bio.service.local.LocalService;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.StringUtil;

/**
 * Finds the description of the biometric app a screen was started for. The starting intent
 * carries that description as JSON under the bio app extra.
 */
public class BioAppManager extends LocalService {

    /**
     * Null when app is empty or is not a description.
     */
    public BioAppDescription getBioAppDescription(String app) {
        if (StringUtil.isNullorEmpty(app)) {
            return null;
        }
        try {
            return JSON.parseObject(app, BioAppDescription.class);
        } catch (Exception e) {
            BioLog.e(e);
            return null;
        }
    }
}
