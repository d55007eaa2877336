/*
 * Declares the stand-in for the real-time video SDK's toy machine service (APMultimediaToyMRTVCService)
 * to the framework, the way a bundle's MetaInfo declares its services: found by that class's name and
 * created on its first lookup.
 */
package com.alipay.mobile.mrtc.stub;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.mrtc.api.service.APMultimediaToyMRTVCService;

public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(APMultimediaToyMRTVCService.class, APMultimediaToyMRTVCService.class);
    }
}
